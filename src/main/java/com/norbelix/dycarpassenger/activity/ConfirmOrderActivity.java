/*
 * Shows a summary of a rental order received as the Intent extra "goodsOrder" and, when submit is
 * tapped, sends that order to the server through OrderService.createGoodsOrder. onCreate inflates
 * the layout, binds views, then initView fills them from the GoodsOrder, its ChooseCarInfoDto and
 * the shared DYCarApplication.basicInfo. Any exception while filling makes submit unclickable. A
 * successful submission opens PayActivity with the server's returned order and closes this screen.
 * Error code 10105 instead clears the stored login and opens LoginActivity.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderReturn;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.OrderService;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;

import java.util.Calendar;

public class ConfirmOrderActivity extends BaseActivity {

    /**
     * These fields are assigned by ButterKnife.bind in onCreate, so they must stay non-private for
     * the binder to reach them.
     */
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
    @Bind(R.id.orderAmount)
    TextView orderAmount;
    @Bind(R.id.prePayAmount)
    TextView prePayAmount;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.confirmOrderTip)
    TextView confirmOrderTip;

    private GoodsOrder goodsOrder;
    private ChooseCarInfoDto chooseCarInfoDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Binding has to follow setContentView because the lookups search the inflated layout.
        // initView comes last since it writes into the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        try {
            // A missing extra yields null, and the next line then throws. The catch below handles
            // that by disabling submit.
            goodsOrder = (GoodsOrder) getIntent().getSerializableExtra("goodsOrder");

            chooseCarInfoDto = goodsOrder.getChooseCarInfoDto();
            // The image address is the model's image path appended to a fixed prefix.
            DYCarApplication.getUtils().display(carImage, "http://images.example"
                    + chooseCarInfoDto.getCarModelImgAdd());
            carName.setText(chooseCarInfoDto.getCarBrandName() + "-" + chooseCarInfoDto.getCarModelName());

            String temp;
            // A cab value of 2 gives "两" and any other value gives "三"; either is joined with "厢"
            // below.
            if (chooseCarInfoDto.getCarCab() == 2) {
                temp = "两";
            } else {
                temp = "三";
            }

            // For example, cab 3, cc 1.6 and 5 seats give "三厢|1.6" plus the CommonUtil.getCarCw
            // text, then "|5座".
            carInfo.setText(temp + "厢" + "|" + chooseCarInfoDto.getCarCc() + CommonUtil.getCarCwStr(chooseCarInfoDto.getCarCw()) + "|" +
                    chooseCarInfoDto.getCarSeatCount() + "座");

            // The collection time arrives as a decimal string of epoch milliseconds. getCalendar
            // turns it into a Calendar in the device's default time zone.
            Calendar getCarCalendar = getCalendar(goodsOrder.getCollectionTime());
            getCarTime.setText(CommonUtil.formatDate(getCarCalendar.get(Calendar.HOUR_OF_DAY) + "") + ":" + CommonUtil.formatDate(getCarCalendar.get(Calendar.MINUTE) + ""));
            // Calendar.MONTH counts from zero, hence the +1, so a date of 5 March prints month 3.
            // The weekday text comes from DAY_OF_WEEK, where Sunday is 1.
            getCarDate.setText(CommonUtil.formatDate((getCarCalendar.get(Calendar.MONTH) + 1) + "")
                    + "-" + CommonUtil.formatDate(getCarCalendar.get(Calendar.DAY_OF_MONTH) + "") + " "
                    + CommonUtil.dayOfWeek(getCarCalendar.get(Calendar.DAY_OF_WEEK)));

            Calendar returnCarCalendar = getCalendar(goodsOrder.getGropOffTime());
            returnCarTime.setText(CommonUtil.formatDate(returnCarCalendar.get(Calendar.HOUR_OF_DAY) + "")
                    + ":" + CommonUtil.formatDate(returnCarCalendar.get(Calendar.MINUTE) + ""));
            returnCarDate.setText(CommonUtil.formatDate((returnCarCalendar.get(Calendar.MONTH) + 1) + "")
                    + "-" + CommonUtil.formatDate(returnCarCalendar.get(Calendar.DAY_OF_MONTH) + "")
                    + " " + CommonUtil.dayOfWeek(returnCarCalendar.get(Calendar.DAY_OF_WEEK)));

            timeInterval.setText(goodsOrder.getRentCount() + "");

            // For collection type 9102, the label is replaced and the free-form collection address
            // is shown. Otherwise the store name appears under the layout's default label.
            if (goodsOrder.getCollectionType() == 9102) {
                getCarShop.setText("送车地址");
                getCarShopName.setText(goodsOrder.getCollectionAddress());
            } else {
                getCarShopName.setText(goodsOrder.getCollectionStoreName());
            }

            // The return side follows the same rule with the drop-off type, address and store
            // name.
            if (goodsOrder.getDropOffType() == 9102) {
                returnCarShop.setText("取车地址");
                returnCarShopName.setText(goodsOrder.getDropOffAddress());
            } else {
                returnCarShopName.setText(goodsOrder.getDropOffStoreName());
            }

            // Rent is the order total minus the charge amount. For example, a total of 500 and a
            // charge of 50 display "￥450.0".
            rentAmount.setText("￥" + (goodsOrder.getOrderAmount() - goodsOrder.getChargeAmount()));
            rentAmountDetail.setText("￥" + goodsOrder.getChooseCarInfoDto().getCarPrice() + " X " + goodsOrder.getRentCount());
            // With no charge, the detail line is hidden but keeps its space (INVISIBLE rather than
            // GONE).
            if (goodsOrder.getChargeAmount() == 0.0) {
                chargeAmountDetail.setVisibility(View.INVISIBLE);
                chargeAmount.setText("￥" + 0.0);
            } else {
                // The multiplier is the charge divided by the home delivery fee, truncated to an
                // int. For example, a charge of 60 with a fee of 30 shows "￥30 X 2".
                chargeAmountDetail.setText("￥" + DYCarApplication.basicInfo.getHomeDeliveryFee() + " X "
                        + ((int) (goodsOrder.getChargeAmount() / DYCarApplication.basicInfo.getHomeDeliveryFee())));
                chargeAmount.setText("￥" + goodsOrder.getChargeAmount());
            }

            orderAmount.setText("￥" + goodsOrder.getOrderAmount());

            // Shows the full order amount without a currency sign.
            prePayAmount.setText(goodsOrder.getOrderAmount() + "");

            // The five basicInfo values fill the resource's format placeholders in this exact
            // order. Reordering either side mismatches the text.
            confirmOrderTip.setText(String.format(getResources().getString(
                    R.string.confirmOrderRealTip),
                    DYCarApplication.basicInfo.getMaximum(),
                    DYCarApplication.basicInfo.getChargeFee(),
                    DYCarApplication.basicInfo.getCarTime(),
                    DYCarApplication.basicInfo.getMinOverTimeAmount(),
                    DYCarApplication.basicInfo.getMinOverTimeNum()));

        } catch (Exception e) {
            // Views filled before the failure keep their values. Because submit is disabled, an
            // order that could not be read is never sent.
            submit.setClickable(false);
            e.printStackTrace();
        }
    }

    /**
     * The order is sent exactly as received in the Intent. The three callbacks report a message,
     * success or error.
     */
    @OnClick(R.id.submit)
    public void submit(View view) {
        OrderService orderService = new OrderService(ConfirmOrderActivity.this);
        orderService.createGoodsOrder(goodsOrder, new IService.ServiceCallBack<ApiGoodsOrderReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastLong(msg);
            }

            @Override
            public void onSuccess(ApiGoodsOrderReturn results) {
                // PayActivity receives the order returned by the server, not the local copy.
                // finish() keeps the back button from reopening this confirmation.
                GoodsOrder resultGoodsOrder = results.getResult();
                Intent i = new Intent(ConfirmOrderActivity.this, PayActivity.class);
                i.putExtra("goodsOrder", resultGoodsOrder);
                startActivity(i);
                finish();
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
                // On error code 10105, the login screen opens, the stored user id is emptied, the
                // loginAgain flag is set, login status is stored as false, and this screen closes.
                if (exception.getErrorCode() == 10105) {
                    Intent i = new Intent(ConfirmOrderActivity.this, LoginActivity.class);
                    startActivity(i);
                    SharedPreferenceUtil.getInstance().putUserId("");
                    DYCarApplication.loginAgain = true;
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    finish();
                }
            }
        });
    }

    /**
     * Long.parseLong throws NumberFormatException for null or non-numeric text. Inside initView,
     * that lands in its catch.
     */
    public Calendar getCalendar(String timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(timeMillis));
        return calendar;
    }
}
