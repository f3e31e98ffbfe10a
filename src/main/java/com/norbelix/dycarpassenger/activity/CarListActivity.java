/*
 * Shows the candidate cars for a goods order, lets the user flip the price sort, and submits the
 * chosen car. initView reads the car list and the order from the launching intent and wires up the
 * adapter. sort() toggles sortFlag and calls carList(), which asks OrderService for the list in
 * the new direction and swaps it into the adapter. Tapping a row copies that car's fields into
 * goodsOrder and passes it to chooseCar(), which on success opens ConfirmOrderActivity with the
 * server's order. Both server calls answer error code 10105 by opening LoginActivity and clearing
 * the stored login.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.adapter.CarListAdapter;
import com.norbelix.dycarpassenger.bean.ApiChooseCarInfoListReturn;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderReturn;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.OrderService;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.norbelix.dycarpassenger.view.CarListDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆列表
 */
public class CarListActivity extends BaseActivity {
    @Bind(R.id.sortText)
    TextView sortText;
    @Bind(R.id.carList)
    RecyclerView carList;
    @Bind(R.id.sortArrow)
    ImageView sortArrow;
    /**
     * Replaced in initView by the intent's list and in carList() by each server result, so the
     * item click handler always indexes the list that was set last.
     */
    private List<ChooseCarInfoDto> carInfoDtoList = new ArrayList<>();//车辆信息列表
    private CarListAdapter carListAdapter;
    /**
     * Replaced in initView by the intent's order. Item clicks write the chosen car into this same
     * object, and carList() sends it with every sort request.
     */
    private GoodsOrder goodsOrder = new GoodsOrder();//传过来的货物订单
    private ChooseCarInfoDto selectedCarInfo;//被选中车辆的信息类
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Read by sort() to pick the next direction, and by carList()'s callback to drop replies that
     * no longer match.
     */
    private int sortFlag = 0;//0:从低到高;1:从高到低

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_list);
        // Binding must come before initView, which uses carList right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The launching screen must supply both extras under the keys "carList" and "goodsOrder";
        // the casts assume those types.
        carInfoDtoList = (List<ChooseCarInfoDto>) getIntent().getSerializableExtra("carList");
        goodsOrder = (GoodsOrder) getIntent().getSerializableExtra("goodsOrder");
        carListAdapter = new CarListAdapter(this, carInfoDtoList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        //给RecycleView添加分割线
        carList.addItemDecoration(new CarListDivider(this, LinearLayoutManager.VERTICAL));
        carList.setLayoutManager(layoutManager);
        carList.setAdapter(carListAdapter);
        // Each tap fills goodsOrder from the car at that position and submits it at once through
        // chooseCar; this screen asks for no separate confirmation.
        carListAdapter.setListener(new CarListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                //设置被选中的车对象
                selectedCarInfo = carInfoDtoList.get(position);
                //设置选中车的品牌编号
                goodsOrder.setCarBrand(carInfoDtoList.get(position).getCarBrandId());
                //设置选中车的型号编号
                goodsOrder.setCarModel(carInfoDtoList.get(position).getCarModelId());
                //设置选中车的价格
                goodsOrder.setPrice(carInfoDtoList.get(position).getCarPrice());
                // Cw, Cc, seat count and cab are copied the same way, so the order carries every
                // one of these car values before chooseCar sends it.
                goodsOrder.setCarCw(carInfoDtoList.get(position).getCarCw());
                goodsOrder.setCarCc(carInfoDtoList.get(position).getCarCc());
                goodsOrder.setCarSeatCount(carInfoDtoList.get(position).getCarSeatCount());
                goodsOrder.setCarCab(carInfoDtoList.get(position).getCarCab());
                chooseCar(goodsOrder);
            }
        });
    }

    /**
     * 排序
     */
    @OnClick(R.id.sort)
    public void sort() {
        // sortFlag 0 means the list is currently low to high, so a click switches to descending:
        // the arrow turns in, the label reads high to low, sortFlag becomes 1 and carList(false)
        // is requested. The else branch reverses each of these steps.
        if (sortFlag == 0) {
            //箭头旋转动画
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.down_arrow_rotate_in);
            // setFillAfter keeps the arrow in its rotated position after the animation ends
            // instead of snapping back.
            animation.setFillAfter(true);
            sortArrow.startAnimation(animation);
            sortText.setText("价格由高到低");
            sortFlag = 1;
            carList(false);
        } else {
            //箭头旋转动画
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.down_arrow_rotate_out);
            animation.setFillAfter(true);
            sortArrow.startAnimation(animation);
            sortText.setText("价格由低到高");
            sortFlag = 0;
            carList(true);
        }
    }

    /**
     * 根据价格给车辆排序
     * @param isAsc true:升序;false:降序
     */
    public void carList(boolean isAsc) {
        // Sends the current goodsOrder together with the direction, so the list is fetched for the
        // order as it stands now.
        OrderService orderService = new OrderService(this);
        orderService.chooseCar(isAsc, goodsOrder, new IService.ServiceCallBack<ApiChooseCarInfoListReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastLong(msg);
            }

            @Override
            public void onSuccess(ApiChooseCarInfoListReturn results) {
                // A reply to an order the user has already switched away from is dropped.
                if (isAsc != (sortFlag == 0)) {
                    // Example: two quick sort clicks send carList(false) and then carList(true),
                    // leaving sortFlag at 0. A late descending reply then has isAsc false while
                    // sortFlag == 0 is true, so it is discarded.
                    return;
                }
                carInfoDtoList.clear();
                carInfoDtoList = results.getResult();
                // setData hands the adapter the same list reference that the item click handler
                // indexes, so a tapped position matches the car shown.
                carListAdapter.setData(carInfoDtoList);
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastLong(exception.getMessage());
                // On error code 10105 the stored user id and login status are cleared, loginAgain
                // is set and this screen closes behind the login screen. Other errors only show
                // the toast.
                if (exception.getErrorCode() == 10105) {
                    Intent intent = new Intent(CarListActivity.this, LoginActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.getInstance().putUserId("");
                    DYCarApplication.loginAgain = true;
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    finish();
                }
            }
        });
    }

    /**
     * 跳转到运单确认页面
     */
    public void chooseCar(final GoodsOrder goodsOrder) {
        OrderService orderService = new OrderService(this);
        orderService.chooseCarExecute(goodsOrder, new IService.ServiceCallBack<ApiGoodsOrderReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastLong(msg);
            }

            @Override
            public void onSuccess(ApiGoodsOrderReturn results) {
                // The next screen gets the server's returned order rather than the local
                // goodsOrder. This screen finishes, so going back does not return to the list.
                GoodsOrder resultGoodsOrder = results.getResult();
                Intent intent = new Intent(CarListActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("goodsOrder", resultGoodsOrder);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
                if (exception.getErrorCode() == 10105) {
                    Intent intent = new Intent(CarListActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // Unlike carList()'s error path, this one also keeps the filled order in
                    // DYCarApplication.selectedGoodsOrder before clearing the login and finishing.
                    DYCarApplication.selectedGoodsOrder = goodsOrder;
                    SharedPreferenceUtil.getInstance().putUserId("");
                    DYCarApplication.loginAgain = true;
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    finish();
                }
            }
        });
    }

}
