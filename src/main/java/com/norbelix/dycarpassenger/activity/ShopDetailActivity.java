/*
 * Shows one store's details, using the store id that arrives as the intent extra storeId: a
 * horizontal strip of images, the name, opening hours, address and phone. initView starts the
 * ShopService request and sets up the image list. When the reply arrives, onSuccess keeps the
 * Store and fills the views. The three buttons share onClick. Navigation passes the store's
 * coordinates to NavigationGuideActivity, callService confirms and then calls the shown number,
 * and bookingCar passes the store to BookingCarActivity. Both the store and the phone text come
 * only from the reply, so navigation and calling do nothing until it arrives.
 */
package com.norbelix.dycarpassenger.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.adapter.ShopImageAdapter;
import com.norbelix.dycarpassenger.bean.ApiStoreReturn;
import com.norbelix.dycarpassenger.bean.Store;
import com.norbelix.dycarpassenger.bean.StoreImages;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.ShopService;
import com.norbelix.dycarpassenger.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends BaseActivity {

    @Bind(R.id.shopImageList)
    RecyclerView shopImageList;

    @Bind(R.id.shopName)
    TextView shopName;

    @Bind(R.id.serviceTime)
    TextView serviceTime;

    @Bind(R.id.shopAddress)
    TextView shopAddress;

    @Bind(R.id.shopTel)
    TextView shopTel;

    private ShopImageAdapter shopImageAdapter;
    private RecyclerView.LayoutManager layoutManager;

    private List<StoreImages> urlList = new ArrayList<>();
    private String storeId;
    /**
     * Null until getShopDetail's onSuccess assigns it. The navigation and booking clicks read it
     * from here.
     */
    private Store store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // The id comes from the starting intent. If the extra is absent, this is null and is still
        // passed to the request.
        storeId = getIntent().getStringExtra("storeId");
        getShopDetail(storeId);
        shopImageAdapter = new ShopImageAdapter(this,urlList);
        layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        // Five on every side, so neighbouring images sit 10 apart and the end images sit 5 from
        // the edges.
        shopImageList.addItemDecoration(new SpaceItemDecoration(5));
        shopImageList.setLayoutManager(layoutManager);
        shopImageList.setAdapter(shopImageAdapter);
    }

    @OnClick({R.id.navigation,R.id.callService,R.id.bookingCar})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.navigation:
                // store is assigned only in getShopDetail's onSuccess. Until then navigation does
                // nothing, as calling does until the tel is shown.
                if (store == null) {
                    break;
                }
                Intent intent = new Intent(ShopDetailActivity.this, NavigationGuideActivity.class);
                intent.putExtra("latitude",store.getStoreAddrLatitude());
                intent.putExtra("longitude",store.getStoreAddrLongitude());
                startActivity(intent);
                break;
            case R.id.callService:
                // The number is read from the text on screen, not from store, so it stays empty
                // until onSuccess sets shopTel.
                final String telNum = shopTel.getText().toString().trim();
                // With an empty number no dialog is shown and the click does nothing.
                if(!TextUtils.isEmpty(telNum)){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("提示");
                    builder.setMessage("您即将拨打客服电话\n" + telNum);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_CALL places the call directly. The intent is built first but
                            // started only after the permission check below.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telNum));
                            if (ActivityCompat.checkSelfPermission(ShopDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                // Without the call permission nothing is dialed
                                return;
                            }
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消",null);
                    builder.show();
                }
                break;
            case R.id.bookingCar:
                Intent bookingIntent = new Intent(this,BookingCarActivity.class);
                bookingIntent.putExtra("selectedStore",store);
                startActivity(bookingIntent);
                break;
        }
    }

    public void getShopDetail(String storeId){
        ShopService shopService = new ShopService(this);
        shopService.getShopDetail(storeId, new IService.ServiceCallBack<ApiStoreReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiStoreReturn results) {
                // Keeps the whole Store for the later navigation and booking clicks.
                store = results.getResult();
                shopName.setText(store.getStoreName());
                // Example: work times 09:00 and 18:00 are shown as 09:00 - 18:00.
                serviceTime.setText(store.getStoreWorkTimeFrom()+" - "+store.getStoreWorkTimeTo());
                // Gives the images to the adapter, which initView created over the empty urlList.
                shopImageAdapter.setData(store.getStoreImageList());
                shopAddress.setText(store.getStoreAddress());
                shopTel.setText(store.getLinkmanTel());
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }

    /**
     * Puts the same inset on all four sides of every item. Between two neighbouring items the gap
     * is twice space.
     */
    public  class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // outRect is filled in pixels, so space 5 puts 5 px on each side of each image.
            outRect.left = space;
            outRect.right = space;
            outRect.top = space;
            outRect.bottom = space;
        }
    }
}
