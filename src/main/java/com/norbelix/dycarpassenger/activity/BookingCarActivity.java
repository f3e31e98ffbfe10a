/*
 * Lets a passenger book a car by choosing pickup and return points, each either a store or a door
 * address, picking times and submitting. initView fills in default times, reads the store and
 * optional car info from the starting intent, and wires the two switches that decide which kind of
 * point each side uses. onClick opens the matching chooser, and onActivityResult stores its result
 * in the selection fields. The two Calendar fields hold the chosen times: text watchers recompute
 * the rental-day count from them, and chooseCar validates the selections into a GoodsOrder, then
 * sends it to one of two services depending on whether car info was supplied.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiBasicReturn;
import com.norbelix.dycarpassenger.bean.ApiChooseCarInfoListReturn;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderReturn;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.bean.Store;
import com.norbelix.dycarpassenger.domain.MyPoiItem;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.BasicService;
import com.norbelix.dycarpassenger.service.ChooseCarService;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.OrderService;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.DateTimePickDialogUtil;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 预约用车
 */
public class BookingCarActivity extends BaseActivity {

    @Bind(R.id.getCar)                              TextView getCar;                        //取车地点
    @Bind(R.id.returnCar)                           TextView returnCar;                     //还车地点
    @Bind(R.id.deliverToDoor)                       SwitchButton deliverToDoor;             //送车上门
    @Bind(R.id.getToDoor)                           SwitchButton getToDoor;                 //上门取车
    @Bind(R.id.timeInterval)                        TextView timeInterval;                  //租车天数
    @Bind(R.id.getCarDate)                          public TextView getCarDate;             //取车日期
    @Bind(R.id.getCarTime)                          public TextView getCarTime;             //取车时间
    @Bind(R.id.returnCarDate)                       public TextView returnCarDate;          //还车日期
    @Bind(R.id.returnCarTime)                       public TextView returnCarTime;          //还车时间
    @Bind(R.id.submit)                              Button submit;                          //确认预约
    @Bind(R.id.bookingCarTip)                       TextView bookingCarTip;                 //预约用车提示

    /**
     * Mirror the two switches: true means that side is a door address chosen in
     * ChooseAddressActivity, false means a store chosen in ChooseShopActivity; onClick reads them
     * to pick the chooser.
     */
    private boolean getCarFlag = false;
    private boolean returnCarFlag = false;

    /**
     * Hold the selected pickup and return instants; chooseCar formats these, not the TextViews,
     * into the order, and the setters further down replace them wholesale.
     */
    public Calendar getCarCalendar = Calendar.getInstance();
    public Calendar returnCarCalendar = Calendar.getInstance();

    private MyPoiItem getCarPoiItem;                        //送车地址
    private MyPoiItem returnCarPoiItem;                     //取车地址

    /**
     * Set from the starting intent and replaced by store-chooser results; with the matching switch
     * off, chooseCar requires it to be non-null.
     */
    private Store getCarStore;
    private Store returnCarStore;

