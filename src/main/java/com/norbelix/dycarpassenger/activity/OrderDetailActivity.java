/*
 * Shows one rental order passed in through the intent and lets the user pay for it or cancel it.
 * initView fills the views from the order once the layout is bound. The pay button opens a method
 * chooser whose index selects the WeChat, Alipay or UnionPay branch in pay, which first asks the
 * server for payment parameters and then hands off to that SDK. Every successful payment path ends
 * in payConfirm: from onStart for WeChat, from handleMessage for Alipay, and from onActivityResult
 * through getPayState for UnionPay. payConfirm and cancelOrder both set result 10, raise the
 * order-list refresh flag and finish.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderReturn;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.bean.OrderStatus;
import com.norbelix.dycarpassenger.bean.PayRequestBodyBean;
import com.norbelix.dycarpassenger.bean.PayResponseBodyBean;
import com.norbelix.dycarpassenger.bean.PayResult;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.OrderService;
import com.norbelix.dycarpassenger.service.PayService;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.MD5Util;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity {

    /**
     * The array order is the index contract with the pay codes below: positions 0, 1 and 2 become
     * the which argument handed to pay.
     */
    private String[] payType = {"微信支付", "支付宝支付", "银联支付"};

    /**
     * Shared by both buttons; the id switch picks between the method chooser and the cancel
     * confirmation.
     */
    @OnClick({R.id.payConfirm, R.id.cancelOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            // 付款
            case R.id.payConfirm:
                // Item 0 is preselected, but pay runs only when an item is tapped, not when the
                // dialog is just dismissed.
                new AlertDialog.Builder(this)
                        .setTitle("选择支付方式")
                        .setSingleChoiceItems(payType, 0, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chooser is closed before the network call starts.
                                dialog.dismiss();
                                // 调用支付接口
                                pay(which);
                            }

                        }).show();
                break;
            // 取消订单
            case R.id.cancelOrder:
                final AlertDialog.Builder alertCancel = new AlertDialog.Builder(this);
                alertCancel.setTitle("提示");
                alertCancel.setMessage("确认取消订单吗?");
                alertCancel.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The numeric order id is turned into text because cancelOrder takes it as
                        // a string.
                        cancelOrder("" + goodsOrder.getGoodsOrderId());
                    }
                });
                // A null listener lets this button simply close the dialog with no cancellation.
                alertCancel.setNegativeButton("放弃", null);
                alertCancel.show();

                break;
        }
    }

    /**
     * Filled by the generated binder during ButterKnife.bind and set back to null by its unbind;
     * package-private so that binder can assign them.
     */
    @Bind(R.id.empowerAmount)
    TextView empowerAmount;
    @Bind(R.id.orderState)
    TextView orderState;
    @Bind(R.id.goodsOrderId)
    TextView goodsOrderId;
    @Bind(R.id.carImage)
    ImageView carImage;
    @Bind(R.id.carName)
    TextView carName;
    @Bind(R.id.carInfo)
    TextView carInfo;
    @Bind(R.id.getCarTime)
    TextView getCarTime;
    @Bind(R.id.getCarDate)
    TextView getCarDate;
    @Bind(R.id.timeInterval)
    TextView timeInterval;
    @Bind(R.id.returnCarTime)
    TextView returnCarTime;
    @Bind(R.id.returnCarDate)
    TextView returnCarDate;
    @Bind(R.id.rentAmountDetail)
    TextView rentAmountDetail;
    @Bind(R.id.rentAmount)
    TextView rentAmount;
    @Bind(R.id.chargeAmountDetail)
    TextView chargeAmountDetail;
    @Bind(R.id.chargeAmount)
    TextView chargeAmount;
    @Bind(R.id.orderAmount)
    TextView orderAmount;
    @Bind(R.id.payConfirm)
    Button payConfirm;
    @Bind(R.id.cancelOrder)
    Button cancelOrder;
    /**
     * Set once in initView from the intent extra and read later by pay, payConfirm, cancelOrder
     * and getPayState for the order id and amount.
     */
    private GoodsOrder goodsOrder;

    // 支付中的一些定义
    private final int WECHAT_PAY_CODE = 0;
    /**
     * These values must match the positions in payType, since pay compares the dialog index
     * against them.
     */
    private final int ALIPAY_CODE = 1;
    private final int UNION_PAY = 2;

    /**
     * The order matters: binding needs the inflated layout, and initView needs the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加载布局
        setContentView(R.layout.activity_order_detail);
        // 绑定控件
        ButterKnife.bind(this);
        // 初始化界面
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Any exception while filling the views, such as a non-numeric time string, is printed and
        // leaves the remaining views unset instead of closing the screen.
        try {

            // 获取intent中的goodsOrder
            goodsOrder = (GoodsOrder) getIntent().getSerializableExtra("goodsOrder");

            // 设置保证金的显示
            if (DYCarApplication.basicInfo != null) {
                // Skipped while the application-wide basicInfo is still null;
                // CommonUtil.getDeposit derives the amount from the car's daily price and that
                // info, and the result fills the empowerAmount format string.
                empowerAmount.setText(String.format(getResources().getString(R.string.empowerAmount), CommonUtil.getDeposit(goodsOrder.getChooseCarInfoDto().getCarPrice(), DYCarApplication.basicInfo)));
            }

            // 拿到carDto
            ChooseCarInfoDto carInfoDto = goodsOrder.getChooseCarInfoDto();
            // 订单状态
            orderState.setText("订单状态：" + goodsOrder.getOrderStateString());
            // 订单编号
            goodsOrderId.setText(goodsOrder.getGoodsOrderId() + "");
            // 显示图片
            DYCarApplication.getUtils().display(carImage, "http://carrental.example" + carInfoDto.getCarModelImgAdd());
            // 显示车品牌和车型
            carName.setText(carInfoDto.getCarBrandName() + "-" + carInfoDto.getCarModelName());
            // 几厢|排量|变速箱|座位数
            String temp;
            // A cab value of exactly 2 picks the two label; any other value, including 0 or 4,
            // picks the three label.
            if (carInfoDto.getCarCab() == 2) {
                temp = "两";
            } else {
                temp = "三";
            }
            // Joins the cab label, the engine capacity followed directly by the gearbox text from
            // getCarCwStr, and the seat count, with bars between the parts.
            carInfo.setText(temp + "厢|" + carInfoDto.getCarCc() + CommonUtil.getCarCwStr(carInfoDto.getCarCw()) + "|" + carInfoDto.getCarSeatCount() + "座");
            // 设置取车时间
            Calendar getCarCalendar = getCalendar(goodsOrder.getCollectionTime());
            // getCalendar reads the order's millisecond string in the device's default time zone;
            // hour and minute are padded separately by formatDate.
            getCarTime.setText(CommonUtil.formatDate("" + getCarCalendar.get(Calendar.HOUR_OF_DAY)) + ":" + CommonUtil.formatDate("" + getCarCalendar.get(Calendar.MINUTE)));
            // Calendar months count from 0, hence the +1: a March pickup reads MONTH 2 and shows
            // month 3, followed by the day and dayOfWeek's label.
            getCarDate.setText(CommonUtil.formatDate("" + ((getCarCalendar.get(Calendar.MONTH)) + 1)) + "-" + CommonUtil.formatDate("" + getCarCalendar.get(Calendar.DAY_OF_MONTH)) + " " + CommonUtil.dayOfWeek(getCarCalendar.get(Calendar.DAY_OF_WEEK)));
            // 设置还车时间
            Calendar returnCarCalendar = getCalendar(goodsOrder.getGropOffTime());
            returnCarTime.setText(CommonUtil.formatDate("" + returnCarCalendar.get(Calendar.HOUR_OF_DAY)) + ":" + CommonUtil.formatDate("" + returnCarCalendar.get(Calendar.MINUTE)));
            returnCarDate.setText(CommonUtil.formatDate("" + ((returnCarCalendar.get(Calendar.MONTH)) + 1)) + "-" + CommonUtil.formatDate("" + returnCarCalendar.get(Calendar.DAY_OF_MONTH)) + " " + CommonUtil.dayOfWeek(returnCarCalendar.get(Calendar.DAY_OF_WEEK)));
            // 设置使用天数
            timeInterval.setText("" + goodsOrder.getRentCount());

            // 设置车费
            rentAmount.setText("￥" + (goodsOrder.getOrderAmount() - goodsOrder.getChargeAmount()));
            // The detail shows daily price times day count, while the amount line above is order
            // total minus delivery charge; e.g. total 350 with charge 50 shows 300.
            rentAmountDetail.setText("￥" + goodsOrder.getChooseCarInfoDto().getCarPrice() + " X " + goodsOrder.getRentCount());

            // 设置送车上门费
            if (goodsOrder.getChargeAmount() == 0) {
                // INVISIBLE hides the detail but keeps its space in the layout.
                chargeAmountDetail.setVisibility(View.INVISIBLE);
                chargeAmount.setText("￥0.0");
            } else {
                // The fee line, like the deposit, is filled only once basicInfo is loaded.
                if (DYCarApplication.basicInfo != null) {
                    // The multiplier is the charge divided by the unit delivery fee, cut to an
                    // int: charge 60 over fee 30 shows X 2, and charge 50 over fee 30 shows X 1.
                    chargeAmountDetail.setText("￥" + DYCarApplication.basicInfo.getHomeDeliveryFee() + " X " + (int) (goodsOrder.getChargeAmount() / DYCarApplication.basicInfo.getHomeDeliveryFee()));
                }
                chargeAmount.setText("￥" + goodsOrder.getChargeAmount() + "");
            }
            // 支付价格
            orderAmount.setText("￥" + goodsOrder.getOrderAmount());

            // 判断是否已付款
            if (goodsOrder.getOrderState() == OrderStatus.ORDER_STATUS_PAY_NO) {
                // Made visible only for an unpaid order; in any other state the buttons keep the
                // visibility the layout gives them.
                payConfirm.setVisibility(View.VISIBLE);
                cancelOrder.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * WeChat reports its outcome outside this activity, so the flag is checked each time the
     * screen comes back to the front.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 在onStart方法中拿到微信支付成功标识符,如果成功,就调用支付成功的方法
        if (DYCarApplication.isWxPaySuccess) {
            // Cleared after the call so a later onStart does not confirm the same payment again.
            payConfirm();
            DYCarApplication.isWxPaySuccess = false;
        }
    }

    /**
     * @param payModeFlag 支付方式的标识符
     */
    private void pay(final int payModeFlag) {
        // 绑定支付参数
        PayRequestBodyBean bodyBean = new PayRequestBodyBean();
        // These fields go into every pay request; only the product type and, for WeChat, the app
        // id differ by method.
        bodyBean.setMerchantAccount("YOUR_MERCHANT_ACCOUNT");
        bodyBean.setCustomerAccount("");
        bodyBean.setTradeType("pay");
        bodyBean.setNotifyUrl("");
        bodyBean.setSubject("DYCar-租车费用");
        bodyBean.setAttach("");

        // An index outside 0 to 2 leaves the product type unset and still sends the request.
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
        // orderDetail参数
        PayRequestBodyBean.OrderDetail orderDetail = new PayRequestBodyBean.OrderDetail();
        orderDetail.setOrderNo(goodsOrder.getGoodsOrderId() + "");
        orderDetail.setOrderMount(goodsOrder.getOrderAmount() + "");
        orderDetail.setFee("0");
        orderDetail.setOldOrderNo("");
        // The order is appended to the list the bean already holds and the same list is set back,
        // so the trade array carries this order after any entries the bean started with.
        List<PayRequestBodyBean.OrderDetail> orderDetailList = bodyBean.getTradeArray();
        orderDetailList.add(orderDetail);
        bodyBean.setTradeArray(orderDetailList);
        // 调用支付
        PayService payService = new PayService(this);
        // The callbacks branch on the same payModeFlag captured from the dialog, so the response
        // content is read in the format of the chosen method.
        payService.pay(bodyBean, new IService.ServiceCallBack<PayResponseBodyBean>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastLong(msg);
            }

            @Override
            public void onSuccess(final PayResponseBodyBean results) {

                // 微信支付\支付宝支付\银联支付
                if (payModeFlag == WECHAT_PAY_CODE) {
                    // WeChat must be installed and report a support level of at least 0x22000001;
                    // otherwise the user only sees a toast and nothing is sent.
                    IWXAPI api = WXAPIFactory.createWXAPI(OrderDetailActivity.this, "YOUR_WX_APP_ID", false);
                    if (!api.isWXAppInstalled()) {
                        ToastUtil.toastShort("未安装微信");
                    } else if (api.getWXAppSupportAPI() < 0x22000001) {
                        ToastUtil.toastShort("当前微信版本不支持支付");
                    } else {
                        // Registers the same app id that created the API just before sending.
                        api.registerApp("YOUR_WX_APP_ID");
                        PayReq payReq = new PayReq();
                        // 拿到参数数组
                        String[] result = results.getContent().split(",");
                        // The server content is a comma-separated list read by position: 0 app id,
                        // 1 partner id, 2 nonce, 5 timestamp, 6 prepay id; positions 3 and 4 are
                        // unused, and fewer than seven parts throws here.
                        payReq.appId = result[0];
                        payReq.partnerId = result[1];
                        payReq.prepayId = result[6];
                        payReq.nonceStr = result[2];
                        // This fixed value must equal the package pair that generateWXStr signs.
                        payReq.packageValue = "Sign=WXPay";
                        payReq.timeStamp = result[5];
                        // 生成签名字符串,MD5加密
                        payReq.sign = generateWXStr(result);
                        // The outcome is not handled here; onStart picks it up through the
                        // application success flag.
                        api.sendReq(payReq);
                    }
                } else if (payModeFlag == ALIPAY_CODE) {
                    // 支付宝支付需在子线程中调用,结果通过handler返回
                    new Thread() {
                        // PayTask.pay blocks until the Alipay flow ends, so it runs off the main
                        // thread.
                        public void run() {
                            String codeUrl = results.getContent();
                            PayTask aliPay = new PayTask(OrderDetailActivity.this);
                            // The true argument asks the SDK to show its loading indicator.
                            String result = aliPay.pay(codeUrl, true);

                            // The raw result goes back through the activity's handler as message
                            // 1, which handleMessage turns into confirm, pending or failure.
                            Message msg = handler.obtainMessage();
                            msg.what = 1;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    }.start();
                } else if (payModeFlag == UNION_PAY) {
                    // 启动支付插件
                    UPPayAssistEx.startPay(OrderDetailActivity.this, null, null, results.getContent(), "00");
                }

            }

            /**
             * 访问失败,展示失败消息
             * @param exception
             */
            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }

    /**
     * 确认支付，完成订单
     */
    public void payConfirm() {
        // Reports the finished payment for this order with the fixed code 102; the screen changes
        // only on success.
        OrderService orderService = new OrderService(this);
        orderService.payFinish(goodsOrder.getGoodsOrderId(), 102, new IService.ServiceCallBack<ApiGoodsOrderReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiGoodsOrderReturn results) {
                // 成功后，跳转至 支付结果的 activity
                Intent intent = new Intent();
                // The order returned by the server, not the local copy, is passed on to the
                // success screen.
                intent.setClass(OrderDetailActivity.this, com.norbelix.dycarpassenger.activity.BookingSuccessActivity.class);
                // 把订单传过去
                intent.putExtra("goodsOrder", results.getResult());
                // Result code 10 is set before finishing so the caller receives it.
                startActivity(intent);

                // 设置result码
                setResult(10);
                // 关闭当前activity
                OrderDetailActivity.this.finish();
                // 设置刷新标识符
                DYCarApplication.isRefreshOrderList = true;
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastLong(exception.getMessage());
                // Error code 10105 sends the user to the login screen, clears the stored user id
                // and login status, and sets loginAgain.
                if (exception.getErrorCode() == 10105) {
                    Intent intent = new Intent(OrderDetailActivity.this, LoginActivity.class);
                    OrderDetailActivity.this.startActivity(intent);
                    // 删除缓存中数据,跳转登陆界面
                    SharedPreferenceUtil.getInstance().putUserId("");
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    DYCarApplication.loginAgain = true;
                }
            }
        });
    }


    /**
     * 传入毫秒时间字符串,返回calendar对象
     */
    public Calendar getCalendar(String timeMillis) {
        // Expects milliseconds since the epoch as decimal text; a null or non-numeric string
        // throws NumberFormatException, which initView's catch absorbs.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(timeMillis));
        return calendar;
    }

    /**
     * 在OrderDetailActivity中重写handler的逻辑,因为支付宝的情况需要重写
     */
    @Override
    public boolean handleMessage(Message message) {
        // 获取支付结果,调用相应的操作
        switch (message.what) {
            // Only message 1, posted by the Alipay thread, is handled here.
            case 1:
                // The raw PayTask result string; PayResult splits out the status and memo.
                String resultInfo = (String) message.obj;
                // 同步返回需要验证的信息
                PayResult payResult = new PayResult(resultInfo);
                // pay完成后会返回一个从支付宝拿到的结果码,返回到 resultStatus 中
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    payConfirm();
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        // A pending result only shows a toast; payConfirm is not called.
                        ToastUtil.toastLong("支付结果确认中");
                    } else {
                        // 其他值就判断为支付失败
                        ToastUtil.toastLong(payResult.getMemo());
                    }
                }
                break;
        }
        // Every message, handled or not, is still passed to the base class, whose return value is
        // used.
        return super.handleMessage(message);
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId) {
        // On success this also asks DYCarApplication.closeActivity to close PayActivity, then
        // finishes with result 10 and raises the refresh flag.
        OrderService orderService = new OrderService(this);
        orderService.cancelGoodsOrder(orderId, new IService.ServiceCallBack<Map>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(Map results) {
                ToastUtil.toastShort("取消订单成功");
                // 关闭相应的activity
                DYCarApplication.closeActivity(PayActivity.class);
                // 设置跳转activity后的返回码
                setResult(10);
                // 关闭当前activity
                OrderDetailActivity.this.finish();
                // 设置刷新标识符
                DYCarApplication.isRefreshOrderList = true;

            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
                // Same 10105 handling as in payConfirm: login screen, cleared stored login state,
                // loginAgain set.
                if (exception.getErrorCode() == 10105) {
                    Intent intent = new Intent(OrderDetailActivity.this, LoginActivity.class);
                    OrderDetailActivity.this.startActivity(intent);
                    // 删除缓存中数据,跳转登陆界面
                    SharedPreferenceUtil.getInstance().putUserId("");
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    DYCarApplication.loginAgain = true;
                }
            }
        });
    }

    /**
     * 查询订单的银联支付结果
     */
    public void getPayState() {
        // 定义支付参数
        PayRequestBodyBean bodyBean = new PayRequestBodyBean();
        // 设置支付参数
        bodyBean.setMerchantAccount("YOUR_MERCHANT_ACCOUNT");
        bodyBean.setCustomerAccount("");
        // A query reuses the pay request shape with trade type query and the descriptive fields
        // empty, so the order number is what identifies the order.
        bodyBean.setTradeType("query");
        bodyBean.setNotifyUrl("");
        bodyBean.setSubject("");
        bodyBean.setTradeProductType("");
        bodyBean.setBody("");
        bodyBean.setAttach("");
        bodyBean.setOpenid("");
        bodyBean.setAppid("");

        PayRequestBodyBean.OrderDetail orderDetail = new PayRequestBodyBean.OrderDetail();
        orderDetail.setOrderNo(goodsOrder.getGoodsOrderId() + "");
        // The amount is 0 in a query; only the order number is filled in.
        orderDetail.setOrderMount("0");
        orderDetail.setFee("0");
        orderDetail.setOldOrderNo("");

        List<PayRequestBodyBean.OrderDetail> orderDetailList = bodyBean.getTradeArray();
        orderDetailList.add(orderDetail);
        bodyBean.setTradeArray(orderDetailList);

        PayService payService = new PayService(this);
        payService.getUnionPayState(bodyBean, new IService.ServiceCallBack<PayResponseBodyBean>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(PayResponseBodyBean results) {
                // Only the exact text success counts as paid and triggers payConfirm; any other
                // result, including null, shows a failure toast.
                String result = results.getResult();
                if ("success".equals(result)) {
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

    /**
     * 生成微信支付时的校验码
     */
    protected String generateWXStr(String[] results) {
        String packageSign;
        String paramsStr = "";
        // Each pair is added only when its part is non-empty, in alphabetical key order appid,
        // noncestr, package, partnerid, prepayid, timestamp, each ending in an ampersand; the
        // indices match those read in pay.
        if (!TextUtils.isEmpty(results[0])) {
            paramsStr += ("appid=" + results[0] + "&");
        }
        if (!TextUtils.isEmpty(results[2])) {
            paramsStr += "noncestr=" + results[2] + "&";
        }
        // The package pair is always present and matches payReq.packageValue.
        paramsStr += "package=Sign=WXPay&";
        if (!TextUtils.isEmpty(results[1])) {
            paramsStr += "partnerid=" + results[1] + "&";
        }
        if (!TextUtils.isEmpty(results[6])) {
            paramsStr += "prepayid=" + results[6] + "&";
        }
        if (!TextUtils.isEmpty(results[5])) {
            paramsStr += "timestamp=" + results[5] + "&";
        }
        // The key pair comes last without a trailing ampersand; parts a,p,n,x,y,t,q give
        // appid=a&noncestr=n&package=Sign=WXPay&partnerid=p&prepayid=q&timestamp=t&key= followed
        // by the API key.
        paramsStr += "key=" + "YOUR_WX_API_KEY";
        // The upper-cased MD5 hex digest of that string becomes payReq.sign.
        packageSign = MD5Util.getMessageDigest(paramsStr).toUpperCase();
        return packageSign;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent, from the UnionPay plugin or elsewhere, triggers a server query; a
        // null intent skips it.
        if (data != null) {
            // The returned data is not read; getPayState decides from the server's answer.
            getPayState();
        }
    }

}
