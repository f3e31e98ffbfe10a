/*
 * Drives the booking flow through the real screens, starting each screen from the intent the
 * previous one recorded. Pickers opened for a result run as their own activities, and
 * receiveResult hands their result code and intent back to the caller. That is how a chosen store
 * or address reaches the booking screen. Server answers arrive off the main thread, so every check
 * that depends on them goes through waitUntil, which idles the main looper until the view shows
 * the expected text. Each test registers and logs in its own mobile number, because the server is
 * started once and kept across tests.
 */
package com.norbelix.dycarpassenger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.norbelix.dycarpassenger.activity.BookingCarActivity;
import com.norbelix.dycarpassenger.activity.CarListActivity;
import com.norbelix.dycarpassenger.activity.ChooseAddressActivity;
import com.norbelix.dycarpassenger.activity.ChooseShopActivity;
import com.norbelix.dycarpassenger.activity.ConfirmOrderActivity;
import com.norbelix.dycarpassenger.activity.MainActivity;
import com.norbelix.dycarpassenger.activity.PayActivity;
import com.norbelix.dycarpassenger.activity.SearchCarActivity;
import com.norbelix.dycarpassenger.bean.GoodsOrder;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Booking a car from home: places, times, the car list by price, confirmation and the new order.
 */
public class BookingTest extends AppTestBase {

    /** Pick-up at a store, return at a searched address, times from the pickers, cheapest first, order created. */
    @Test
    public void bookCarFromHome() {
        // The session is stored before the home screen starts, so every screen reached from it
        // sees the logged-in user from its first call.
        loggedIn(newUser("13946000001", "abc123"));
        MainActivity home = start(MainActivity.class);
        click(home, R.id.toBookingCar);
        BookingCarActivity booking = next(home, BookingCarActivity.class);
        // The tip is filled from the server's answer; seeing "50" in it is how the test knows that
        // answer has arrived before it presses submit.
        waitUntil(() -> text(booking, R.id.bookingCarTip).contains("50"));

        // With no store chosen, submit stops at the toast asking for a pick-up store and starts no
        // screen.
        click(booking, R.id.submit);
        waitForToast("请选择取车门店");

        // The click records the start of the store list for a result; pickRow runs that list and
        // returns the chosen store to the booking screen.
        click(booking, R.id.getCarLayout);
        pickRow(booking, ChooseShopActivity.class, R.id.shopList, R.id.shopName, "国贸门店");
        assertEquals("国贸门店", text(booking, R.id.getCar));

        // Plain performClick without idling: the return label switches to 取车地址 at once, without
        // running the looper.
        booking.findViewById(R.id.getToDoor).performClick();
        assertEquals("取车地址", text(booking, R.id.returnCar));
        click(booking, R.id.returnCarLayout);
        // Robolectric records a start for result both in its started list and in its for-result
        // list; popping the plain copy keeps a later next() from finding this address picker.
        shadowOf(booking).getNextStartedActivity();
        IntentForResult search = shadowOf(booking).getNextStartedActivityForResult();
        // Request code 2 is the code of the return-address search; the result is later delivered
        // with this same intent so the booking screen can match it.
        assertEquals(2, search.requestCode);
        ChooseAddressActivity address = start(ChooseAddressActivity.class, search.intent);
        type(address, R.id.keyword, "北京");
        click(address, R.id.search);
        // Searching 北京 must give exactly three addresses; rows() lays the list out so its children
        // can be counted.
        assertEquals(3, rows(address, R.id.addressList).getChildCount());
        rowWith(address, R.id.addressList, R.id.addressName, "北京南站").performClick();
        // The row click set the picker's result; receiveResult replays it into the booking screen,
        // which then shows the picked address as the return place.
        shadowOf(booking).receiveResult(search.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertEquals("北京南站", text(booking, R.id.returnCar));

        click(booking, R.id.chooseGetCarTime);
        // The pick-up dialog is accepted unchanged, so getCarCalendar keeps its default; the
        // return date is then built from that default, which keeps the test independent of today's
        // date.
        press(DialogInterface.BUTTON_POSITIVE);
        // Cloned because Calendar.add mutates: adding to getCarCalendar itself would move the
        // pick-up time as well.
        Calendar back = (Calendar) booking.getCarCalendar.clone();
        back.add(Calendar.DAY_OF_MONTH, 2);
        click(booking, R.id.chooseReturnCarTime);
        // The date picker inside the dialog is set directly, standing for a user's scrolling,
        // before OK reads it.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(back.get(Calendar.YEAR),
                back.get(Calendar.MONTH), back.get(Calendar.DAY_OF_MONTH));
        press(DialogInterface.BUTTON_POSITIVE);
        // The interval shows the whole days between the two times, here the 2 days added to the
        // clone.
        assertEquals("2", text(booking, R.id.timeInterval));

        click(booking, R.id.submit);
        // Submit asks the server before the car list starts, so the test waits for the start to be
        // recorded instead of checking at once.
        waitUntil(() -> shadowOf(booking).peekNextStartedActivity() != null);
        CarListActivity cars = next(booking, CarListActivity.class);
        // Prices come cheapest first by default. The sort click changes the label immediately, but
        // the list reloads from the server, so the reversed order is waited for.
        assertEquals("￥150.0 ￥180.0 ￥400.0", column(cars, R.id.carList, R.id.carPrice));
        click(cars, R.id.sort);
        assertEquals("价格由高到低", text(cars, R.id.sortText));
        waitUntil(() -> column(cars, R.id.carList, R.id.carPrice).equals("￥400.0 ￥180.0 ￥150.0"));
        // After the sort, row 0 is the dearest car, at 400.0, which the confirmation names as
        // 大众-途观.
        rows(cars, R.id.carList).getChildAt(0).performClick();
        waitUntil(() -> shadowOf(cars).peekNextStartedActivity() != null);

        ConfirmOrderActivity confirm = next(cars, ConfirmOrderActivity.class);
        assertEquals("大众-途观", text(confirm, R.id.carName));
        assertEquals("国贸门店", text(confirm, R.id.getCarShopName));
        assertEquals("北京南站", text(confirm, R.id.returnCarShopName));
        // 850.0 is the confirmation's total for the whole booking, not the daily price shown in
        // the list.
        assertEquals("￥850.0", text(confirm, R.id.orderAmount));
        click(confirm, R.id.submit);
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // peek leaves the intent in place, so its order extra is read here before next() pops it
        // and starts the pay screen.
        GoodsOrder order = (GoodsOrder) shadowOf(confirm).peekNextStartedActivity().getSerializableExtra("goodsOrder");
        PayActivity pay = next(confirm, PayActivity.class);
        assertEquals("￥ 850.0", text(pay, R.id.orderAmount));
        assertEquals("待支付", order.getOrderStateString());
        // The countdown starts at 10:00; a value of 10:00 or within 09:xx shows that the timer
        // runs.
        waitUntil(() -> text(pay, R.id.payCountDown).matches("支付倒计时: (09:..|10:00)"));
    }

