/*
 * Pins down the app's fixed rules by calling them directly or through one screen each:
 * CommonUtil's validators, deposit formula and text formatters, the booking screen's day count,
 * the register screen's resend countdown, the Alipay result parser, PayActivity's private WeChat
 * sign, and how UserService turns server answers and a dead connection into callback errors. Most
 * checks are plain calls. The booking, register and service checks run activities on Robolectric's
 * main looper and poll with waitUntil until asynchronous answers land. The service checks rely on
 * the test server holding the users that newUser creates.
 */
package com.norbelix.dycarpassenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.norbelix.dycarpassenger.activity.BookingCarActivity;
import com.norbelix.dycarpassenger.activity.LoginActivity;
import com.norbelix.dycarpassenger.activity.PayActivity;
import com.norbelix.dycarpassenger.activity.RegisterActivity;
import com.norbelix.dycarpassenger.bean.ApiUserReturn;
import com.norbelix.dycarpassenger.bean.Basic;
import com.norbelix.dycarpassenger.bean.PayResult;
import com.norbelix.dycarpassenger.bean.User;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.UserService;
import com.norbelix.dycarpassenger.util.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Calendar;

/**
 * The rules the jobs rest on: CommonUtil's checks and formats, the booking day count, the resend
 * countdown, the Alipay result string, the WeChat sign and the services' envelope and error codes.
 */
public class RulesTest extends AppTestBase {

    @Test
    public void mobileAndIdNumberChecks() {
        // Eleven digits with an accepted prefix pass. Ten digits, a 154 prefix and a 12 prefix are
        // each refused.
        assertTrue(CommonUtil.isMobileNO("13812345678"));
        assertTrue(CommonUtil.isMobileNO("15512345678"));
        assertFalse(CommonUtil.isMobileNO("1381234567"));
        assertFalse(CommonUtil.isMobileNO("15412345678"));
        assertFalse(CommonUtil.isMobileNO("12812345678"));

        // Eighteen digits, seventeen digits with an upper-case X, and fifteen digits all pass.
        // Sixteen digits fail, and so does a lower-case x.
        assertTrue(CommonUtil.isIDCard("110101199003071234"));
        assertTrue(CommonUtil.isIDCard("11010119900307123X"));
        assertTrue(CommonUtil.isIDCard("110101900307123"));
        assertFalse(CommonUtil.isIDCard("1101011990030712"));
        assertFalse(CommonUtil.isIDCard("11010119900307123x"));
    }

    @Test
    public void depositGrowsByStartedSteps() {
        // With no Basic at all, a merit score of 500000 still yields 3000.
        assertEquals(3000, CommonUtil.getDeposit(500000, null), 0);
        Basic basic = new Basic();
        basic.setEmpowerAmountDefault(2000);
        basic.setMinDepositMerits(100000);
        basic.setExceedDepositAmount(50000);
        basic.setCollectDepositAmount(1000);
        // At exactly the minimum merit score the deposit is the default 2000. One point over
        // starts a 50000 step and adds 1000. A full step up to 150000 adds that same single 1000
        // and no more.
        assertEquals(2000, CommonUtil.getDeposit(100000, basic), 0);
        assertEquals(3000, CommonUtil.getDeposit(100001, basic), 0);
        assertEquals(3000, CommonUtil.getDeposit(150000, basic), 0);
    }

    @Test
    public void friendlyTimeLengthDayNamesAndPadding() {
        // Exactly 3600 seconds reads as 60 minutes rather than as an hour. 3725 seconds, which is
        // 1 hour 2 minutes 5 seconds, reads as 1 hour 2 minutes, with the leftover seconds
        // dropped.
        assertEquals("59秒", CommonUtil.getFriendlyTime(59));
        assertEquals("60分钟", CommonUtil.getFriendlyTime(3600));
        assertEquals("1小时2分钟", CommonUtil.getFriendlyTime(3725));

        // Metres go down to whole tens, so 99 gives 90, but never below 10, so 7 gives 10. A value
        // of 1000 stays in metres. 2345 gives 2.3 km and 12345 gives a whole 12 km.
        assertEquals("10米", CommonUtil.getFriendlyLength(7));
        assertEquals("90米", CommonUtil.getFriendlyLength(99));
        assertEquals("1000米", CommonUtil.getFriendlyLength(1000));
        assertEquals("2.3公里", CommonUtil.getFriendlyLength(2345));
        assertEquals("12公里", CommonUtil.getFriendlyLength(12345));

        // Calendar's day constants map to short day names. A value of 8, beyond SATURDAY, gives an
        // empty string.
        assertEquals("周日", CommonUtil.dayOfWeek(Calendar.SUNDAY));
        assertEquals("周三", CommonUtil.dayOfWeek(Calendar.WEDNESDAY));
        assertEquals("周六", CommonUtil.dayOfWeek(Calendar.SATURDAY));
        assertEquals("", CommonUtil.dayOfWeek(8));

        // A one-digit value gets a leading zero, two digits pass through unchanged, and null
        // becomes an empty string.
        assertEquals("07", CommonUtil.formatDate("7"));
        assertEquals("12", CommonUtil.formatDate("12"));
        assertEquals("", CommonUtil.formatDate(null));
    }

