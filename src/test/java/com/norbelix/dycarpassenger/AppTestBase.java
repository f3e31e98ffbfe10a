package com.norbelix.dycarpassenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;

/**
 * Runs the app under Robolectric against the backend stand-in, which the JVM's http and https
 * proxy settings put behind every URL the app names; the JVM trusts its self-signed certificate.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;

    /** Starts the stand-in once, in a test: its TLS then comes from the provider Robolectric puts first (Conscrypt). */
    private static void startServer() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(server.httpsPort()));
            System.setProperty("javax.net.ssl.trustStore", server.keyStore());
            System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.KEYSTORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
    }

    /** Each test starts as a fresh process: the app's shared state and the pay stand-ins reset. */
    @Before
    public void freshProcess() {
        startServer();
        DYCarApplication.basicInfo = null;
        DYCarApplication.loginAgain = false;
        DYCarApplication.selectedGoodsOrder = null;
        DYCarApplication.isWxPaySuccess = false;
        DYCarApplication.isRefreshOrderList = false;
        PayTask.paid = false;
        WXAPIFactory.paid = false;
        server.unionPayPaid = false;
    }

    /** Registers a user on the server the way the register screen does; returns the user id. */
    protected static String newUser(String mobile, String password) {
        post("customer/regGetRandomCode", null, "mobile=" + mobile);
        String user = "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\",\"securityCode\":\""
                + server.lastCode(mobile) + "\",\"realName\":\"张三\",\"idType\":401,\"idCard\":\"110101199003071234\",\"gender\":0}";
        post("customer/register", null, user);
        String login = post("user/customerLogin", null, "mobile=" + mobile + "&password=" + password);
        return login.replaceAll("(?s).*\"userId\":\"?(\\d+).*", "$1");
    }

    /** A raw call to the server, as the user with the id when it is not null; a body in braces goes as JSON. */
    protected static String post(String path, String userId, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(
                    "https://dycar.example/api/v1/mgmt/" + path).openConnection(
                    new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.httpsPort())));
            connection.setDoOutput(true);
            if (userId != null) {
                connection.setRequestProperty("userId", userId);
            }
            connection.setRequestProperty("Content-Type", body.startsWith("{")
                    ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded; charset=UTF-8");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main thread run until the condition holds, as the server's answers come in. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    /** Checks that the screen started the given one next, and starts it with that intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Presses the button of the latest dialog and lets the main thread run. */
    protected static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list laid out with its rows as views. */
    protected static RecyclerView rows(Activity activity, int list) {
        RecyclerView view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        return view;
    }

    /** The texts of the view with the id in each row of the list, joined by spaces. */
    protected static String column(Activity activity, int list, int id) {
        RecyclerView view = rows(activity, list);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            texts.append(i == 0 ? "" : " ").append(((TextView) view.getChildAt(i).findViewById(id)).getText());
        }
        return texts.toString();
    }

    /** Stores a logged-in session the way the login screen does. */
    protected static void loggedIn(String userId) {
        SharedPreferenceUtil.getInstance().putUserId(userId);
        SharedPreferenceUtil.getInstance().putLoginStatus(true);
    }
}
