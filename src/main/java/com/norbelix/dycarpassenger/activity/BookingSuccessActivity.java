/*
 * Shows a confirmation of a placed rental order: the amounts, the order id, the car's picture and
 * description, and the pick-up and return times. onCreate inflates the layout, binds the views
 * through ButterKnife and then fills them in initView from a GoodsOrder passed as the "goodsOrder"
 * intent extra. The same object is handed on to OrderDetailActivity when the order-detail view is
 * tapped. Times arrive as millisecond strings; getCalendar turns them into Calendar values, which
 * are then split into hour, minute, month, day and weekday.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.util.CommonUtil;

import java.util.Calendar;

public class BookingSuccessActivity extends BaseActivity {


    /**
     * Set in initView from the launching intent and reused by checkOrderDetail. It stays null if
     * the extra is missing.
     */
    private GoodsOrder goodsOrder;

    @Bind(R.id.orderAmount)
    TextView orderAmount;
    @Bind(R.id.deposit)
    TextView deposit;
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_success);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initView, which writes to them.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.orderDetail)
    public void checkOrderDetail() {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // Passes on the same Serializable order this screen received, so the detail screen works
        // from the same order data.
        intent.putExtra("goodsOrder", goodsOrder);
        startActivity(intent);
    }

    private void initView() {
        goodsOrder = (GoodsOrder) getIntent().getSerializableExtra("goodsOrder");
        // Any exception in this block, such as a missing order, null car info or a time string
        // that is not a number, is only printed. The remaining views keep their layout contents,
        // so the screen still opens partly filled.
        try {
            //基本信息
            if (DYCarApplication.basicInfo != null) {
                // The deposit is computed from the car price together with the application-wide
                // basic info, so without that info the deposit view is left unchanged.
                deposit.setText("￥" + CommonUtil.getDeposit(goodsOrder.getChooseCarInfoDto().getCarPrice(), DYCarApplication.basicInfo));
            }
            ChooseCarInfoDto chooseCarInfoDto = goodsOrder.getChooseCarInfoDto();
            orderAmount.setText("￥" + goodsOrder.getOrderAmount());
            goodsOrderId.setText("" + goodsOrder.getGoodsOrderId());
            DYCarApplication.getUtils().display(carImage, "http://cars.example"+chooseCarInfoDto.getCarModelImgAdd());
            carName.setText(chooseCarInfoDto.getCarBrandName() + "-" + chooseCarInfoDto.getCarModelName());
            // A cab value of 2 gives "两" and any other value gives "三". For example, cab 2 with 5
            // seats gives "两厢|", then the cc value and the getCarCw text, then "|5座".
            String cabText = chooseCarInfoDto.getCarCab() == 2 ? "两" : "三";
            carInfo.setText(cabText + "厢|" + chooseCarInfoDto.getCarCc() + CommonUtil.getCarCwStr(chooseCarInfoDto.getCarCw())
                    + "|" + chooseCarInfoDto.getCarSeatCount() + "座");
            //提车时间
            Calendar collectionCalendar = getCalendar(goodsOrder.getCollectionTime());
            // Hour and minute come from the 24-hour field in the device's default time zone, and
            // each part is formatted separately before being joined with a colon.
            getCarTime.setText(CommonUtil.formatDate(""+collectionCalendar.get(Calendar.HOUR_OF_DAY)) +
                    ":" + CommonUtil.formatDate(""+collectionCalendar.get(Calendar.MINUTE)));
            // Calendar.MONTH is zero-based, so 1 is added: January, stored as 0, shows as 1. The
            // weekday text comes from CommonUtil.dayOfWeek.
            getCarDate.setText(CommonUtil.formatDate(""+(collectionCalendar.get(Calendar.MONTH)+1)) + "-" +
                    CommonUtil.formatDate(""+collectionCalendar.get(Calendar.DAY_OF_MONTH)) + " " +
                    CommonUtil.dayOfWeek(collectionCalendar.get(Calendar.DAY_OF_WEEK)));
            //还车时间
            Calendar gropOffCalendar = getCalendar(goodsOrder.getGropOffTime());
            returnCarTime.setText(CommonUtil.formatDate(""+gropOffCalendar.get(Calendar.HOUR_OF_DAY)) +
                    ":" + CommonUtil.formatDate(""+gropOffCalendar.get(Calendar.MINUTE)));
            returnCarDate.setText(CommonUtil.formatDate(""+(gropOffCalendar.get(Calendar.MONTH)+1)) + "-" +
                    CommonUtil.formatDate(""+gropOffCalendar.get(Calendar.DAY_OF_MONTH)) + " " +
                    CommonUtil.dayOfWeek(gropOffCalendar.get(Calendar.DAY_OF_WEEK)));
            //时间间隔
            timeInterval.setText(""+goodsOrder.getRentCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a string of epoch milliseconds into a Calendar in the default time zone and locale. A
     * null or non-numeric string makes Long.parseLong throw NumberFormatException, which the catch
     * in initView absorbs.
     */
    public Calendar getCalendar(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(time));
        return calendar;
    }

}