    /** Minutes round up to the next ten, and 51 to 59 to the next hour; so do the picker's slots of ten. */
    @Test
    public void tenMinuteRoundingIncludingTheLastTen() {
        // Each pair is a minute in and the rounded minute out. getMinute must return that rounded
        // value divided by ten, so 59 gives slot 6 and 41 gives slot 5.
        int[][] cases = {{10, 10}, {11, 20}, {23, 30}, {40, 40}, {41, 50}, {50, 50}, {51, 60}, {59, 60}};
        for (int[] c : cases) {
            assertEquals("minute " + c[0], c[1], CommonUtil.getTenMinute(c[0]));
            assertEquals("slot " + c[0], c[1] / 10, CommonUtil.getMinute(c[0]));
        }
    }

    /** Picked dates read as zero-padded "MM-dd", and the day count rounds up only past a spare hour. */
    @Test
    public void bookingDatesAndDayCount() {
        BookingCarActivity booking = start(BookingCarActivity.class);
        // Waits for the app-wide basic info to arrive before any date is set on the screen.
        waitUntil(() -> DYCarApplication.basicInfo != null);
        Calendar pickUp = Calendar.getInstance();
        // Seconds and milliseconds are zeroed, so every interval below is a whole number of
        // minutes.
        pickUp.set(2027, Calendar.MARCH, 5, 10, 5, 0);
        pickUp.set(Calendar.MILLISECOND, 0);
        booking.setGetCarCalendar(pickUp);
        assertEquals("03-05", text(booking, R.id.getCarDate));
        assertEquals("周五 10:05", text(booking, R.id.getCarTime));

        // Each case is a return offset from the 10:05 pick-up, written "days HH:mm", or just
        // "HH:mm" for the same day, paired with the expected day count. 25 hours (1 11:05) still
        // counts as one day, but 25 hours 1 minute (1 11:06) counts as two. Likewise 49 hours
        // gives 2 and 50 hours gives 3. A return a thousand days on shows "N".
        String[][] cases = {{"12:05", "1"}, {"1 11:05", "1"}, {"1 11:06", "2"}, {"2 11:05", "2"},
                {"2 12:05", "3"}, {"1000 10:05", "N"}};
        for (String[] c : cases) {
            // Cloned, so each case is offset from the pick-up rather than from the previous case's
            // return.
            Calendar back = (Calendar) pickUp.clone();
            // A case with no space is read as a day offset of 0, and the "HH:mm" part is then cut
            // at fixed positions.
            String[] dayTime = c[0].contains(" ") ? c[0].split(" ") : new String[]{"0", c[0]};
            back.add(Calendar.DAY_OF_MONTH, Integer.parseInt(dayTime[0]));
            back.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dayTime[1].substring(0, 2)));
            back.set(Calendar.MINUTE, Integer.parseInt(dayTime[1].substring(3)));
            booking.setReturnCarCalendar(back);
            assertEquals("return +" + c[0], c[1], text(booking, R.id.timeInterval));
        }
        // A return one day later shows the next day in the same zero-padded form.
        Calendar back = (Calendar) pickUp.clone();
        back.add(Calendar.DAY_OF_MONTH, 1);
        booking.setReturnCarCalendar(back);
        assertEquals("03-06", text(booking, R.id.returnCarDate));
    }

    @Test
    public void resendCountdownLocksTheButtonThenFreesItForAValidNumber() {
        RegisterActivity register = start(RegisterActivity.class);
        Button resend = (Button) register.findViewById(R.id.getSecurityCode);
        type(register, R.id.mobile, "13955500101");
        click(register, R.id.getSecurityCode);
        assertFalse(resend.isEnabled());
        // The countdown label reads 60 seconds immediately after the click, before the server's
        // success toast arrives.
        assertEquals("重新发送(60秒)", resend.getText().toString());
        waitForToast("验证码发送成功，请注意查收");
        // Robolectric's paused main looper is advanced by hand. Twenty seconds bring the label
        // down to 40.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(resend.isEnabled());
        assertEquals("重新发送(40秒)", resend.getText().toString());
        // Forty-one more seconds, 61 in all, end the countdown: the original label returns and the
        // button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        assertTrue(resend.isEnabled());
        assertEquals("获取验证码", resend.getText().toString());

        // A second countdown is started, and then the number is cut to ten digits. When the
        // countdown ends the label comes back, but the button must stay disabled for the invalid
        // number.
        click(register, R.id.getSecurityCode);
        type(register, R.id.mobile, "1395550010");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", resend.getText().toString());
        assertFalse(resend.isEnabled());
    }

    @Test
    public void alipayResultString() {
        // Each value sits between braces after its key. The result part carries its own quotes and
        // & separators, and these must not disturb the parsed status or memo.
        PayResult paid = new PayResult("resultStatus={9000};memo={支付成功};result={partner=\"2088\"&success=\"true\"&sign=\"ab==\"}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("支付成功", paid.getMemo());
    }

    /** The sign PayActivity hands WeChat: MD5 of the sorted fields and key, upper-case; empty fields left out. */
    @Test
    public void wechatSign() throws Exception {
        // generateWXStr is private, so it is looked up by reflection and opened with
        // setAccessible.
        Method sign = PayActivity.class.getDeclaredMethod("generateWXStr", String[].class);
        sign.setAccessible(true);
        // get() hands back the activity without running its lifecycle. The sign is computed on
        // this bare instance.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).get();
        String[] content = {"wx7a", "1900", "5f3c", "Sign=WXPay", "100001", "1800000000", "wx2027"};
        // The cast to Object passes the array as the one argument instead of spreading it out as
        // varargs.
        assertEquals("1E6FAFB50413C44AB79EF190AA29B782", sign.invoke(pay, (Object) content));
        // Blanking the third field must change the expected sign.
        content[2] = "";
        assertEquals("17D0C5292B2A30DED5F2D8E494AC82FF", sign.invoke(pay, (Object) content));
    }

    @Test
    public void servicesTurnTheEnvelopeIntoCallbacks() throws Exception {
        newUser("13955500102", "pw123456");
        LoginActivity context = start(LoginActivity.class);

        Answer<ApiUserReturn> ok = new Answer<>();
        // A correct password succeeds, and the user's mobile is carried inside the returned
        // envelope's result.
        new UserService(context).login("13955500102", "pw123456", ok);
        waitUntil(() -> ok.done);
        assertNull(ok.error);
        assertEquals("13955500102", ok.result.getResult().getMobile());

        Answer<ApiUserReturn> refused = new Answer<>();
        // A wrong password reaches onError with code 10110 and the server's message passed
        // through.
        new UserService(context).login("13955500102", "wrong1", refused);
        waitUntil(() -> refused.done);
        assertEquals(10110, refused.error.getErrorCode());
        assertEquals("手机号或密码错误", refused.error.getMessage());

        User user = new User();
        user.setMobile("13955500103");
        user.setSecurityCode("000000");
        Answer<ApiUserReturn> badCode = new Answer<>();
        // A registration carrying this security code is refused with 10109.
        new UserService(context).register(user, badCode);
        waitUntil(() -> badCode.done);
        assertEquals(10109, badCode.error.getErrorCode());

        // The current proxy ports are saved so the finally block below can put them back.
        String port = System.getProperty("http.proxyPort");
        String httpsPort = System.getProperty("https.proxyPort");
        Answer<ApiUserReturn> down = new Answer<>();
        // Binding to port 0 takes a free port. Closing the socket at once leaves that port with no
        // listener, so a request sent through the proxy cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        // The saved ports are restored even if the wait fails, so later requests reach the server
        // again.
        try {
            new UserService(context).login("13955500102", "pw123456", down);
            waitUntil(() -> down.done);
        } finally {
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyPort", httpsPort);
        }
        // A connection failure arrives as onError with 10003 and the login-failure message, not as
        // a thrown exception.
        assertEquals(10003, down.error.getErrorCode());
        assertEquals("用户登录异常", down.error.getMessage());
    }

    /** Records what a service hands its callback. */
    private static class Answer<T> implements IService.ServiceCallBack<T> {
        /**
         * done is volatile so the polling thread sees the write. result and error are written
         * before done, so once done reads true they are visible as well.
         */
        volatile boolean done;
        T result;
        ServiceError error;

        @Override
        public void onError(ServiceError error) {
            this.error = error;
            done = true;
        }

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onMessage(String message) {
            // A message counts as an answer but stores nothing, so after one both result and error
            // stay null.
            done = true;
        }
    }
}
