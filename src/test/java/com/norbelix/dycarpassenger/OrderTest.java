/*
 * Drives the pay, order detail and order list screens over orders created by raw server calls, so
 * each test starts from known orders rather than the booking flow. The pay classes answer unpaid
 * or paid according to the static paid flags and server.unionPayPaid, which AppTestBase resets
 * before each test. The order state read back from the server with state() confirms what each
 * screen did. Screens opened for a result are run from their recorded intent, and their result
 * code is handed back with receiveResult; that is how the list learns to reload.
 */
package com.norbelix.dycarpassenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.norbelix.dycarpassenger.activity.BookingSuccessActivity;
import com.norbelix.dycarpassenger.activity.MainActivity;
import com.norbelix.dycarpassenger.activity.OrderDetailActivity;
import com.norbelix.dycarpassenger.activity.OrderDetailPayNoneActivity;
import com.norbelix.dycarpassenger.activity.OrderListActivity;
import com.norbelix.dycarpassenger.activity.PayActivity;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderReturn;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayPluginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * Paying, cancelling and listing orders; the orders are made by raw calls to the server.
 */
public class OrderTest extends AppTestBase {

    /** Each pay stand-in's unpaid answer keeps the user on the pay screen; paid by Alipay leads to success. */
    @Test
    public void payNewOrder() {
        String user = newUser("13947000001", "abc123");
        GoodsOrder order = newOrder(user);
        // payScreen returns only once the countdown runs, so the amount is already shown.
        PayActivity pay = payScreen(order).get();
        assertEquals("￥ 150.0", text(pay, R.id.orderAmount));

        // With no method clicked, confirm starts the WeChat entry screen; with the WeChat flag
        // false, the failure toast follows.
        click(pay, R.id.payConfirm);
        next(started(pay), WXPayEntryActivity.class);
        waitForToast("支付失败");
        // Selecting Alipay and confirming while PayTask.paid is false brings the cancel toast.
        click(pay, R.id.aliPayLayout);
        click(pay, R.id.payConfirm);
        waitForToast("用户取消");
        // UnionPay starts its plugin for a result; unionPayPlugin runs the plugin and hands its
        // unpaid answer back.
        click(pay, R.id.unionPay);
        click(pay, R.id.payConfirm);
        unionPayPlugin(pay);
        waitForToast("支付失败");
        // None of the three attempts started a screen or closed the pay screen, and the server
        // still reports the order at state 300.
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertEquals(300, state(user, order));

        // Once Alipay answers paid, confirm leads to the success screen with this order's id and
        // amount, and the server state becomes 301.
        PayTask.paid = true;
        click(pay, R.id.aliPay);
        click(pay, R.id.payConfirm);
        BookingSuccessActivity success = next(started(pay), BookingSuccessActivity.class);
        assertEquals("" + order.getGoodsOrderId(), text(success, R.id.goodsOrderId));
        assertEquals("￥150.0", text(success, R.id.orderAmount));
        assertEquals(301, state(user, order));
    }

    /** WeChat answers through its entry screen and the pay screen's restart; UnionPay through the query. */
    @Test
    public void paidByWeChatOrUnionPay() {
        String user = newUser("13947000002", "abc123");
        GoodsOrder first = newOrder(user);
        GoodsOrder second = newOrder(user);
        // Two orders, so each payment method pays one of its own.
        WXAPIFactory.paid = true;
        ActivityController<PayActivity> screen = payScreen(first);
        click(screen.get(), R.id.payConfirm);
        // Waits until the entry screen's start is recorded before the pay screen moves through its
        // lifecycle.
        started(screen.get());
        // The WeChat answer comes through the lifecycle: the pay screen stops while the entry
        // screen runs, and the success screen starts only after the restart and resume.
        screen.pause().stop();
        next(screen.get(), WXPayEntryActivity.class);
        screen.restart().resume();
        next(started(screen.get()), BookingSuccessActivity.class);
        assertEquals(301, state(user, first));

        // The server now reports the UnionPay payment as made, so the plugin's answer ends in the
        // success toast and screen.
        server.unionPayPaid = true;
        PayActivity pay = payScreen(second).get();
        click(pay, R.id.unionPayLayout);
        click(pay, R.id.payConfirm);
        unionPayPlugin(pay);
        waitForToast("支付成功");
        next(started(pay), BookingSuccessActivity.class);
        assertEquals(301, state(user, second));
    }

