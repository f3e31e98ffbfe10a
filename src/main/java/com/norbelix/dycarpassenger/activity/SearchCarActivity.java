/*
 * Shows a list of cars and lets the user flip its price order between ascending and descending.
 * onCreate binds the views, and initView puts an adapter over carInfoDtoList and loads the
 * ascending list. Each tap on the sort view turns the arrow, changes the label, toggles sortFlag
 * and asks ChooseCarService for the list in the new order. Both request callbacks refill the one
 * carInfoDtoList the adapter was built with. Each callback ignores its reply unless sortFlag still
 * names its order.
 */
package com.norbelix.dycarpassenger.activity;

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

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.adapter.SearchCarListAdapter;
import com.norbelix.dycarpassenger.bean.ApiChooseCarInfoListReturn;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.ChooseCarService;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.norbelix.dycarpassenger.view.CarListDivider;

import java.util.ArrayList;
import java.util.List;

public class SearchCarActivity extends BaseActivity {

    @Bind(R.id.carList)
    RecyclerView carList;

    @Bind(R.id.sortArrow)
    ImageView sortArrow;

    @Bind(R.id.sortText)
    TextView sortText;

    private SearchCarListAdapter carListAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private List<ChooseCarInfoDto> carInfoDtoList = new ArrayList<>();

    /**
     * Also decides which reply may fill the list: a getAllCarAsc result is kept only while this is
     * 0, and a getAllCarDesc result only while it is 1.
     */
    private int sortFlag = 0;//0向上排序，1向下排序

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_car);
        // Must run after setContentView and before initView, because initView uses carList, which
        // is null until it is bound.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        carListAdapter = new SearchCarListAdapter(this, carInfoDtoList);
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        carList.addItemDecoration(new CarListDivider(this,LinearLayoutManager.VERTICAL));
        carList.setLayoutManager(layoutManager);
        carList.setAdapter(carListAdapter);
        // The first load is ascending, which matches sortFlag's starting value of 0.
        getAllCarAsc();
    }

    @OnClick(R.id.sort)
    public void sort(){
        // Example: the first tap, with sortFlag 0, plays the rotate-in animation, sets the flag to
        // 1 and fetches the descending list. A second tap reverses every step.
        if(sortFlag == 0){
            Animation animation = AnimationUtils.loadAnimation(this,R.anim.down_arrow_rotate_in);
            // Keeps the arrow in the animation's end pose, so it does not snap back when the
            // animation finishes.
            animation.setFillAfter(true);
            sortArrow.startAnimation(animation);
            sortText.setText("价格由高到低");
            // The flag is set before the request, so a pending ascending reply fails its own check
            // and is dropped.
            sortFlag = 1;
            getAllCarDesc();
        }else {
            Animation animation = AnimationUtils.loadAnimation(this,R.anim.down_arrow_rotate_out);
            animation.setFillAfter(true);
            sortArrow.startAnimation(animation);
            sortText.setText("价格由低到高");
            sortFlag = 0;
            getAllCarAsc();
        }
    }

    /**
     * Builds a new ChooseCarService for each call. Messages and errors are shown as a short toast,
     * and a result replaces the list contents.
     */
    public void getAllCarDesc(){
        ChooseCarService chooseCarService = new ChooseCarService(this);
        chooseCarService.getAllCarDesc(new IService.ServiceCallBack<ApiChooseCarInfoListReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiChooseCarInfoListReturn results) {
                // A reply to an order the user has already switched away from is dropped.
                if (sortFlag != 1) {
                    return;
                }
                // The list is emptied and refilled in place instead of replaced, because the
                // adapter was constructed with this same list object.
                carInfoDtoList.clear();
                carInfoDtoList.addAll(results.getResult());
                carListAdapter.setData(carInfoDtoList);
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }

    public void getAllCarAsc(){
        ChooseCarService chooseCarService = new ChooseCarService(this);
        chooseCarService.getAllCarAsc(new IService.ServiceCallBack<ApiChooseCarInfoListReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiChooseCarInfoListReturn results) {
                // Drops the reply if the user tapped sort again before it arrived, so a late
                // ascending result cannot overwrite the descending list.
                if (sortFlag != 0) {
                    return;
                }
                carInfoDtoList.clear();
                carInfoDtoList.addAll(results.getResult());
                carListAdapter.setData(carInfoDtoList);
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }
}