    /** The car models by price, then booking the chosen one between two stores that hold it. */
    @Test
    public void bookSearchedCarModel() {
        loggedIn(newUser("13946000002", "abc123"));
        MainActivity home = start(MainActivity.class);
        click(home, R.id.searchCarType);
        SearchCarActivity models = next(home, SearchCarActivity.class);
        // The model list holds four prices, including 320.0, which the booking list above did not
        // show; the sort click flips it just as on the car list.
        waitUntil(() -> column(models, R.id.carList, R.id.carPrice).equals("￥150.0 ￥180.0 ￥320.0 ￥400.0"));
        click(models, R.id.sort);
        waitUntil(() -> column(models, R.id.carList, R.id.carPrice).equals("￥400.0 ￥320.0 ￥180.0 ￥150.0"));
        // Picking a model opens the booking screen with that model fixed. Its submit therefore
        // reads 确认订单 and leads straight to confirmation, without the car list.
        rowWith(models, R.id.carList, R.id.carName, "大众-帕萨特").performClick();

        BookingCarActivity booking = next(models, BookingCarActivity.class);
        assertEquals("确认订单", text(booking, R.id.submit));
        click(booking, R.id.getCarLayout);
        pickRow(booking, ChooseShopActivity.class, R.id.shopList, R.id.shopName, "望京门店");
        // The return end is a store here too; the second pickRow uses the request recorded by this
        // click.
        click(booking, R.id.returnCarLayout);
        pickRow(booking, ChooseShopActivity.class, R.id.shopList, R.id.shopName, "中关村门店");
        assertEquals("中关村门店", text(booking, R.id.returnCar));

        click(booking, R.id.submit);
        waitUntil(() -> shadowOf(booking).peekNextStartedActivity() != null);
        ConfirmOrderActivity confirm = next(booking, ConfirmOrderActivity.class);
        assertEquals("大众-帕萨特", text(confirm, R.id.carName));
        assertEquals("望京门店", text(confirm, R.id.getCarShopName));
        assertEquals("中关村门店", text(confirm, R.id.returnCarShopName));
        assertEquals("￥320.0", text(confirm, R.id.orderAmount));
    }

    /** Opens the picker the caller started for a result, taps the row showing the text, hands the result back. */
    private static void pickRow(Activity caller, Class<? extends Activity> screen, int list, int id, String text) {
        // The plain copy of the for-result start is popped so that it is not mistaken for the next
        // screen by a later next().
        shadowOf(caller).getNextStartedActivity();
        IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        // Fails if the click opened a different picker class than the test expects.
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        Activity picker = start(screen, request.intent);
        // The picker's rows come from the server; column lays the list out on each check until a
        // row shows the text.
        waitUntil(() -> column(picker, list, id).contains(text));
        rowWith(picker, list, id, text).performClick();
        // The row click set the picker's result; this hands that code and intent to the caller's
        // result handling.
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Lays the list out through rows(), then returns the first child whose view with the id shows
     * exactly the text. Only rows inside the 1080x8000 layout of rows() exist as children, so only
     * those are searched.
     */
    private static View rowWith(Activity activity, int list, int id, String text) {
        RecyclerView view = rows(activity, list);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (((TextView) view.getChildAt(i).findViewById(id)).getText().toString().equals(text)) {
                return view.getChildAt(i);
            }
        }
        // The missing text goes into the failure message so the report shows which row was sought.
        throw new AssertionError("no row " + text);
    }
}