    /** The pay screen's rules: the countdown ends the pay screen; paying an order cancelled meanwhile is refused. */
    @Test
    public void payDeadlineAndRefusedPayment() {
        String user = newUser("13947000006", "abc123");
        PayActivity late = payScreen(newOrder(user)).get();
        // 605 seconds of looper time runs past the ten-minute countdown, which ends the screen
        // with the timeout toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(605));
        waitForToast("支付时间超时，请重新下单");
        assertEquals("如有问题请联系客服", text(late, R.id.payCountDown));
        assertTrue(late.isFinishing());

        GoodsOrder order = newOrder(user);
        PayActivity pay = payScreen(order).get();
        // The order is cancelled on the server while the pay screen is open, so Alipay's paid
        // answer is refused and the state stays at -301.
        post("goodsorder/clearOrder", user, "goodsOrderId=" + order.getGoodsOrderId());
        PayTask.paid = true;
        click(pay, R.id.aliPayLayout);
        click(pay, R.id.payConfirm);
        waitForToast("订单当前状态不能进行此操作");
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertEquals(-301, state(user, order));
    }

    /** The unpaid order seen from the pay screen and cancelled there, after one change of mind. */
    @Test
    public void cancelUnpaidOrderFromPayScreen() {
        String user = newUser("13947000003", "abc123");
        GoodsOrder order = newOrder(user);
        PayActivity pay = payScreen(order).get();
        // The detail screen for an unpaid order shows the car and the return store that newOrder
        // sent.
        click(pay, R.id.orderDetail);
        OrderDetailPayNoneActivity detail = next(pay, OrderDetailPayNoneActivity.class);
        assertEquals("" + order.getGoodsOrderId(), text(detail, R.id.goodsOrderId));
        assertEquals("本田-飞度", text(detail, R.id.carName));
        assertEquals("王府井门店", text(detail, R.id.returnCarShopName));

        click(detail, R.id.cancelOrder);
        // The negative button keeps the order and the screen; the positive one cancels the order
        // on the server.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(detail.isFinishing());
        click(detail, R.id.cancelOrder);
        press(DialogInterface.BUTTON_POSITIVE);
        waitForToast("取消订单成功");
        // A successful cancel closes both the detail screen and the pay screen beneath it.
        assertTrue(detail.isFinishing());
        assertTrue(pay.isFinishing());
        assertEquals(-301, state(user, order));
    }

