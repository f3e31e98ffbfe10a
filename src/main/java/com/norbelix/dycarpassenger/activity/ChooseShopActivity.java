/*
 * Shows two linked lists: areas on one side and the stores of the selected area on the other. At
 * start-up it requests all areas and all stores at the same time, so stores appear before any area
 * is picked. Tapping an area reloads only the store list. When a "carInfo" extra is present,
 * stores come from ChooseCarService using that car's details; otherwise they come from
 * ShopService. What a store tap does depends on "fromWhere", and only "BOOKING_CAR" returns a
 * result.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.adapter.ShopAdapter;
import com.norbelix.dycarpassenger.adapter.ShopAreaAdapter;
import com.norbelix.dycarpassenger.bean.ApiAreaListReturn;
import com.norbelix.dycarpassenger.bean.ApiAreaStoreListReturn;
import com.norbelix.dycarpassenger.bean.AreaInfo;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.bean.Store;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.ChooseCarService;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.ShopService;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.norbelix.dycarpassenger.view.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the areas and their stores (only those holding "carInfo" when one is given). From the home
 * page a store opens ShopDetailActivity; from booking it is handed back with result code 5.
 */
public class ChooseShopActivity extends BaseActivity {
    @Bind(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @Bind(R.id.areaList)
    RecyclerView areaList;
    @Bind(R.id.shopList)
    RecyclerView shopList;

    /**
     * "BOOKING_CAR" means the screen was opened to pick a store and must hand it back. Any other
     * value, or null, opens the store's detail page instead.
     */
    private String fromWhere;
    /**
     * May be null. getStores branches on this value.
     */
    private ChooseCarInfoDto carInfo;
    private List<AreaInfo> areas = new ArrayList<>();
    private List<Store> stores = new ArrayList<>();
    private ShopAreaAdapter areaAdapter;
    private ShopAdapter shopAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_shop);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        fromWhere = getIntent().getStringExtra("fromWhere");
        carInfo = (ChooseCarInfoDto) getIntent().getSerializableExtra("carInfo");
        if ("BOOKING_CAR".equals(fromWhere)) {
            // The title is set only for booking; other callers keep the title from the layout.
            // isReturnCar true gives "选择还车门店", and false or missing gives "选择取车门店".
            myTitleBar.setTitleText(getIntent().getBooleanExtra("isReturnCar", false) ? "选择还车门店" : "选择取车门店");
        }
        areaAdapter = new ShopAreaAdapter(this, this, areas);
        areaAdapter.setListener(new ShopAreaAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                areaAdapter.setSelectedPosition(position);
                // Reads the field, so after getAllArea replaces the list, the tapped position
                // matches what the adapter shows.
                getStores(areas.get(position).getAreaCode());
            }
        });
        areaList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        areaList.setAdapter(areaAdapter);
        shopAdapter = new ShopAdapter(this, stores);
        shopAdapter.setListener(new ShopAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                // stores is replaced in storeCallBack together with the adapter data, so the
                // position points at the shown store.
                chooseStore(stores.get(position));
            }
        });
        shopList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shopList.setAdapter(shopAdapter);
        getAllArea();
        getStores(null);
    }

    private void getAllArea() {
        new ShopService(this).getAllArea(new IService.ServiceCallBack<ApiAreaListReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiAreaListReturn results) {
                areas = results.getResult();
                areaAdapter.setData(areas);
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }

    /**
     * Loads the stores of the area, or of all areas when areaCode is null.
     */
    private void getStores(String areaCode) {
        // Four paths: with no car given, ShopService returns all stores or one area's stores; with
        // a car given, ChooseCarService does the same from carInfo. All four report to
        // storeCallBack.
        if (carInfo == null) {
            if (areaCode == null) {
                new ShopService(this).getAllShop(storeCallBack);
            } else {
                new ShopService(this).getStoreByArea(areaCode, storeCallBack);
            }
        } else {
            if (areaCode == null) {
                new ChooseCarService(this).getAllShop(carInfo, storeCallBack);
            } else {
                // Changes the carInfo object itself, so the area code stays in it after this call.
                carInfo.setAreaCode(areaCode);
                new ChooseCarService(this).getShopByArea(carInfo, storeCallBack);
            }
        }
    }

    /**
     * A field initializer, so it exists before onCreate calls getStores. All four store requests
     * share it.
     */
    private IService.ServiceCallBack<ApiAreaStoreListReturn> storeCallBack = new IService.ServiceCallBack<ApiAreaStoreListReturn>() {
        @Override
        public void onMessage(String msg) {
            ToastUtil.toastShort(msg);
        }

        @Override
        public void onSuccess(ApiAreaStoreListReturn results) {
            stores = results.getResult();
            // Runs before setData, so the adapter already has the distances when it redraws.
            setDistance(stores);
            shopAdapter.setData(stores);
        }

        @Override
        public void onError(ServiceError exception) {
            ToastUtil.toastShort(exception.getMessage());
        }
    };

    /**
     * Sets each store's distance in km from the device's last known location, if there is one.
     */
    private void setDistance(List<Store> storeList) {
        // Returns without setting anything when there is no location or no permission, so stores
        // keep whatever distance they had.
        Location location = getLastKnownLocation();
        if (location == null) {
            return;
        }
        // Reused for every store; distanceBetween writes the distance in metres to index 0.
        float[] results = new float[1];
        for (Store store : storeList) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                    store.getStoreAddrLatitude(), store.getStoreAddrLongitude(), results);
            // Metres become kilometres: 2500 m gives 2.5.
            store.setDistanceFromMe(results[0] / 1000);
        }
    }

    private void chooseStore(Store store) {
        if ("BOOKING_CAR".equals(fromWhere)) {
            Intent intent = new Intent();
            intent.putExtra("selectedStore", store);
            // Result code 5 together with the "selectedStore" extra is what the booking screen
            // receives.
            setResult(5, intent);
            finish();
        } else {
            Intent intent = new Intent(this, ShopDetailActivity.class);
            // The id is passed as a String.
            intent.putExtra("storeId", String.valueOf(store.getStoreId()));
            startActivity(intent);
        }
    }
}
