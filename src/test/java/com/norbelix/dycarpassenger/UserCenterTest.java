/*
 * Walks the logged-in user's screens through Robolectric against the test server: the user centre
 * and its logout dialog, the profile form and its pickers, the mobile change by security code, the
 * password change, and the app's response when the server says the session is not logged in. Users
 * are made with newUser, then either logged in through the real login screen or marked logged in
 * with loggedIn. Each change is proven by reading it back from the server or by logging in with
 * the new value. The helpers at the bottom open screens, fill forms, pick dialog items and press
 * confirmations, idling the main looper where the app posts work.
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
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.norbelix.dycarpassenger.activity.ChangeMobileActivity;
import com.norbelix.dycarpassenger.activity.ChangePasswordActivity;
import com.norbelix.dycarpassenger.activity.LoginActivity;
import com.norbelix.dycarpassenger.activity.MainActivity;
import com.norbelix.dycarpassenger.activity.OrderListActivity;
import com.norbelix.dycarpassenger.activity.UserCenterActivity;
import com.norbelix.dycarpassenger.activity.UserInfoActivity;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The user centre, the profile, the mobile and password changes, and the
 * "not logged in" answer that sends the user to log in.
 */
public class UserCenterTest extends AppTestBase {

    /** From home, the user centre shows the name, opens its screens and logs out after a confirmation. */
    @Test
    public void userCentre() {
        newUser("13960600001", "abc123");
        // Logging in on the login screen leads on to home.
        MainActivity home = next(login("13960600001", "abc123"), MainActivity.class);
        click(home, R.id.userCenter);
        UserCenterActivity centre = next(home, UserCenterActivity.class);
        // The centre shows the name from the new user's profile.
        assertEquals("张三", text(centre, R.id.userName));
        click(centre, R.id.toUserInfo);
        // Each entry starts its own screen, and the centre stays open, so the next click is still
        // made on it.
        assertStarted(centre, UserInfoActivity.class);
        click(centre, R.id.toOrderList);
        assertStarted(centre, OrderListActivity.class);
        click(centre, R.id.toChangePassword);
        assertStarted(centre, ChangePasswordActivity.class);

        click(centre, R.id.logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗?", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Cancelling closes the dialog and leaves both the centre and the stored login status as
        // they were.
        dialog.findViewById(R.id.negative).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(centre.isFinishing());
        assertTrue(SharedPreferenceUtil.getInstance().getLoginStatus());
        click(centre, R.id.logout);
        // Confirming closes the centre and empties the stored user id.
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertTrue(centre.isFinishing());
        assertEquals("", SharedPreferenceUtil.getInstance().getUserId());
        // After logout, home's user-centre button opens login instead, with a please-log-in toast.
        click(home, R.id.userCenter);
        assertStarted(home, LoginActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    /** The profile shows the server's data; an edit, once the empty name is filled in, reaches the server. */
    @Test
    public void profile() {
        loggedIn(newUser("13960600002", "abc123"));
        UserInfoActivity info = openProfile();
        // Values are given in assertProfile's field order. The email starts out empty.
        assertProfile(info, "张三", "男", "13960600002", "身份证", "110101199003071234", "");
        // An empty real name is refused on the screen, with a toast.
        type(info, R.id.realName, "");
        click(info, R.id.submit);
        assertEquals("请填写您的真实姓名", ShadowToast.getTextOfLatestToast());
        type(info, R.id.realName, "李四");
        click(info, R.id.chooseGender);
        // Index 1 is picked in the gender picker and again in the credential-type picker. The
        // reopened profile shows both as these second choices.
        choose(1);
        click(info, R.id.chooseCredentialsType);
        choose(1);
        type(info, R.id.credentials, "D1234567");
        type(info, R.id.email, "lisi@example.com");
        click(info, R.id.submit);
        waitForToast("修改个人信息成功");
        assertTrue(info.isFinishing());

        // A freshly opened profile must show the edits, which proves the server stored them and
        // not just the form.
        assertProfile(openProfile(), "李四", "女", "13960600002", "驾驶证", "D1234567", "lisi@example.com");
        // The user centre picks up the new name as well.
        assertEquals("李四", text(start(UserCenterActivity.class), R.id.userName));
    }

    /** A code sent to the new number changes the mobile after a wrong code is refused; the new number logs in. */
    @Test
    public void changeMobile() {
        loggedIn(newUser("13960600003", "abc123"));
        UserInfoActivity info = openProfile();
        click(info, R.id.changeMobile);
        // The profile opens the change screen for a result. The same request intent is used both
        // to start it and to deliver the result back.
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        ChangeMobileActivity change = start(ChangeMobileActivity.class, request);
        type(change, R.id.newMobile, "13960600013");
        click(change, R.id.getSecurityCode);
        waitForToast("验证码发送成功，请注意查收");
        // A five-digit code is refused, and the screen stays open.
        type(change, R.id.securityCode, "12345");
        confirm(change);
        waitForToast("验证码错误");
        assertFalse(change.isFinishing());
        // server.lastCode supplies the code the server actually sent to the new number.
        type(change, R.id.securityCode, server.lastCode("13960600013"));
        confirm(change);
        waitForToast("手机号码修改成功");
        assertTrue(change.isFinishing());
        // The change screen finishes with result code 4. Handing that result back to the profile
        // updates its mobile field.
        assertEquals(4, shadowOf(change).getResultCode());
        shadowOf(info).receiveResult(request, 4, shadowOf(change).getResultIntent());
        assertEquals("13960600013", text(info, R.id.mobile));
        // The new number now logs in with the unchanged password.
        next(login("13960600013", "abc123"), MainActivity.class);
    }

    /** The old password must match; the new one logs in. */
    @Test
    public void changePassword() {
        loggedIn(newUser("13960600004", "abc123"));
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        // The server refuses a wrong old password and the screen stays open. Only the old password
        // is corrected afterwards, with the new pair still filled in.
        fillPasswords(change, "abc124", "xyz789", "xyz789");
        confirm(change);
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
        type(change, R.id.oldPassword, "abc123");
        confirm(change);
        waitForToast("密码修改成功");
        assertTrue(change.isFinishing());
        next(login("13960600004", "xyz789"), MainActivity.class);
    }

    /**
     * The profile answered "not logged in" clears the session, closes the profile and the
     * user centre and opens login, which after logging in returns instead of opening home again.
     */
    @Test
    public void notLoggedInSendsToLogin() {
        newUser("13960600005", "abc123");
        // Marks the session as logged in under an id that the server answers as not logged in. The
        // real user exists so login can succeed later.
        loggedIn("999999");
        UserCenterActivity centre = start(UserCenterActivity.class);
        click(centre, R.id.toUserInfo);
        UserInfoActivity info = next(centre, UserInfoActivity.class);
        // Advances the looper past the profile's delayed request, so the not-logged-in answer can
        // come back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitUntil(info::isFinishing);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        // The centre is closed too, and both the stored id and the login status are cleared.
        assertTrue(centre.isFinishing());
        assertEquals("", SharedPreferenceUtil.getInstance().getUserId());
        assertFalse(SharedPreferenceUtil.getInstance().getLoginStatus());

        // Picks up the login screen that the closing profile started.
        LoginActivity login = next(info, LoginActivity.class);
        type(login, R.id.userName, "13960600005");
        type(login, R.id.password, "abc123");
        click(login, R.id.login);
        waitUntil(login::isFinishing);
        // Once logged in, this login screen only finishes; it does not start home again.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(SharedPreferenceUtil.getInstance().getLoginStatus());
    }

    /** The forms' own checks, in their order, stop before any confirmation or call. */
    @Test
    public void formChecks() {
        loggedIn(newUser("13960600006", "abc123"));
        ChangePasswordActivity password = start(ChangePasswordActivity.class);
        // Each case is old, new and repeated password plus the expected toast. The order shows the
        // checks run: old, new, new length, repeat present, repeat length, then match. That is why
        // a five-character repeat reports the length message rather than the mismatch.
        String[][] cases = {{"", "xyz789", "xyz789", "请输入原有密码"}, {"abc123", "", "", "请输入新密码"},
                {"abc123", "xyz78", "xyz78", "密码长度应为6-18位"}, {"abc123", "xyz789", "", "请再次输入新密码"},
                {"abc123", "xyz789", "xyz78", "密码长度应为6-18位"}, {"abc123", "xyz789", "xyz780", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            fillPasswords(password, c[0], c[1], c[2]);
            click(password, R.id.rightText);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the cases reached a confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog());

        ChangeMobileActivity mobile = start(ChangeMobileActivity.class);
        // The cases are an empty number, a number starting with 12, and then a valid number before
        // any code has been fetched.
        String[][] numbers = {{"", "新手机号码不能为空"}, {"12345678901", "请输入正确的手机号码"}, {"13960600016", "请先获取验证码"}};
        for (String[] c : numbers) {
            type(mobile, R.id.newMobile, c[0]);
            click(mobile, R.id.rightText);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // The code button is enabled for a valid number and disabled once only ten digits remain.
        assertTrue(mobile.findViewById(R.id.getSecurityCode).isEnabled());
        type(mobile, R.id.newMobile, "1396060001");
        assertFalse(mobile.findViewById(R.id.getSecurityCode).isEnabled());
        type(mobile, R.id.newMobile, "13960600006");
        // The user's own number is already registered. The server refuses it, and the button
        // returns to its label, enabled, with no countdown running.
        click(mobile, R.id.getSecurityCode);
        waitForToast("该手机号已注册");
        assertEquals("获取验证码", text(mobile, R.id.getSecurityCode));
        assertTrue(mobile.findViewById(R.id.getSecurityCode).isEnabled());
        // A refused request does not count as having fetched a code.
        click(mobile, R.id.rightText);
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        UserInfoActivity info = openProfile();
        // A lower-case x is refused as an ID card number, and an empty number is refused next. The
        // profile stays open throughout.
        type(info, R.id.credentials, "11010119900307123x");
        click(info, R.id.submit);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(info, R.id.credentials, "");
        click(info, R.id.submit);
        assertEquals("请填写您的证件号码", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }

    /** Logs in on the login screen and waits until it closes. */
    private static LoginActivity login(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.userName, mobile);
        type(login, R.id.password, password);
        click(login, R.id.login);
        waitUntil(login::isFinishing);
        return login;
    }

    /** Opens the profile and waits for the server's data, which it asks for after 200 ms. */
    private static UserInfoActivity openProfile() {
        UserInfoActivity info = start(UserInfoActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A filled-in real name is taken as the sign that the server's data has arrived.
        waitUntil(() -> text(info, R.id.realName).length() > 0);
        return info;
    }

    private static void assertProfile(UserInfoActivity info, String... values) {
        // The fields are listed in the order assertProfile expects, so values needs at least six
        // entries.
        int[] ids = {R.id.realName, R.id.gender, R.id.mobile, R.id.credentialsType, R.id.credentials, R.id.email};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], text(info, ids[i]));
        }
    }

    private static void assertStarted(Activity from, Class<?> screen) {
        // getNextStartedActivity consumes the intent it returns, so calls made in a row check the
        // starts in the order they happened.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static void choose(int item) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the title bar's confirm and then the dialog's 确定. */
    private static void confirm(Activity activity) {
        click(activity, R.id.rightText);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private static void fillPasswords(Activity activity, String old, String fresh, String again) {
        // Sets all three password fields; an empty string clears a field.
        type(activity, R.id.oldPassword, old);
        type(activity, R.id.newPassword, fresh);
        type(activity, R.id.confirmPassword, again);
    }
}