    /**
     * Five orders a page, the next page, an empty page after it, a cancel that reloads page 1, the state
     * filters with a reused row's labels, pull to refresh and an empty filter.
     */
    @Test
    public void listMyOrders() {
        String user = newUser("13947000004", "abc123");
        // Six orders, the last of type 9102. The list shows five a page, newest first, so page 1
        // holds orders[5] down to orders[1], and orders[0] falls to page 2.
        GoodsOrder[] orders = new GoodsOrder[6];
        for (int i = 0; i < orders.length; i++) {
            orders[i] = newOrder(user, i == 5 ? 9102 : 9101);
        }
        // Paying orders[1] makes it the one 支付成功 row, last on page 1.
        post("goodsorder/phonePayFinish", user, "goodsOrderId=" + orders[1].getGoodsOrderId() + "&payType=102");
        OrderListActivity list = orderList(user);
        String firstPage = "待支付 待支付 待支付 待支付 支付成功，待派车";
        waitUntil(() -> column(list, R.id.orderListContainer, R.id.orderState).equals(firstPage));
        // The first id on page 1 is orders[5], the newest.
        assertEquals("" + orders[5].getGoodsOrderId(), column(list, R.id.orderListContainer, R.id.goodsOrderId).split(" ")[0]);
        BGARefreshLayout refresh = (BGARefreshLayout) list.findViewById(R.id.refreshLayout);
        // Load more appends orders[0]; a second load finds an empty page and leaves six rows.
        refresh.beginLoadingMore();
        waitUntil(() -> column(list, R.id.orderListContainer, R.id.orderState).endsWith("支付成功，待派车 待支付"));
        refresh.beginLoadingMore();
        waitUntil(() -> !refresh.isLoadingMore());
        assertEquals(6, rows(list, R.id.orderListContainer).getChildCount());
        // Row 5 is orders[0]; cancelling it and passing back the result code makes the list reload
        // page 1, which shows five rows again.
        OrderDetailActivity detail = openRow(list, 5);
        click(detail, R.id.cancelOrder);
        press(DialogInterface.BUTTON_POSITIVE);
        waitForToast("取消订单成功");
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        waitUntil(() -> column(list, R.id.orderListContainer, R.id.orderState).equals(firstPage));
        // Row 0 is the 9102 order, so it carries the door-service labels; in the cancelled filter,
        // the one reused row must show the store labels again.
        assertEquals("送车地址", column(list, R.id.orderListContainer, R.id.getCarShop).split(" ")[0]);
        assertEquals("取车地址", column(list, R.id.orderListContainer, R.id.returnCarShop).split(" ")[0]);

        filter(list, R.id.typeCanceled);
        assertEquals("已取消", text(list, R.id.headRepeatTitle));
        // Only orders[0] has been cancelled.
        waitUntil(() -> column(list, R.id.orderListContainer, R.id.goodsOrderId).equals("" + orders[0].getGoodsOrderId()));
        assertEquals("取车门店", column(list, R.id.orderListContainer, R.id.getCarShop));
        assertEquals("还车门店", column(list, R.id.orderListContainer, R.id.returnCarShop));
        filter(list, R.id.typePayNone);
        // The unpaid filter shows orders[5] to orders[2]: orders[1] is paid and orders[0]
        // cancelled.
        waitUntil(() -> column(list, R.id.orderListContainer, R.id.orderState).equals("待支付 待支付 待支付 待支付"));
        // The new order appears only after the pull to refresh reloads the list.
        newOrder(user);
        refresh.beginRefreshing();
        waitUntil(() -> column(list, R.id.orderListContainer, R.id.orderState).equals("待支付 待支付 待支付 待支付 待支付"));
        filter(list, R.id.typeRenting);
        // No order is renting, so the empty tip shows and no rows are laid out.
        waitUntil(() -> shown(list, R.id.emptyTip));
        assertEquals(0, rows(list, R.id.orderListContainer).getChildCount());
    }

    /**
     * An unpaid door-delivery order can be paid before the basic settings have loaded; in a
     * process started at the launcher screen, pay it with its fees and cancel another from the
     * list; the list reloads after each.
     */
    @Test
    public void payOrCancelFromOrderDetail() {
        String user = newUser("13947000005", "abc123");
        // Two unpaid orders: a 9101 one, then a 9102 one, which the list shows first as the newer.
        newOrder(user);
        GoodsOrder door = newOrder(user, 9102);
        // Opened before any launcher screen has loaded basicInfo, which is reset to null before
        // each test; the amount and the pay button must still show.
        OrderDetailActivity early = start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("goodsOrder", door));
        assertEquals("￥250.0", text(early, R.id.orderAmount));
        assertTrue(shown(early, R.id.payConfirm));

        // Starting the launcher screen loads basicInfo from the server, as in a normal process.
        start(MainActivity.class);
        waitUntil(() -> DYCarApplication.basicInfo != null);
        OrderListActivity list = orderList(user);
        waitUntil(() -> column(list, R.id.orderListContainer, R.id.orderState).equals("待支付 待支付"));

        OrderDetailActivity detail = openRow(list, 0);
        assertEquals("订单状态：待支付", text(detail, R.id.orderState));
        // The 9102 order's fees: 50.0 charged twice makes 100.0, and with the car's 150.0 the
        // total is 250.0.
        assertEquals("￥50.0 X 2", text(detail, R.id.chargeAmountDetail));
        assertEquals("￥100.0", text(detail, R.id.chargeAmount));
        assertEquals("￥250.0", text(detail, R.id.orderAmount));
        assertTrue(shown(detail, R.id.payConfirm));
        assertTrue(shown(detail, R.id.cancelOrder));
        PayTask.paid = true;
        click(detail, R.id.payConfirm);
        // Pay here offers the methods in a list dialog. Item 1 is clicked with the view it would
        // show, and with PayTask.paid set this leads to the success screen.
        ListView methods = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        methods.performItemClick(methods.getAdapter().getView(1, null, methods), 1, 1);
        next(started(detail), BookingSuccessActivity.class);
        // Only the result code goes back, with no data; the list reloads on it.
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        waitUntil(() -> column(list, R.id.orderListContainer, R.id.orderState).equals("支付成功，待派车 待支付"));

