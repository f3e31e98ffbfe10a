/*
 * Drives the registration, login and password-recovery screens under Robolectric, typing into
 * fields, pressing buttons and checking toasts, dialogs, started activities and stored
 * preferences. Verification codes are read back through server.lastCode, and newUser creates
 * accounts beforehand. Two helpers handle dialogs: choose picks an item from the list a row opens,
 * and confirm waits for an alert with a given message, then presses OK.
 */
package com.norbelix.dycarpassenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norbelix.dycarpassenger.activity.BookingCarActivity;
import com.norbelix.dycarpassenger.activity.ConfirmOrderActivity;
import com.norbelix.dycarpassenger.activity.GetbackPasswordStep1Activity;
import com.norbelix.dycarpassenger.activity.GetbackPasswordStep2Activity;
import com.norbelix.dycarpassenger.activity.LoginActivity;
import com.norbelix.dycarpassenger.activity.MainActivity;
import com.norbelix.dycarpassenger.activity.RegisterActivity;
import com.norbelix.dycarpassenger.activity.ServiceItemsDetailActivity;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Register, log in and recover the password, against the backend stand-in.
 */
public class AccountTest extends AppTestBase {

    /** Code to the mobile, the form with one mistake, the terms, then logged in at home. */
    @Test
    public void registerSendsCodeChecksFormAndLogsIn() {
        String mobile = "13971010101";
        RegisterActivity register = start(RegisterActivity.class);
        // The code button stays disabled until a mobile number has been typed.
        assertFalse(register.findViewById(R.id.getSecurityCode).isEnabled());
        type(register, R.id.mobile, mobile);
        assertTrue(register.findViewById(R.id.getSecurityCode).isEnabled());
        click(register, R.id.getSecurityCode);
        waitForToast("验证码发送成功，请注意查收");
        // After sending, the button shows a countdown label instead of its normal text.
        assertTrue(text(register, R.id.getSecurityCode).startsWith("重新发送("));

        // Uses the code the server issued to this mobile, so the code check passes.
        type(register, R.id.securityCode, server.lastCode(mobile));
        type(register, R.id.password, "secret1");
        // The confirmation differs on purpose, so the first register press must be refused with
        // the mismatch toast.
        type(register, R.id.confirmPassword, "secret2");
        type(register, R.id.realName, "李四");
        // Item 1 of the gender list and item 0 of the document list, checked by the labels below.
        choose(register, R.id.chooseGender, 1);
        choose(register, R.id.chooseCredentialsType, 0);
        assertEquals("女", text(register, R.id.gender));
        assertEquals("身份证", text(register, R.id.credentialsType));
        type(register, R.id.credentials, "11010119900307123X");
        click(register, R.id.register);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.confirmPassword, "secret1");

        click(register, R.id.readServiceItems);
        ServiceItemsDetailActivity terms = next(register, ServiceItemsDetailActivity.class);
        // Opening the terms loads the service page into the WebView.
        assertEquals("http://app.example/service/Android.html",
                shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadedUrl());
        click(register, R.id.agreeServiceItems);
        assertTrue(((CheckBox) register.findViewById(R.id.serviceItems)).isChecked());

