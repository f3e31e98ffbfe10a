/*
 * Takes payment for one goods order through WeChat, Alipay or UnionPay, then confirms the payment
 * with the order service. On creation it binds views, reads the order from the launching intent
 * and fetches server time to start a payment-deadline countdown that closes the screen when it
 * expires. The radio buttons and rows set `payModeFlag`, and the confirm button calls `pay()`,
 * which requests payment data from `PayService` and hands it to the chosen SDK. Alipay's result
 * returns through `handleMessage`, UnionPay's through `onActivityResult` and `getPayState`, and
 * WeChat's through an application flag checked in `onStart`. Each success path ends in
 * `payConfirm`, which opens the booking-success screen.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderReturn;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.bean.PayRequestBodyBean;
import com.norbelix.dycarpassenger.bean.PayResponseBodyBean;
import com.norbelix.dycarpassenger.bean.PayResult;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.OrderService;
import com.norbelix.dycarpassenger.service.PayService;
import com.norbelix.dycarpassenger.util.MD5Util;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 支付页面
 */
public class PayActivity extends BaseActivity {

    /**
     * Read from the intent extra "goodsOrder"; its id and amount go into every pay, query and
     * confirm request.
     */
    private GoodsOrder goodsOrder;
    @Bind(R.id.payCountDown)
    TextView payCountDown;
    @Bind(R.id.orderAmount)
    TextView orderAmount;
    @Bind(R.id.weChatPay)
    RadioButton weChatPay;
    @Bind(R.id.aliPay)
    RadioButton aliPay;
    @Bind(R.id.unionPay)
    RadioButton unionPay;
    /**
     * Index order matches the mode codes (0 WeChat, 1 Alipay, 2 UnionPay), and `choosePayMode`
     * relies on index == `payModeFlag`.
     */
    private RadioButton[] payModes;
    /**
     * Starts at 0, so `pay()` uses WeChat if the user never picks a mode.
     */
    private int payModeFlag = 0;

    private final int WECHAT_PAY_CODE = 0;
    private final int ALIPAY_CODE = 1;
    private final int UNION_PAY = 2;