        detail = openRow(list, 1);
        click(detail, R.id.cancelOrder);
        press(DialogInterface.BUTTON_POSITIVE);
        waitForToast("取消订单成功");
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        // A cancelled order stays in the unfiltered list, now shown as 已取消.
        waitUntil(() -> column(list, R.id.orderListContainer, R.id.orderState).equals("支付成功，待派车 已取消"));
    }

    /** Creates an unpaid order on the server: a Fit from 国贸门店 tomorrow, back at 王府井门店 a day later. */
    private static GoodsOrder newOrder(String userId) {
        return newOrder(userId, 9101);
    }

    /** The same order, with 9102 brought to and fetched from 北京南站 instead. */
    private static GoodsOrder newOrder(String userId, int type) {
        // Pick-up is 24 h from now and return 24 h after that, each as yyyy-MM-dd HH:mm:ss;
        // 1000*60*60*24 is 86,400,000, well within int, and is added to a long.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long from = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
        String order = "{\"carModel\":102,\"collectionType\":" + type + ",\"collectionStoreId\":1,\"dropOffType\":" + type
                + ",\"collectionAddress\":\"北京南站\",\"collectionAddrLatitude\":39.865195,\"collectionAddrLongitude\":116.378545,"
                + "\"dropOffAddress\":\"北京南站\",\"dropOffAddrLatitude\":39.865195,\"dropOffAddrLongitude\":116.378545,"
                + "\"dropOffStoreId\":4,\"collectionTimeStr\":\"" + format.format(new Date(from))
                + "\",\"gropOffTimeStr\":\"" + format.format(new Date(from + 1000 * 60 * 60 * 24)) + "\"}";
        // The createOrder answer is parsed with Gson, and its result is the order whose id later
        // calls use.
        return new Gson().fromJson(post("goodsorder/createOrder", userId, order), ApiGoodsOrderReturn.class).getResult();
    }

    private static int state(String userId, GoodsOrder order) {
        // The state comes from the server's orderDetail, not from any screen.
        return new Gson().fromJson(post("goodsorder/orderDetail", userId, "goodsOrderId=" + order.getGoodsOrderId()),
                ApiGoodsOrderReturn.class).getResult().getOrderState();
    }

    /** The pay screen for a new order, as the confirmation screen opens it, once its countdown runs. */
    private static ActivityController<PayActivity> payScreen(GoodsOrder order) {
        // The session is set to the order's own user, so the pay screen's calls act for that user.
        loggedIn("" + order.getUserid());
        ActivityController<PayActivity> screen = Robolectric.buildActivity(PayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayActivity.class).putExtra("goodsOrder", order)).setup();
        // Returning only once the countdown shows 10:00 or 09:xx means the screen has loaded and
        // its timer runs.
        waitUntil(() -> text(screen.get(), R.id.payCountDown).matches("支付倒计时: (09:..|10:00)"));
        return screen;
    }

    /** Runs the UnionPay plugin the pay screen started and hands its answer back. */
    private static void unionPayPlugin(Activity pay) {
        // Waits for the plugin start, then pops its plain copy so that a later next() does not see
        // it.
        shadowOf(started(pay)).getNextStartedActivity();
        IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
        Activity plugin = start(UPPayPluginActivity.class, request.intent);
        // The plugin's result code and intent go back to the pay screen as its answer.
        shadowOf(pay).receiveResult(request.intent, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
    }

    /** Waits until the screen has started another. */
    private static Activity started(Activity activity) {
        // Returns the activity so calls can chain, as in next(started(pay), ...).
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    private static OrderListActivity orderList(String userId) {
        loggedIn(userId);
        OrderListActivity list = start(OrderListActivity.class);
        // Runs 200 ms of looper time after start; callers still wait for the rows they expect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return list;
    }

    private static void filter(OrderListActivity list, int type) {
        click(list, R.id.orderTypeTitle);
        // The filter choices sit in a popup window; the item is found in the latest popup's
        // content, clicked, and the looper idled.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OrderDetailActivity openRow(OrderListActivity list, int row) {
        // The row starts the detail screen for a result. The plain copy is popped, and the detail
        // screen is started from the for-result intent, which the tests later pass to
        // receiveResult.
        rows(list, R.id.orderListContainer).getChildAt(row).performClick();
        shadowOf(started(list)).getNextStartedActivity();
        return start(OrderDetailActivity.class, shadowOf(list).getNextStartedActivityForResult().intent);
    }
}