        // Second attempt, with matching passwords and the terms accepted; success shows an alert,
        // and after OK home opens with the user logged in under the real name.
        click(register, R.id.register);
        confirm("恭喜您，注册成功！");
        waitUntil(register::isFinishing);
        next(register, MainActivity.class);
        assertTrue(SharedPreferenceUtil.getInstance().getLoginStatus());
        assertEquals("李四", SharedPreferenceUtil.getInstance().getUserName());
    }

    /** Log in with a wrong then the right password; after an expired session the held car choice goes on. */
    @Test
    public void loginOpensHomeOrTheHeldCarChoice() {
        String mobile = "13971010201";
        String userId = newUser(mobile, "secret1");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.userName, mobile);
        type(login, R.id.password, "secret9");
        click(login, R.id.login);
        waitForToast("手机号或密码错误");
        // A wrong password leaves the stored login status false.
        assertFalse(SharedPreferenceUtil.getInstance().getLoginStatus());
        type(login, R.id.password, "secret1");
        click(login, R.id.login);
        // Login succeeds once the right password is typed, closing login and opening home.
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
        assertEquals(userId, SharedPreferenceUtil.getInstance().getUserId());
        assertTrue(SharedPreferenceUtil.getInstance().getLoginStatus());

        // A held booking between store 1 and store 4, two days apart, that login should resume.
        GoodsOrder order = new GoodsOrder();
        order.setCollectionType(9101);
        order.setCollectionStoreId(1L);
        order.setDropOffType(9101);
        order.setDropOffStoreId(4L);
        order.setCollectionTimeStr("2030-05-01 10:00:00");
        order.setGropOffTimeStr("2030-05-03 10:00:00");
        order.setCarBrand(1L);
        order.setCarModel(101L);
        // The user was booking (which loads the basic info) when the session ran out.
        start(BookingCarActivity.class);
        waitUntil(() -> DYCarApplication.basicInfo != null);
        // Marks the session as expired mid-booking: the order is held, loginAgain is set and the
        // stored login is cleared.
        DYCarApplication.selectedGoodsOrder = order;
        DYCarApplication.loginAgain = true;
        SharedPreferenceUtil.getInstance().putUserId("");
        SharedPreferenceUtil.getInstance().putLoginStatus(false);
        LoginActivity again = start(LoginActivity.class);
        type(again, R.id.userName, mobile);
        type(again, R.id.password, "secret1");
        click(again, R.id.login);
        // Waits until the login screen starts another activity, then checks that login also
        // finished.
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertTrue(again.isFinishing());
        ConfirmOrderActivity confirm = next(again, ConfirmOrderActivity.class);
        assertEquals("丰田-卡罗拉", text(confirm, R.id.carName));
        assertEquals("国贸门店", text(confirm, R.id.getCarShopName));
        assertEquals("王府井门店", text(confirm, R.id.returnCarShopName));
        // The pick-up and return times in the order are two days apart, shown as 2.
        assertEquals("2", text(confirm, R.id.timeInterval));
        assertEquals("360.0", text(confirm, R.id.prePayAmount));
        // Only the confirm screen may open; a second started activity would mean home opened as
        // well.
        assertNull("home opened too", shadowOf(again).getNextStartedActivity());
        // The held order is cleared once it has been resumed.
        assertNull(DYCarApplication.selectedGoodsOrder);
    }

    /** A code to the mobile, sent again after the countdown, a wrong code refused, then the new password logs in. */
    @Test
    public void recoverPasswordWithCodeThenLogIn() {
        String mobile = "13971010301";
        newUser(mobile, "secret1");
        GetbackPasswordStep1Activity step1 = start(GetbackPasswordStep1Activity.class);
        type(step1, R.id.mobile, mobile);
        click(step1, R.id.getackPwdNextStep);
        waitForToast("验证码发送成功，请注意查收");
        GetbackPasswordStep2Activity step2 = next(step1, GetbackPasswordStep2Activity.class);
        // The tip masks the middle four digits: 13971010301 shows as 139****0301.
        assertEquals("验证码已发送至手机139****0301，请注意查收", text(step2, R.id.tips));
        // Advances the main looper's clock 61 seconds so the resend countdown ends and the button
        // shows its idle label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", text(step2, R.id.countDown));
        // Clears earlier toasts so the wait below matches only the toast from the resend.
        ShadowToast.reset();
        click(step2, R.id.countDown);
        waitForToast("验证码发送成功，请注意查收");
        assertFalse(step2.findViewById(R.id.countDown).isEnabled());

        String code = server.lastCode(mobile);
        type(step2, R.id.newPassword, "newpass1");
        // Five characters keep submit disabled; the six-character code below enables it.
        type(step2, R.id.randomCode, code.substring(0, 5));
        assertFalse(step2.findViewById(R.id.submit).isEnabled());
        // A six-digit code sure to differ from the issued one, so the server refuses it.
        type(step2, R.id.randomCode, code.equals("000000") ? "111111" : "000000");
        assertTrue(step2.findViewById(R.id.submit).isEnabled());
        click(step2, R.id.submit);
        waitForToast("验证码错误");
        type(step2, R.id.randomCode, code);
        click(step2, R.id.submit);
        waitForToast("新密码设置成功");
        // Success finishes both recovery steps.
        assertTrue(step2.isFinishing());
        assertTrue(step1.isFinishing());

        // The new password must now log in.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.userName, mobile);
        type(login, R.id.password, "newpass1");
        click(login, R.id.login);
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
    }

    /** The server's refusals: a registered mobile goes back to login filled in, an unknown one cannot recover. */
    @Test
    public void serverRefusalsReachTheUser() {
        String mobile = "13971010401";
        newUser(mobile, "secret1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.toRegister);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.mobile, mobile);
        click(register, R.id.getSecurityCode);
        // A registered mobile is refused with an alert, and pressing OK closes registration.
        confirm("该手机号已经注册");
        assertTrue(register.isFinishing());
        // The code button keeps its normal label, as no countdown started.
        assertEquals("获取验证码", text(register, R.id.getSecurityCode));
        // Robolectric does not pass results between activities on its own, so the register result
        // is handed to login here; login then shows the mobile in its user name field.
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(mobile, text(login, R.id.userName));

        GetbackPasswordStep1Activity step1 = start(GetbackPasswordStep1Activity.class);
        type(step1, R.id.mobile, "13971010402");
        click(step1, R.id.getackPwdNextStep);
        waitForToast("该手机号未注册");
        // No next screen opens, and the typed mobile is kept.
        assertNull(shadowOf(step1).getNextStartedActivity());
        assertEquals("13971010402", text(step1, R.id.mobile));
    }

    /** Picks an item in the single-choice dialog the row opens. */
    private static void choose(Activity activity, int row, int item) {
        click(activity, row);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks list position item, with the id equal to the position.
        dialog.getListView().performItemClick(null, item, item);
        // Runs the tasks posted by the click so the row shows the chosen label.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the alert with the message and presses its positive button. */
    private static void confirm(String message) {
        waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Requires the newest dialog to be a showing AlertDialog with this exact message, so
            // an earlier or different dialog does not match.
            return dialog instanceof AlertDialog && dialog.isShowing()
                    && message.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        });
        // Presses the positive button of the dialog just matched.
        press(DialogInterface.BUTTON_POSITIVE);
    }
}