    /**
     * Stays null until the server-time request succeeds with time left, which is why `onDestroy`
     * null-checks it.
     */
    private myCountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay);
        // Binding must precede `initView`, which writes to `orderAmount`.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        //用后台当前时间倒计时
        getServiceTime();

        // The launching intent must carry a `GoodsOrder` under "goodsOrder"; otherwise the next
        // line throws on null.
        goodsOrder = (GoodsOrder) getIntent().getSerializableExtra("goodsOrder");

        //输入的订单金额
        orderAmount.setText("￥ " + goodsOrder.getOrderAmount());
        // Built after binding so the array holds the bound buttons, not nulls.
        payModes = new RadioButton[]{weChatPay, aliPay, unionPay};

    }


    @Override
    protected void onStart() {
        super.onStart();

        // The flag is cleared after confirming so that a later return to this screen does not
        // confirm the same payment twice.
        if (DYCarApplication.isWxPaySuccess) {
            payConfirm();
            DYCarApplication.isWxPaySuccess = false;
        }

    }

    @OnClick({R.id.orderDetail, R.id.payConfirm})
    public void onClick(View view) {

        Intent intent = new Intent();

        switch (view.getId()) {
            // 订单详情
            case R.id.orderDetail:
                intent.setClass(PayActivity.this, OrderDetailPayNoneActivity.class);
                intent.putExtra("goodsOrder", goodsOrder);
                startActivity(intent);
                break;

            case R.id.payConfirm:
                pay();
                break;
        }
    }

    @OnClick({R.id.weChatPay, R.id.aliPay, R.id.unionPay})
    public void choosePayMode(RadioButton switchButton) {

        // Resetting first means an id matching no case falls back to WeChat.
        payModeFlag = WECHAT_PAY_CODE;
        switch (switchButton.getId()) {
            case R.id.weChatPay:
                payModeFlag = WECHAT_PAY_CODE;
                break;
            case R.id.aliPay:
                payModeFlag = ALIPAY_CODE;
                break;
            case R.id.unionPay:
                payModeFlag = UNION_PAY;
                break;
        }
        // Exclusivity is enforced by hand: tapping aliPay sets flag 1, checks payModes[1] and
        // unchecks [0] and [2].
        for (int i = 0; i < payModes.length; i++) {
            if (i == payModeFlag) {
                payModes[i].setChecked(true);
            } else {
                payModes[i].setChecked(false);
            }
        }
    }

    @OnClick({R.id.weChatPayLayout, R.id.aliPayLayout, R.id.unionPayLayout})
    public void choosePayMode(LinearLayout layout) {

        // Same mapping as the `RadioButton` overload, so tapping a whole row selects its mode.
        payModeFlag = WECHAT_PAY_CODE;
        switch (layout.getId()) {
            case R.id.weChatPayLayout:
                payModeFlag = WECHAT_PAY_CODE;
                break;
            case R.id.aliPayLayout:
                payModeFlag = ALIPAY_CODE;
                break;
            case R.id.unionPayLayout:
                payModeFlag = UNION_PAY;
                break;
        }
        for (int i = 0; i < payModes.length; i++) {
            if (i == payModeFlag) {
                payModes[i].setChecked(true);
            } else {
                payModes[i].setChecked(false);
            }
        }
    }


    /**
     * 支付
     */
    public void pay() {

        PayRequestBodyBean bodyBean = new PayRequestBodyBean();

        // Fields shared by all three modes; only the product type and the WeChat-only appid/openid
        // differ below.
        bodyBean.setMerchantAccount("1000006");//商户号
        bodyBean.setCustomerAccount("");
        bodyBean.setTradeType("pay");//支付类型
        bodyBean.setNotifyUrl("");//回调地址
        bodyBean.setSubject("DYCar-租车费用");//消息主题
        bodyBean.setAttach("");

        if (payModeFlag == WECHAT_PAY_CODE) {
            bodyBean.setAppid("YOUR_WX_APP_ID");
            bodyBean.setOpenid("");
            bodyBean.setTradeProductType("WXMOBILE");
        } else if (payModeFlag == ALIPAY_CODE) {
            bodyBean.setTradeProductType("ALIMOBILE");
        } else if (payModeFlag == UNION_PAY) {
            bodyBean.setTradeProductType("UNIONMOBILE");
        }

        bodyBean.setBody("DYCar-租车费用");

        PayRequestBodyBean.OrderDetail orderDetail = new PayRequestBodyBean.OrderDetail();
        // Concatenating with "" turns the numeric id and amount into the strings the request bean
        // takes.
        orderDetail.setOrderNo("" + goodsOrder.getGoodsOrderId());
        orderDetail.setOrderMount("" + goodsOrder.getOrderAmount());//金额
        orderDetail.setFee("0");
        orderDetail.setOldOrderNo("");

        // The detail is appended to the bean's own list, which is then set back, so the request
        // carries this order as one trade entry.
        List<PayRequestBodyBean.OrderDetail> orderDetailList = bodyBean.getTradeArray();
        orderDetailList.add(orderDetail);
        bodyBean.setTradeArray(orderDetailList);

        new PayService(this).pay(bodyBean, new IService.ServiceCallBack<PayResponseBodyBean>() {

            @Override
            public void onMessage(String msg) {
                ToastUtil.toastLong(msg);
            }

            @Override
            public void onSuccess(final PayResponseBodyBean results) {

                // WeChat content is a comma-separated string read by position: 0 appId, 1
                // partnerId, 2 nonce, 5 timestamp, 6 prepayId. It needs at least seven parts, or
                // indexing throws.
                if (payModeFlag == WECHAT_PAY_CODE) {
                    IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WX_APP_ID", false);
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.toastShort("未安装微信");
                    } else if (api.getWXAppSupportAPI() < 0x22000001) {
                        ToastUtil.toastShort("当前微信版本不支持支付");
                    } else {

                        // 将该app注册到微信
                        api.registerApp("YOUR_WX_APP_ID");

                        PayReq payReq = new PayReq();
                        String[] result = results.getContent().split(",");
                        payReq.appId = result[0];
                        payReq.partnerId = result[1];
                        payReq.prepayId = result[6];
                        payReq.nonceStr = result[2];

                        payReq.packageValue = "Sign=WXPay";
                        payReq.timeStamp = result[5];

                        // The sign is computed on the device from the same positions of `result`;
                        // see `generateWXStr`.
                        payReq.sign = generateWXStr(result);

                        //调用微信api
                        api.sendReq(payReq);
                    }
                } else if (payModeFlag == ALIPAY_CODE) {
                    // `PayTask.pay` blocks until the Alipay flow ends, so it runs on a new thread.
                    // Its raw result is posted as what=1 for `handleMessage` to read on the
                    // handler's thread.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {

                            String codeUrl = results.getContent();
                            PayTask payTask = new PayTask(PayActivity.this);

                            String result = payTask.pay(codeUrl, true);
                            Message message = handler.obtainMessage();
                            message.what = 1;
                            message.obj = result;
                            handler.sendMessage(message);
                        }
                    };

                    // 在子线程中调用支付宝
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (payModeFlag == UNION_PAY) {
                    // The UnionPay outcome is not read here; it comes back through
                    // `onActivityResult`, which then queries the server in `getPayState`.
                    UPPayAssistEx.startPay(PayActivity.this, null, null, results.getContent(), "00");
                }
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }

    /**
     * Builds key=value pairs in alphabetical key order, skips empty values, always includes
     * package, appends the key entry and returns the uppercase MD5. With every field set, the
     * string reads
     * "appid=A&noncestr=N&package=Sign=WXPay&partnerid=P&prepayid=Y&timestamp=T&key=…".
     */
    protected String generateWXStr(String[] results) {
        String msgBody = "";

        if (!TextUtils.isEmpty(results[0])) {
            msgBody = msgBody + "appid=" + results[0] + "&";
        }
        if (!TextUtils.isEmpty(results[2])) {
            msgBody = msgBody + "noncestr=" + results[2] + "&";
        }
        msgBody = msgBody + "package=Sign=WXPay&";
        if (!TextUtils.isEmpty(results[1])) {
            msgBody = msgBody + "partnerid=" + results[1] + "&";
        }
        if (!TextUtils.isEmpty(results[6])) {
            msgBody = msgBody + "prepayid=" + results[6] + "&";
        }
        if (!TextUtils.isEmpty(results[5])) {
            msgBody = msgBody + "timestamp=" + results[5] + "&";
        }
        msgBody = msgBody + "key=YOUR_WX_API_KEY";

        return MD5Util.getMessageDigest(msgBody).toUpperCase();
    }

    /**
     * 支付成功确认
     */
    public void payConfirm() {

        // Reports the paid order to the server; only on success does the user move on.
        new OrderService(this).payFinish(goodsOrder.getGoodsOrderId(), 102, new IService.ServiceCallBack<ApiGoodsOrderReturn>() {

            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiGoodsOrderReturn results) {
                Intent intent = new Intent();

                intent.setClass(PayActivity.this, BookingSuccessActivity.class);
                // The success screen gets the order as the server returned it, not the local
                // `goodsOrder`.
                intent.putExtra("goodsOrder", results.getResult());
                PayActivity.this.startActivity(intent);

                // Finishing removes the pay screen so that back navigation cannot return to an
                // already paid order.
                PayActivity.this.finish();

            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastLong(exception.getMessage());

                // The stored user id and login status are cleared so the login screen starts from
                // a logged-out state.
                if (exception.getErrorCode() == 10105) { // 登录过期，重新登录
                    Intent intent = new Intent(PayActivity.this, LoginActivity.class);
                    PayActivity.this.startActivity(intent);
                    SharedPreferenceUtil.getInstance().putUserId("");
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    DYCarApplication.loginAgain = true;
                }

            }

        });

    }

    @Override
    public boolean handleMessage(Message message) {

        // Only the Alipay thread in `pay()` posts what=1; every other message passes straight to
        // the superclass.
        switch (message.what) {
            case 1:
                String pay_result = (String) message.obj;
                PayResult payResult = new PayResult(pay_result);

                String resultStatus = payResult.getResultStatus();

                // Only "9000" triggers confirmation. "8000" shows a "result being confirmed" toast
                // without confirming, and any other status shows the SDK memo.
                if (TextUtils.equals(resultStatus, "9000")) {
                    payConfirm();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    ToastUtil.toastLong("支付结果确认中");
                } else {
                    ToastUtil.toastLong(payResult.getMemo());
                }
                break;
            default:
                break;
        }

        // Delegates to the superclass even after handling what=1.
        return super.handleMessage(message);
    }

    //用后台当前时间倒计时
    public void getServiceTime() {
        // Any failure here finishes the activity (a message, an error, or a bad or missing time),
        // so the page never stays open without a deadline.
        new OrderService(this).getServiceTime(new IService.ServiceCallBack<Map>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastLong(msg);
                PayActivity.this.finish();//获取后台时间也失败，退出
            }

            @Override
            public void onSuccess(Map results) {

                try {
                    String currentServiceTime = (String) results.get("result");


                    // The server time must match this pattern; a parse failure lands in the catch
                    // and closes the screen.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    long serviceTimeMillis = sdf.parse(currentServiceTime).getTime();

                    Calendar calendar = Calendar.getInstance();
                    // `getBookTime()` must be a string of epoch milliseconds; a non-numeric value
                    // throws and also closes the screen.
                    calendar.setTimeInMillis(Long.parseLong(goodsOrder.getBookTime()));
                    long bookingTimeMillis = calendar.getTimeInMillis();


                    //预约时间后10分钟内可支付
                    long distanceTime = 600000 + bookingTimeMillis - serviceTimeMillis;

                    // A zero or negative window means the deadline has passed, so no timer is
                    // created.
                    if (distanceTime > 0) {
                        countDownTimer = new myCountDownTimer(distanceTime, 1000);
                        countDownTimer.setTextView(payCountDown);
                        countDownTimer.start();
                    } else {
                        ToastUtil.toastShort("支付时间超时，请重新下单");
                        PayActivity.this.finish();//支付时间超时
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PayActivity.this.finish();//获取后台时间也可能失败，退出
                }


            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
                PayActivity.this.finish();//获取后台时间也失败，退出
            }
        });
    }

    /**
     * Shows the remaining pay window as mm:ss and closes the screen when it reaches zero.
     * `setTextView` must be called before `start()`, because `onTick` and `onFinish` use
     * `textView`.
     */
    class myCountDownTimer extends CountDownTimer {

        private TextView textView;

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public myCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For 390000 ms, minute = 6 and second = 30, and padding yields "06:30". Minutes are
            // not capped, so 6000000 ms shows "100:00".
            String minute = "" + millisUntilFinished / 1000 / 60;
            String second = "" + millisUntilFinished / 1000 % 60;

            if (minute.length() <= 1) {
                minute = "0" + minute;
            }

            if (second.length() <= 1) {
                second = "0" + second;
            }

            textView.setText("支付倒计时: " + minute + ":" + second);


        }

        @Override
        public void onFinish() {
            // Expiry closes the screen even mid-payment.
            textView.setText("如有问题请联系客服");
            ToastUtil.toastLong("支付时间超时，请重新下单");
            PayActivity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //关闭定时器
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Closes these earlier screens from the app's activity registry whenever this screen is
        // destroyed, whether or not payment went through.
        DYCarApplication.closeActivity(BookingCarActivity.class);
        DYCarApplication.closeActivity(ShopDetailActivity.class);
        DYCarApplication.closeActivity(ChooseShopActivity.class);

    }

    //获取银联支付状态
    public void getPayState() {
        // Same bean as `pay()`, but trade type "query", amount "0" and empty mode fields; only the
        // order number identifies the trade.
        PayRequestBodyBean bodyBean = new PayRequestBodyBean();

        bodyBean.setMerchantAccount("1000006");//商户号
        bodyBean.setCustomerAccount("");
        bodyBean.setTradeType("query");//支付类型
        bodyBean.setNotifyUrl("");//回调地址
        bodyBean.setSubject("");//消息主题
        bodyBean.setTradeProductType("");
        bodyBean.setBody("");
        bodyBean.setAttach("");
        bodyBean.setOpenid("");
        bodyBean.setAppid("");

        PayRequestBodyBean.OrderDetail orderDetail = new PayRequestBodyBean.OrderDetail();
        orderDetail.setOrderNo("" + goodsOrder.getGoodsOrderId());
        orderDetail.setOrderMount("0");//金额
        orderDetail.setFee("0");
        orderDetail.setOldOrderNo("");

        List<PayRequestBodyBean.OrderDetail> orderDetailList = bodyBean.getTradeArray();
        orderDetailList.add(orderDetail);
        bodyBean.setTradeArray(orderDetailList);

        new PayService(this).getUnionPayState(bodyBean, new IService.ServiceCallBack<PayResponseBodyBean>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(PayResponseBodyBean results) {
                // Only a result of exactly "success" leads to `payConfirm`; anything else shows a
                // failure toast.
                if ("success".equals(results.getResult())) {
                    ToastUtil.toastShort("支付成功");
                    payConfirm();
                } else {
                    ToastUtil.toastShort("支付失败");
                }
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Neither `requestCode` nor `resultCode` is checked: any returned non-null Intent triggers
        // the server status query, and a null Intent skips it.
        if (data != null) {
            getPayState();
        }

    }
}
