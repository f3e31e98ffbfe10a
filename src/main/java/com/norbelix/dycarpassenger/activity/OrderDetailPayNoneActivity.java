/*
 * Shows the details of a car rental order that has not been paid yet, and lets the user leave the
 * screen or cancel the order. onCreate inflates the layout, binds the view fields and calls
 * initView. initView reads the GoodsOrder passed in the intent under "goodsOrder" and fills the
 * labels from it and from the application-wide basicInfo. The order is kept in a field because a
 * confirmed cancellation needs its id. On a successful cancel the pay screen and this screen are
 * closed; on one error code the user is sent to log in.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.OrderService;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;

import java.util.Calendar;
import java.util.Map;

public class OrderDetailPayNoneActivity extends BaseActivity {
    @Bind(R.id.empowerAmount)
    TextView empowerAmount;
    @Bind(R.id.orderAmount)
    TextView orderAmount;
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
    @Bind(R.id.getCarShop)
    TextView getCarShop;
    @Bind(R.id.returnCarShop)
    TextView returnCarShop;
    @Bind(R.id.getCarShopName)
    TextView getCarShopName;
    @Bind(R.id.returnCarShopName)
    TextView returnCarShopName;
    @Bind(R.id.rentAmountDetail)
    TextView rentAmountDetail;
    @Bind(R.id.rentAmount)
    TextView rentAmount;
    @Bind(R.id.chargeAmountDetail)
    TextView chargeAmountDetail;
    @Bind(R.id.chargeAmount)
    TextView chargeAmount;
    @Bind(R.id.orderAmount2)
    TextView orderAmount2;
    /**
     * Set in initView and read again when cancellation is confirmed; if the intent lacks the extra
     * it stays null, initView's first use of it throws into the catch, and the views keep their
     * layout text.
     */
    private GoodsOrder goodsOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow setContentView so the binder finds the views in this layout, and
        // initView needs those fields filled.
        setContentView(R.layout.activity_order_detail_pay_none);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Any exception, such as a missing order or a time string that is not a number, is caught
        // here, and the views after the failing step keep their layout text.
        try {
            goodsOrder = (GoodsOrder) getIntent().getSerializableExtra("goodsOrder");
            // The deposit line is filled only once basicInfo has been loaded;
            // CommonUtil.getDeposit derives the amount from the car price and basicInfo.
            if (DYCarApplication.basicInfo != null) {
                empowerAmount.setText(String.format(getResources().getString(R.string.empowerAmount), CommonUtil.getDeposit(goodsOrder.getChooseCarInfoDto().getCarPrice(), DYCarApplication.basicInfo)));

            }
            ChooseCarInfoDto carInfoDto = goodsOrder.getChooseCarInfoDto();
            orderAmount.setText("￥" + goodsOrder.getOrderAmount());
            goodsOrderId.setText(goodsOrder.getGoodsOrderId() + "");
            /*加载图片*/
            DYCarApplication.getUtils().
                    display(carImage, "http://pictures.example" + carInfoDto.getCarModelImgAdd());
            carName.setText(carInfoDto.getCarBrandName() + "-" + carInfoDto.getCarModelName());
            String temp;
            // A carCab of 2 gives "两" (two) before "厢", and any other value gives "三" (three); for
            // example, carCab 2 with 5 seats reads "两厢|" then cc and the getCarCwStr text, then
            // "|5座".
            if (carInfoDto.getCarCab() == 2) {
                temp = "两";
            } else {
                temp = "三";
            }
            carInfo.setText(temp + "厢|" + carInfoDto.getCarCc()
                    + CommonUtil.getCarCwStr(carInfoDto.getCarCw()) + "|" +
                    carInfoDto.getCarSeatCount() + "座");
            timeInterval.setText(goodsOrder.getRentCount() + "");
            // Times arrive as millisecond timestamp strings, and getCalendar turns them into
            // calendar fields for display.
            Calendar getCarCalendar = getCalendar(goodsOrder.getCollectionTime());
            getCarTime.setText(CommonUtil.formatDate(getCarCalendar.get(Calendar.HOUR_OF_DAY) + "") + ":" +
                    CommonUtil.formatDate(getCarCalendar.get(Calendar.MINUTE) + ""));
            // Calendar.MONTH counts from zero, hence the +1: a January timestamp gives 0 + 1 = 1
            // before formatDate is applied.
            getCarDate.setText(CommonUtil.formatDate((getCarCalendar.get(Calendar.MONTH) + 1) + "") +
                    "-" + CommonUtil.formatDate(getCarCalendar.get(Calendar.DAY_OF_MONTH) + "") +
                    " " + CommonUtil.dayOfWeek(getCarCalendar.get(Calendar.DAY_OF_WEEK)));
            Calendar returnCarCalendar = getCalendar(goodsOrder.getGropOffTime());
            returnCarTime.setText(CommonUtil.formatDate(returnCarCalendar.get(Calendar.HOUR_OF_DAY) + "") + ":" +
                    CommonUtil.formatDate(returnCarCalendar.get(Calendar.MINUTE) + ""));
            returnCarDate.setText(CommonUtil.formatDate((returnCarCalendar.get(Calendar.MONTH) + 1) + "") +
                    "-" + CommonUtil.formatDate(returnCarCalendar.get(Calendar.DAY_OF_MONTH) + "") +
                    " " + CommonUtil.dayOfWeek(returnCarCalendar.get(Calendar.DAY_OF_WEEK)));

            // When the collection type equals 9102, the label is replaced and the free-form
            // address is shown; otherwise the layout's label stays and the store name is shown.
            if (goodsOrder.getCollectionType() == 9102) {
                getCarShop.setText("送车地址");
                getCarShopName.setText(goodsOrder.getCollectionAddress());
            } else {
                getCarShopName.setText(goodsOrder.getCollectionStoreName());
            }
            // Drop-off follows the same rule, using the drop-off type, address and store name.
            if (goodsOrder.getDropOffType() == 9102) {
                returnCarShop.setText("取车地址");
                returnCarShopName.setText(goodsOrder.getDropOffAddress());

            } else {
                returnCarShopName.setText(goodsOrder.getDropOffStoreName());
            }

            // Rent is derived as the order amount minus the delivery charge: an order of 350 with
            // a charge of 100 shows 250.
            rentAmount.setText("￥" + (goodsOrder.getOrderAmount() - goodsOrder.getChargeAmount()));
            // Shows the price and rent count only as text, such as "￥100 X 3"; no product is
            // computed here.
            rentAmountDetail.setText("￥" + goodsOrder.getChooseCarInfoDto().getCarPrice() + " X " + goodsOrder.getRentCount());
            //显示时判断是否有送车费用
            if (goodsOrder.getChargeAmount() == 0.0) {
                // INVISIBLE rather than GONE keeps the detail's space in the layout, and the
                // charge total is shown as a fixed zero.
                chargeAmountDetail.setVisibility(View.INVISIBLE);
                chargeAmount.setText("￥0.0");
            } else {
                // The multiplier is the charge divided by the per-trip fee, truncated by the int
                // cast. For example, a fee of 50.0 and a charge of 100.0 show "￥50.0 X 2", and a
                // charge of 120.0 would also show X 2. Like the deposit, it is filled only once
                // basicInfo is loaded.
                if (DYCarApplication.basicInfo != null) {
                    chargeAmountDetail.setText("￥" + DYCarApplication.basicInfo.getHomeDeliveryFee() +
                            " X " + (int) (goodsOrder.getChargeAmount() / DYCarApplication.basicInfo.getHomeDeliveryFee()));
                }
                chargeAmount.setText("￥" + goodsOrder.getChargeAmount());
            }

            // orderAmount2 repeats the same total that was set on orderAmount above.
            orderAmount2.setText("￥" + goodsOrder.getOrderAmount());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.payConfirm, R.id.cancelOrder})
    public void onClick(View v) {
        // Both buttons reach this method through the binder, so the view id decides the action.
        switch (v.getId()) {
            case R.id.payConfirm:
                // Confirming only closes this screen; no payment call is made here.
                finish();
                break;
            case R.id.cancelOrder:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确认取消订单吗?");
                // The order id is read from goodsOrder only when the user confirms, turned into
                // text by appending an empty string.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder(goodsOrder.getGoodsOrderId() + "");
                    }
                });
                // A null listener on the negative button just dismisses the dialog.
                builder.setNegativeButton("放弃", null);
                builder.show();
                break;
        }
    }

    /**
     * 获取时间；
     *
     * @param time 毫秒时间戳
     * @return 返回对应的时间
     */
    public Calendar getCalendar(String time) {
        // getInstance uses the device's default time zone, so the hours shown depend on that
        // setting.
        Calendar calendar = Calendar.getInstance();
        // Long.parseLong throws NumberFormatException for null or non-numeric text, and initView's
        // catch absorbs it.
        calendar.setTimeInMillis(Long.parseLong(time));
        return calendar;
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String goodId) {
        // A new service is created for each cancellation, and the result comes back through the
        // callback below.
        OrderService orderService = new OrderService(this);
        orderService.cancelGoodsOrder(goodId, new IService.ServiceCallBack<Map>() {
            @Override
            public void onMessage(String message) {
                // Whatever message the service passes is shown as a short toast.
                ToastUtil.toastShort(message);
            }

            @Override
            public void onSuccess(Map data) {
                ToastUtil.toastShort("取消订单成功");
                // Any open PayActivity is closed as well, so that screen is not left behind for a
                // cancelled order.
                DYCarApplication.closeActivity(PayActivity.class);
                finish();
            }

            @Override
            public void onError(ServiceError error) {
                ToastUtil.toastShort(error.getMessage());
                // Error code 10105 also opens the login screen, clears the stored user id, marks
                // the user logged out and sets loginAgain; other errors only show the toast, and
                // this screen stays open in both cases.
                if (error.getErrorCode() == 10105) {
                    Intent intent = new Intent(OrderDetailPayNoneActivity.this, LoginActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.getInstance().putUserId("");
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    DYCarApplication.loginAgain = true;
                }
            }
        });
    }

}
