/*
 * Shows the user's orders, filtered by a set of order states, one page at a time in a
 * pull-to-refresh list. The states come first from the launching intent and later through
 * reloadOrderList. They are kept with page and pageSize in the shared searchModel, which every
 * list request sends to OrderService. Pull-down and a filter change reload page 1 and replace
 * goodsOrderList, while load-more raises page and appends to it. Tapping an item fetches that
 * order's details and opens the detail screen, which can ask for a reload when it returns. Error
 * code 10105 from any request clears the stored user id and login status and opens the login
 * screen.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.adapter.OrderListAdapter;
import com.norbelix.dycarpassenger.bean.ApiFindOrderSearchModel;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderListReturn;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderReturn;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.service.OrderService;
import com.norbelix.dycarpassenger.util.LoadingDialogUtil;
import com.norbelix.dycarpassenger.util.SharedPreferenceUtil;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.norbelix.dycarpassenger.view.MyPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.titleBar)
    RelativeLayout titleBar;
    @Bind(R.id.headRepeatTitle)
    TextView headRepeatTitle;
    @Bind(R.id.downArrow)
    ImageView downArrow;
    @Bind(R.id.blackBg)
    TextView blackBg;
    @Bind(R.id.orderListContainer)
    RecyclerView orderListContainer;
    @Bind(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @Bind(R.id.emptyTip)
    TextView emptyTip;

    /**
     * This one list instance is given to the adapter and to every setData call. Refresh clears and
     * refills it, load-more appends to it, and item clicks index into it by adapter position.
     */
    private List<GoodsOrder> goodsOrderList = new ArrayList<>();
    private OrderListAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * initView replaces this with the "orderState" intent extra, which is null when the extra is
     * absent.
     */
    private int[] orderState = new int[]{};
    /**
     * Holds the 1-based page last requested. Load-more raises it before the request and lowers it
     * again on failure. Refresh and reloadOrderList reset it to 1.
     */
    private int page = 1;
    private int pageSize = 5;
    /**
     * A single query object that is changed in place, so the status filter and page size set once
     * stay in effect across refresh and load-more.
     */
    private ApiFindOrderSearchModel searchModel = new ApiFindOrderSearchModel();
    private MyPopupWindow popupWindow;
    /**
     * Holds the last arrow animation. setFillAfter keeps the arrow at its final rotation after the
     * animation ends.
     */
    private Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Binding must follow setContentView so the views exist; initView uses them straight away.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Created before any request because showPopWindow and onBackPressed both use it.
        popupWindow = new MyPopupWindow(this, this);

        orderState = getIntent().getIntArrayExtra("orderState");
        // The first request asks for page 1 with 5 items, filtered by the states from the intent.
        searchModel.setPage(page);
        searchModel.setPageSize(pageSize);
        searchModel.setOrderStatus(orderState);

        refreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, which makes
        // onBGARefreshLayoutBeginLoadingMore reachable.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        adapter = new OrderListAdapter(this, goodsOrderList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Puts 20 pixels below every item; see SpaceItemDecoration.
        orderListContainer.addItemDecoration(new SpaceItemDecoration(20));
        orderListContainer.setLayoutManager(layoutManager);
        orderListContainer.setAdapter(adapter);
        adapter.setListener(new OrderListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The position indexes goodsOrderList, which is the list the adapter shows. The id
                // is turned into a String by concatenating it with "".
                findOrderDetail(
                        goodsOrderList.get(position).getGoodsOrderId() + "");
            }
        });
        // The dialog is shown now and cancelled by whichever refreshOrderList callback runs. The
        // first request starts 200 ms later.
        LoadingDialogUtil.getInstance(this).show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshOrderList(searchModel);
            }
        }, 200);
    }

    @OnClick(R.id.orderTypeTitle)
    public void showPopWindow() {
        // Passes titleBar to the popup's show method.
        popupWindow.show(titleBar);
    }


    @OnClick({R.id.headRepeatLeftTop,R.id.back})
    public void headRepeatLeftTop() {
        this.finish();
    }

    /**
     * Pull-down: drops back to page 1, and refreshOrderList then replaces the whole list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        searchModel.setPage(page);
        refreshOrderList(searchModel);
    }

    /**
     * For example, after the first screen the first load-more asks for page 2; if that fails, page
     * returns to 1 so the next attempt asks for page 2 again. Returning true leaves the footer
     * loading until a callback calls endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        page += 1;
        searchModel.setPage(page);
        loadOrderList(searchModel);

        return true;
    }

    /**
     * Applies a new filter: sets the title and states, resets the page to 1 in both the field and
     * searchModel, and refreshes behind the loading dialog so the old filter's orders are
     * replaced.
     */
    public void reloadOrderList(String title, int[] ordersState) {
        this.headRepeatTitle.setText(title);
        searchModel.setOrderStatus(ordersState);
        page = 1;
        searchModel.setPage(1);
        LoadingDialogUtil.getInstance(this).show();
        refreshOrderList(searchModel);
    }

    public void showBlackBg() {
        // The overlay appears 100 ms after the call, while hideBlackBg hides it at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                blackBg.setVisibility(View.VISIBLE);
            }
        }, 100);
    }

    public void hideBlackBg() {
        blackBg.setVisibility(View.GONE);
    }

    public void animShowPop() {
        // A fresh animation is loaded on every call and replaces the arrow's current one.
        animation = AnimationUtils.loadAnimation(this, R.anim.down_arrow_rotate_in);
        animation.setFillAfter(true);
        downArrow.startAnimation(animation);
    }

    public void animDismissPop() {
        animation = AnimationUtils.loadAnimation(this, R.anim.down_arrow_rotate_out);
        animation.setFillAfter(true);
        downArrow.startAnimation(animation);
    }

    /**
     * The parameter shadows the field of the same name. Every call in this class passes that
     * field.
     */
    public void refreshOrderList(final ApiFindOrderSearchModel searchModel) {
        OrderService service = new OrderService(this);
        service.findAllOrders(searchModel, new IService.ServiceCallBack<ApiGoodsOrderListReturn>() {
            @Override
            public void onMessage(String message) {
                ToastUtil.toastLong(message);
                // Every callback stops the pull-down indicator and cancels the loading dialog, so
                // neither stays on after a reply.
                refreshLayout.endRefreshing();
                LoadingDialogUtil.getInstance(OrderListActivity.this).cancel();
            }

            @Override
            public void onSuccess(ApiGoodsOrderListReturn results) {
                LoadingDialogUtil.getInstance(OrderListActivity.this).cancel();
                refreshLayout.endRefreshing();
                // The empty tip shows when the result is null or has no orders, and hides
                // otherwise.
                if (results.getResult() == null || results.getResult().size() == 0) {
                    emptyTip.setVisibility(View.VISIBLE);
                } else {
                    emptyTip.setVisibility(View.GONE);
                }
                // Clearing before adding replaces the list instead of growing it. A null result
                // leaves the list empty.
                goodsOrderList.clear();
                if (results.getResult() != null) {
                    goodsOrderList.addAll(results.getResult());
                }
                adapter.setData(goodsOrderList);
            }

            @Override
            public void onError(ServiceError exception) {
                LoadingDialogUtil.getInstance(OrderListActivity.this).cancel();
                refreshLayout.endRefreshing();
                ToastUtil.toastShort(exception.getMessage());
                // Code 10105 opens the login screen, clears the stored user id and login status,
                // sets loginAgain and closes this screen.
                if(exception.getErrorCode() == 10105){
                    Intent intent = new Intent(OrderListActivity.this,LoginActivity.class);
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
     * Appends the returned page, if any, to the list already shown. emptyTip is not touched, so it
     * keeps whatever state the last refresh set.
     */
    public void loadOrderList(ApiFindOrderSearchModel searchModel) {
        OrderService service = new OrderService(this);
        service.findAllOrders(searchModel, new IService.ServiceCallBack<ApiGoodsOrderListReturn>() {
            @Override
            public void onMessage(String message) {
                LoadingDialogUtil.getInstance(OrderListActivity.this).cancel();
                refreshLayout.endLoadingMore();
                ToastUtil.toastLong(message);
                // The page did not load: the next load-more asks for it again.
                page -= 1;
            }

            @Override
            public void onSuccess(ApiGoodsOrderListReturn results) {
                LoadingDialogUtil.getInstance(OrderListActivity.this).cancel();
                refreshLayout.endLoadingMore();
                // A null result adds nothing, but the list is still passed to the adapter again.
                if (results.getResult() != null) {
                    goodsOrderList.addAll(results.getResult());
                }
                adapter.setData(goodsOrderList);
            }

            @Override
            public void onError(ServiceError exception) {
                LoadingDialogUtil.getInstance(OrderListActivity.this).cancel();
                refreshLayout.endLoadingMore();
                ToastUtil.toastShort(exception.getMessage());
                // Same rollback as onMessage: a failed page 3 puts page back to 2, so the next
                // load-more asks for 3 again.
                page -= 1;
                if(exception.getErrorCode() == 10105){
                    Intent intent = new Intent(OrderListActivity.this,LoginActivity.class);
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
     * Shows no loading dialog and does not change the list. On success it opens the detail screen
     * with request code 9, whose result onActivityResult checks.
     */
    public void findOrderDetail(String goodsOrderId) {
        OrderService service = new OrderService(this);
        service.findOrderDetail(goodsOrderId, new IService.ServiceCallBack<ApiGoodsOrderReturn>() {
            @Override
            public void onMessage(String message) {
                ToastUtil.toastLong(message);
            }

            @Override
            public void onSuccess(ApiGoodsOrderReturn results) {
                Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                intent.putExtra("goodsOrder", results.getResult());
                startActivityForResult(intent,9);
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastLong(exception.getMessage());
                // Same 10105 handling as the list requests, except that this screen stays open.
                if(exception.getErrorCode() == 10105){
                    Intent intent = new Intent(OrderListActivity.this,LoginActivity.class);
                    startActivity(intent);
                    SharedPreferenceUtil.getInstance().putUserId("");
                    SharedPreferenceUtil.getInstance().putLoginStatus(false);
                    DYCarApplication.loginAgain = true;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While the popup is open, back only closes it and turns the arrow back; a second back
        // leaves the screen.
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
            animation = AnimationUtils.loadAnimation(this, R.anim.down_arrow_rotate_out);
            animation.setFillAfter(true);
            downArrow.startAnimation(animation);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 10 from the detail screen reloads from page 1 as pull-down does, with the
        // current filter, and clears isRefreshOrderList.
        if(requestCode == 9 && resultCode == 10){
            onBGARefreshLayoutBeginRefreshing(refreshLayout);
            DYCarApplication.isRefreshOrderList = false;
        }
    }

    /**
     * Sets only the bottom offset, so items have no extra space above them or at their sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
        private int space;
        public SpaceItemDecoration(int space){
            this.space = space;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = space;
        }
    }
}