    /**
     * Overwritten in initView by the intent's carInfo extra, which may be null; null selects the
     * search flow in chooseCar, non-null the direct order flow.
     */
    private ChooseCarInfoDto carInfoDto = new ChooseCarInfoDto();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_car);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        // Runs before the watchers are attached, so the initial default texts do not compute the
        // day count; it is first computed on a later text change.
        initDateTime();

        // Each watcher recomputes the day count from both calendars whenever any of the four date
        // or time texts changes.
        getCarDate.addTextChangedListener(new MyTextWatcher());
        getCarTime.addTextChangedListener(new MyTextWatcher());
        returnCarDate.addTextChangedListener(new MyTextWatcher());
        returnCarTime.addTextChangedListener(new MyTextWatcher());

        // Both sides start from the same selectedStore extra, so pickup and return default to the
        // same store object.
        getCarStore = (Store) getIntent().getSerializableExtra("selectedStore");
        returnCarStore = (Store) getIntent().getSerializableExtra("selectedStore");

        // Non-null car info means a specific car was already chosen, so the button confirms an
        // order rather than searching.
        carInfoDto = (ChooseCarInfoDto) getIntent().getSerializableExtra("carInfo");
        if (carInfoDto != null) {
            submit.setText("确认订单");
        }

        if (getCarStore != null) {
            getCar.setText(getCarStore.getStoreName());
        }
        if (returnCarStore != null) {
            returnCar.setText(returnCarStore.getStoreName());
        }

        // Switching on shows the door-address label, or the chosen address title once one exists;
        // switching off restores the store label or store name. Neither the address nor the store
        // is cleared, so toggling back shows the earlier choice again.
        deliverToDoor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (deliverToDoor.isChecked()) {
                    getCar.setText("送车地址");
                    getCarFlag = true;
                    if (getCarPoiItem != null) {
                        getCar.setText(getCarPoiItem.getTitle());
                    }
                } else {
                    getCar.setText("取车门店");
                    getCarFlag = false;
                    if (getCarStore != null) {
                        getCar.setText(getCarStore.getStoreName());
                    }
                }
            }
        });

        // Same scheme for the return side, using returnCarPoiItem and returnCarStore.
        getToDoor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (getToDoor.isChecked()) {
                    returnCar.setText("取车地址");
                    returnCarFlag = true;
                    if (returnCarPoiItem != null) {
                        returnCar.setText(returnCarPoiItem.getTitle());
                    }
                } else {
                    returnCar.setText("还车门店");
                    returnCarFlag = false;
                    if (returnCarStore != null) {
                        returnCar.setText(returnCarStore.getStoreName());
                    }
                }
            }
        });


        // Loads shared settings asynchronously; the tip text is filled in only once the call
        // succeeds.
        getBasicInfo();
    }


    @OnClick({R.id.getCarLayout, R.id.returnCarLayout,
            R.id.chooseGetCarTime, R.id.chooseReturnCarTime, R.id.submit})
    public void onClick(View view) {

        Intent intent = new Intent();

        // Request codes pair with onActivityResult: 1 and 2 for pickup and return addresses, 6 and
        // 7 for pickup and return stores.
        switch (view.getId()) {
            case R.id.getCarLayout:
                if (getCarFlag) {
                    intent.setClass(this, ChooseAddressActivity.class);
                    intent.putExtra("addressType", 1);
                    startActivityForResult(intent, 1);
                } else {
                    intent.setClass(this, ChooseShopActivity.class);
                    intent.putExtra("fromWhere", "BOOKING_CAR");
                    intent.putExtra("carInfo", carInfoDto);
                    startActivityForResult(intent, 6);
                }
                break;

            case R.id.returnCarLayout:
                if (returnCarFlag) {
                    intent.setClass(this, ChooseAddressActivity.class);
                    intent.putExtra("addressType", 2);
                    startActivityForResult(intent, 2);
                } else {
                    intent.setClass(this, ChooseShopActivity.class);
                    intent.putExtra("fromWhere", "BOOKING_CAR");
                    intent.putExtra("carInfo", carInfoDto);
                    // Only the return-store request carries isReturnCar; the pickup-store request
                    // is otherwise identical.
                    intent.putExtra("isReturnCar", true);
                    startActivityForResult(intent, 7);
                }
                break;

            case R.id.chooseGetCarTime:
                // The picker gets the current calendar formatted by the one-argument
                // formatCalendar and the two TextViews to update; the boolean is true for pickup
                // and false for return.
                DateTimePickDialogUtil getCarTimePicker = new DateTimePickDialogUtil(this, formatCalendar(getCarCalendar));
                getCarTimePicker.dateTimePicKDialog(this, getCarDate, getCarTime, true);
                break;

            case R.id.chooseReturnCarTime:
                DateTimePickDialogUtil returnCarTimePicker = new DateTimePickDialogUtil(this, formatCalendar(returnCarCalendar));
                returnCarTimePicker.dateTimePicKDialog(this, returnCarDate, returnCarTime, false);
                break;

            case R.id.submit:
                chooseCar();
                break;
        }
    }



    /**
     * Validates pickup, then return, and at the first missing selection shows a toast and returns,
     * so nothing is sent until both sides are set.
     */
    private void chooseCar() {
        final GoodsOrder goodsOrder = new GoodsOrder();

        if (deliverToDoor.isChecked()) {
            if (getCarPoiItem == null) {
                ToastUtil.toastShort("请选择送车地址");
                return;
            } else {
                // Door-address pickup uses type 9102 with the address's coordinates and title; the
                // store branch uses 9101 with only the store id.
                goodsOrder.setCollectionType(9102);
                // Keeps the first four digits of the area code and appends 00, e.g. adCode 310115
                // becomes city code 310100.
                goodsOrder.setCollectionCityCode(getCarPoiItem.getAdCode().substring(0, 4) + "00");
                goodsOrder.setCollectionAddrLatitude(getCarPoiItem.getLatLonPoint().getLatitude());
                goodsOrder.setCollectionAddrLongitude(getCarPoiItem.getLatLonPoint().getLongitude());
                goodsOrder.setCollectionAddress(getCarPoiItem.getTitle());
            }
        } else {
            if (getCarStore == null) {
                ToastUtil.toastShort("请选择取车门店");
                return;
            } else {
                goodsOrder.setCollectionType(9101);
                goodsOrder.setCollectionStoreId(getCarStore.getStoreId());
            }
        }

        if (getToDoor.isChecked()) {
            if (returnCarPoiItem == null) {
                ToastUtil.toastShort("请选择取车地址");
                return;
            } else {
                goodsOrder.setDropOffType(9102);
                goodsOrder.setDropOffCityCode(returnCarPoiItem.getAdCode().substring(0, 4) + "00");
                goodsOrder.setDropOffAddrLatitude(returnCarPoiItem.getLatLonPoint().getLatitude());
                goodsOrder.setDropOffAddrLongitude(returnCarPoiItem.getLatLonPoint().getLongitude());
                goodsOrder.setDropOffAddress(returnCarPoiItem.getTitle());
            }
        } else {
            if (returnCarStore == null) {
                ToastUtil.toastShort("请选择还车门店");
                return;
            } else {
                goodsOrder.setDropOffType(9101);
                goodsOrder.setDropOffStoreId(returnCarStore.getStoreId());
            }
        }

        // Times come from the calendars, not the texts, e.g. a pickup at 9:05 in the morning gives
        // a string ending in 09:05:00 after a yyyy-MM-dd date part.
        goodsOrder.setCollectionTimeStr(formatCalendar(getCarCalendar, "yyyy-MM-dd HH:mm:ss"));
        goodsOrder.setGropOffTimeStr(formatCalendar(returnCarCalendar, "yyyy-MM-dd HH:mm:ss"));

        // Car fields are copied only when car info was supplied; the null check that follows then
        // decides which service receives the same order.
        if (carInfoDto != null) {
            goodsOrder.setCarBrand(carInfoDto.getCarBrandId());
            goodsOrder.setCarModel(carInfoDto.getCarModelId());
            goodsOrder.setCarCw(carInfoDto.getCarCw());
            goodsOrder.setCarCc(carInfoDto.getCarCc());
            goodsOrder.setCarSeatCount(carInfoDto.getCarSeatCount());
            goodsOrder.setCarCab(carInfoDto.getCarCab());
        }

        if (carInfoDto == null) {
            chooseCarNormal(goodsOrder);
        } else {
            chooseCarByCarInfo(goodsOrder);
        }
    }

    private void chooseCarNormal(final GoodsOrder goodsOrder) {
        // Disabled while the request runs so repeated taps send only one request; each callback
        // re-enables it.
        submit.setEnabled(false);
        OrderService orderService = new OrderService(this);
        orderService.chooseCar(true, goodsOrder, new IService.ServiceCallBack<ApiChooseCarInfoListReturn>() {

            @Override
            public void onMessage(String msg) {
                submit.setEnabled(true);
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiChooseCarInfoListReturn results) {
                submit.setEnabled(true);
                if (results.getResult() != null && results.getResult().size() != 0) {
                    // The order takes its store ids from the first result, replacing any store id
                    // set in chooseCar, before going to the car list together with all results.
                    goodsOrder.setCollectionStoreId(results.getResult().get(0).getCollectionStorId());
                    goodsOrder.setDropOffStoreId(results.getResult().get(0).getDropOffStoreId());

                    Intent intent = new Intent();
                    intent.setClass(BookingCarActivity.this, CarListActivity.class);
                    intent.putExtra("carList", (Serializable)results.getResult());
                    intent.putExtra("goodsOrder", goodsOrder);
                    startActivity(intent);
                } else {
                    ToastUtil.toastLong("没有符合条件的车辆");
                }
            }

            @Override
            public void onError(ServiceError exception) {
                submit.setEnabled(true);
                ToastUtil.toastShort(exception.getMessage());

                // Error code 10105 additionally clears the stored user id and login status, sets
                // loginAgain and opens LoginActivity; other errors only show their message.
                if (exception.getErrorCode() == 10105) {
                    Intent intent = new Intent(BookingCarActivity.this, LoginActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.getInstance().putUserId("");
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    DYCarApplication.loginAgain = true;
                }
            }
        });
    }


    /**
     * Used when car info came in: sends the order to ChooseCarService and, on a non-null result,
     * opens ConfirmOrderActivity with the order the server returned; a null result only re-enables
     * the button.
     */
    private void chooseCarByCarInfo(GoodsOrder goodsOrder) {
        submit.setEnabled(false);
        ChooseCarService chooseCarService = new ChooseCarService(this);
        chooseCarService.chooseCar(goodsOrder, new IService.ServiceCallBack<ApiGoodsOrderReturn>() {
            @Override
            public void onMessage(String msg) {
                submit.setEnabled(true);
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiGoodsOrderReturn results) {
                submit.setEnabled(true);
                if (results.getResult() != null) {
                    Intent intent = new Intent(BookingCarActivity.this, ConfirmOrderActivity.class);
                    intent.putExtra("goodsOrder", results.getResult());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(ServiceError exception) {
                submit.setEnabled(true);
                ToastUtil.toastShort(exception.getMessage());

                // Same session handling as in chooseCarNormal for error code 10105.
                if (exception.getErrorCode() == 10105) {
                    Intent intent = new Intent(BookingCarActivity.this, LoginActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.getInstance().putUserId("");
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    DYCarApplication.loginAgain = true;
                }
            }
        });
    }



    /***
     * 获取公共信息
     */
    private void getBasicInfo() {
        BasicService basicService = new BasicService(this);
        basicService.getBasicInfo(new IService.ServiceCallBack<ApiBasicReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiBasicReturn results) {
                // Stored in a static application field, shared beyond this activity; the tip
                // passes the home-delivery fee as both format arguments of the string resource.
                DYCarApplication.basicInfo = results.getResult();

                bookingCarTip.setText(String.format(getResources().getString(R.string.bookingCarRealTip),
                        DYCarApplication.basicInfo.getHomeDeliveryFee(),
                        DYCarApplication.basicInfo.getHomeDeliveryFee()));
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }




    /**
     * Sets pickup to now, with minutes adjusted by CommonUtil.getTenMinute, plus 30 minutes, and
     * return to exactly 24 hours after pickup, so the default span counts as one day; e.g. if the
     * adjusted time is 10:20, pickup is 10:50 and return is 10:50 the next day.
     */
    public void initDateTime() {
        getCarCalendar = Calendar.getInstance();
        int minute = getCarCalendar.get(Calendar.MINUTE);
        getCarCalendar.set(Calendar.MINUTE, CommonUtil.getTenMinute(minute));  //设置为最近十分钟整数

        // Seconds and milliseconds of the current time are not cleared, so both instants keep them
        // even though the texts show only hours and minutes.
        getCarCalendar.setTimeInMillis(getCarCalendar.getTimeInMillis() + 1000 * 60 * 30);
        // returnCarCalendar is changed in place here, while getCarCalendar was replaced with a new
        // instance above.
        returnCarCalendar.setTimeInMillis(getCarCalendar.getTimeInMillis() + 1000 * 60 * 60 * 24);

        // These locals shadow the TextView fields, which is why the setText calls go through this.
        String getCarDate = CommonUtil.formatDate(getCarCalendar.get(Calendar.MONTH) + 1 + "")
                + "-" + CommonUtil.formatDate(getCarCalendar.get(Calendar.DAY_OF_MONTH) + "");
        String getCarTime = CommonUtil.dayOfWeek(getCarCalendar.get(Calendar.DAY_OF_WEEK)) + " "
                + CommonUtil.formatDate(getCarCalendar.get(Calendar.HOUR_OF_DAY) + "") + ":"
                + CommonUtil.formatDate(getCarCalendar.get(Calendar.MINUTE) + "");

        String returnCarDate = CommonUtil.formatDate(returnCarCalendar.get(Calendar.MONTH) + 1 + "")
                + "-" + CommonUtil.formatDate(returnCarCalendar.get(Calendar.DAY_OF_MONTH) + "");
        String returnCarTime = CommonUtil.dayOfWeek(returnCarCalendar.get(Calendar.DAY_OF_WEEK)) + " "
                + CommonUtil.formatDate(returnCarCalendar.get(Calendar.HOUR_OF_DAY) + "") + ":"
                + CommonUtil.formatDate(returnCarCalendar.get(Calendar.MINUTE) + "");

        this.getCarDate.setText(getCarDate);
        this.getCarTime.setText(getCarTime);
        this.returnCarDate.setText(returnCarDate);
        this.returnCarTime.setText(returnCarTime);
    }



    /**
     * Ignores the changed text and recomputes from the calendar fields, so callers must update a
     * calendar before changing its text.
     */
    class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                long getCarMillis = getCarCalendar.getTimeInMillis();
                long returnCarMillis = returnCarCalendar.getTimeInMillis();

                long rentMillis = returnCarMillis - getCarMillis;
                // Whole days are truncated, then adjusted: under one day counts as 1, and from one
                // day up a remainder over one hour adds a day. E.g. 24 h gives 1, exactly 25 h
                // gives 1, 25.5 h gives 2, 3 days 2 h gives 4.
                int rentDays = (int) (rentMillis / (1000 * 60 * 60 * 24));
                if (rentDays == 0) {
                    rentDays = 1;
                } else if (rentDays == 1) {
                    if (rentMillis % (1000 * 60 * 60 * 24) > 1000 * 60 * 60) {
                        rentDays = 2;
                    }
                } else if (rentDays > 1) {
                    if (rentMillis % (1000 * 60 * 60 * 24) > 1000 * 60 * 60) {
                        rentDays++;
                    }
                }

                // Counts of 999 or more are shown as N.
                timeInterval.setText(rentDays < 999 ? "" + rentDays : "N");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Assigns the calendar before setting the texts, so the watcher runs triggered by both setText
     * calls read the new return time.
     */
    public void setReturnCarCalendar(Calendar returnCarCalendar) {
        this.returnCarCalendar = returnCarCalendar;
        returnCarDate.setText(CommonUtil.formatDate((returnCarCalendar.get(Calendar.MONTH) + 1) + "") + "-" + CommonUtil.formatDate(returnCarCalendar.get(Calendar.DAY_OF_MONTH) + ""));
        returnCarTime.setText(CommonUtil.dayOfWeek(returnCarCalendar.get(Calendar.DAY_OF_WEEK)) + " " + CommonUtil.formatDate(returnCarCalendar.get(Calendar.HOUR_OF_DAY) + "") + ":" + CommonUtil.formatDate(returnCarCalendar.get(Calendar.MINUTE) + ""));
    }

    /**
     * Same order for pickup; each of the two text changes re-runs the day count.
     */
    public void setGetCarCalendar(Calendar getCarCalendar) {
        this.getCarCalendar = getCarCalendar;
        getCarDate.setText(CommonUtil.formatDate((getCarCalendar.get(Calendar.MONTH) + 1) + "") + "-" + CommonUtil.formatDate(getCarCalendar.get(Calendar.DAY_OF_MONTH) + ""));
        getCarTime.setText(CommonUtil.dayOfWeek(getCarCalendar.get(Calendar.DAY_OF_WEEK)) + " " + CommonUtil.formatDate(getCarCalendar.get(Calendar.HOUR_OF_DAY) + "") + ":" + CommonUtil.formatDate(getCarCalendar.get(Calendar.MINUTE) + ""));
    }


    /**
     * Builds the picker's initial text with 年, 月 and 日 separators and unpadded numbers, e.g.
     * minute 5 is written as 5, not 05.
     */
    public String formatCalendar(Calendar calendar) {
        return calendar.get(Calendar.YEAR) + "年" + calendar.get(Calendar.MONTH) + "月"
                + calendar.get(Calendar.DAY_OF_MONTH) + "日 " + calendar.get(Calendar.HOUR_OF_DAY) + ":"
                + calendar.get(Calendar.MINUTE);

    }

    /**
     * Creates a new formatter on each call, using the default locale and time zone; chooseCar
     * passes yyyy-MM-dd HH:mm:ss.
     */
    public String formatCalendar(Calendar calendar, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        return formatter.format(calendar.getTime());
    }






    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 地址选择页以结果码 0 返回
        if (resultCode == RESULT_CANCELED) {
            // RESULT_CANCELED also arrives when the user backs out without choosing; a null intent
            // or missing extra throws inside the try, is only printed, and the label stays
            // unchanged.
            switch (requestCode) {
                case 1:
                    try {
                        getCarPoiItem = data.getParcelableExtra("selectedItem");
                        getCar.setText(getCarPoiItem.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        returnCarPoiItem = data.getParcelableExtra("selectedItem");
                        returnCar.setText(returnCarPoiItem.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // 门店选择页以结果码 5 返回
        if (resultCode == 5) {
            // Store results count only with result code 5; the cast expects a Store under
            // selectedStore, and any failure is printed and leaves the label as it was.
            switch (requestCode) {
                case 6:
                    try {
                        getCarStore = (Store) data.getSerializableExtra("selectedStore");
                        getCar.setText(getCarStore.getStoreName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 7:
                    try {
                        returnCarStore = (Store) data.getSerializableExtra("selectedStore");
                        returnCar.setText(returnCarStore.getStoreName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

}
