/*
 * Lets the user search places by keyword through the AMap POI search. The results are shown in a
 * list, and the tapped place is returned to the calling screen. search() starts an asynchronous
 * query, and onPoiSearched swaps the results into both the field and the adapter, so positions in
 * the list match poiItemList.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.adapter.AddressListAdapter;
import com.norbelix.dycarpassenger.domain.MyPoiItem;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.view.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址页面: searches places by keyword; a tapped place goes back as "selectedItem" with result
 * code RESULT_CANCELED, the code BookingCarActivity reads.
 */
public class ChooseAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @Bind(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @Bind(R.id.keyword)
    EditText keyword;
    @Bind(R.id.addressList)
    RecyclerView addressList;

    private AddressListAdapter adapter;
    private List<PoiItem> poiItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        //1-送车地址，2-取车地址
        myTitleBar.setTitleText(getIntent().getIntExtra("addressType", 1) == 1 ? "送车地址" : "取车地址");
        adapter = new AddressListAdapter(this, poiItemList);
        addressList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        addressList.setAdapter(adapter);
        adapter.setClickListener(new AddressListAdapter.ClickListener() {
            @Override
            public void itemClick(int i) {
                Intent intent = new Intent();
                // Reads the field, so the tap resolves against the latest results; this works only
                // because onPoiSearched replaces the field and the adapter data together.
                intent.putExtra("selectedItem", new MyPoiItem(poiItemList.get(i)));
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.search)
    public void search() {
        // The keyword is trimmed. The other two query arguments are left empty.
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(keyword.getText().toString().trim(), "", ""));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // The code treats only 1000 as success. Any other code goes to CommonUtil.showMapError,
        // and the previous list stays shown.
        if (code == 1000) {
            poiItemList = result.getPois();
            adapter.setData(poiItemList);
        } else {
            CommonUtil.showMapError(this, code);
        }
    }
}
