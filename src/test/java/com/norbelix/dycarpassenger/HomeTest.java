/*
 * Checks the home screen: the news ticker and picture slider filled from the server, the bundled
 * fallback when no connection can be made, and where each menu tile leads. The fallback test
 * points both proxy ports at a closed port and restores them afterwards, because the server and
 * its JVM properties are shared by every test. Ticker cycling and slider appearance are advanced
 * with the main looper's idleFor. The back-key rule reads the wall clock, so it needs a real
 * sleep.
 */
package com.norbelix.dycarpassenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.norbelix.dycarpassenger.activity.BookingCarActivity;
import com.norbelix.dycarpassenger.activity.BusinessServiceSecondaryActivity;
import com.norbelix.dycarpassenger.activity.ChooseShopActivity;
import com.norbelix.dycarpassenger.activity.LoginActivity;
import com.norbelix.dycarpassenger.activity.MainActivity;
import com.norbelix.dycarpassenger.activity.SearchCarActivity;
import com.norbelix.dycarpassenger.activity.UserCenterActivity;
import com.norbelix.dycarpassenger.util.CommonUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home screen: what it shows from the server and where its menu leads.
 */
public class HomeTest extends AppTestBase {

    /** The slider holds the server's pictures and the ticker cycles the server's news. */
    @Test
    public void homeShowsSliderAndNewsFromServer() {
        MainActivity home = start(MainActivity.class);
        TextView ticker = (TextView) home.findViewById(R.id.scrollADView);
        // The first news item appears once the server answers; three seconds of looper time then
        // moves the ticker to the second item.
        waitUntil(() -> ticker.getText().length() > 0);
        assertEquals("王府井门店正式开业，欢迎到店租车", ticker.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("节假日用车请提前三天预订", ticker.getText().toString());

        SliderLayout slider = waitForSlider(home);
        // slides() walks the slider once round from slide 0, so the list is in cycle order, each
        // entry a caption and a picture address.
        assertEquals(Arrays.asList("新用户首租立减五十元 http://carservice.example/img/slider/1.png",
                "送车上门，省时省心 http://carservice.example/img/slider/2.png",
                "全城门店，随借随还 http://carservice.example/img/slider/3.png"), slides(slider));
        // The server's pictures are 1600x800: the slider takes their 2:1 shape.
        assertEquals(CommonUtil.getWindowWidth(home) / 2, slider.getLayoutParams().height);
    }

    /** The fallback: when the calls fail, the bundled pictures show and the ticker hides. */
    @Test
    public void homeFallsBackWhenTheServerCannotBeReached() throws Exception {
        String port = System.getProperty("http.proxyPort");
        String httpsPort = System.getProperty("https.proxyPort");
        // Opening and closing a ServerSocket on port 0 leaves a local port with nothing listening,
        // so every call through the proxy is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            MainActivity home = start(MainActivity.class);
            // The ticker hides once the news call has failed.
            waitUntil(() -> !shown(home, R.id.scrollADView));
            SliderLayout slider = waitForSlider(home);
            // With no server answer, the bundled images have no address, hence "null" after each
            // caption.
            assertEquals(Arrays.asList("image1 null", "image2 null", "image3 null"), slides(slider));
            // The fallback height is the window width over 2.12, truncated to int: a 1080-wide
            // window gives 509.
            assertEquals((int) (CommonUtil.getWindowWidth(home) / 2.12), slider.getLayoutParams().height);
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests without a
            // reachable server.
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyPort", httpsPort);
        }
    }

    /** Each tile opens its screen, the user centre asks for a login first, back twice leaves. */
    @Test
    public void homeMenuOpensEachScreen() throws InterruptedException {
        MainActivity home = start(MainActivity.class);
        click(home, R.id.toBookingCar);
        // click only records each start, so the home screen stays in front and the next tile can
        // be clicked.
        next(home, BookingCarActivity.class);
        click(home, R.id.toChooseShop);
        // The store list is told through the fromWhere extra that the home page opened it.
        assertEquals("MAIN_PAGE", next(home, ChooseShopActivity.class).getIntent().getStringExtra("fromWhere"));
        click(home, R.id.searchCarType);
        next(home, SearchCarActivity.class);
        click(home, R.id.businessService);
        next(home, BusinessServiceSecondaryActivity.class);

        // This tile only shows a notice dialog; pressing its OK button dismisses it.
        click(home, R.id.preferential);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("本功能正在开发中，敬请期待~~",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());

        // Without a session, the user centre tile leads to login, shows the toast and sets
        // loginAgain; after loggedIn the same tile opens the user centre.
        click(home, R.id.userCenter);
        next(home, LoginActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(DYCarApplication.loginAgain);
        loggedIn(newUser("13971010001", "secret1"));
        click(home, R.id.userCenter);
        next(home, UserCenterActivity.class);

        // The first press only warns; the next, over 1.5 s later (the app reads the wall clock), warns
        // again; one right after it leaves.
        back(home);
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        // More than 1.5 s of wall time must pass, so the test really sleeps; ShadowToast.reset
        // clears the first warning so the next assertion sees a fresh one.
        Thread.sleep(1600);
        ShadowToast.reset();
        back(home);
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }

    /** Waits, as the clock runs, until the spinner gives way to the slider. */
    private static SliderLayout waitForSlider(MainActivity home) {
        // Each check advances looper time by 100 ms, so the spinner's delays elapse while
        // waitUntil also lets the server's answers in.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !shown(home, R.id.loadingImageProgress);
        });
        assertTrue(shown(home, R.id.slider));
        return (SliderLayout) home.findViewById(R.id.slider);
    }

    /** Each slide's caption and picture address, once round, in the order they cycle from the first. */
    private static List<String> slides(SliderLayout slider) {
        // Auto-cycling is stopped and the position reset so that the walk starts at slide 0 and
        // the clock cannot move it.
        slider.stopAutoCycle();
        slider.setCurrentPosition(0, false);
        List<String> slides = new ArrayList<>();
        do {
            slides.add(slider.getCurrentSlider().getDescription() + " " + slider.getCurrentSlider().getUrl());
            slider.moveNextPosition(false);
        } while (slider.getCurrentPosition() != 0 && slides.size() < 9);
        return slides;
    }

    private static void back(MainActivity home) {
        // A down and an up event are sent, as a real press delivers them.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
