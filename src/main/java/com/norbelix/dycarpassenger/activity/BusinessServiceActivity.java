/*
 * Lists business service categories in a vertical RecyclerView. onCreate binds the views, then
 * initView attaches a BusinessServiceMenuAdapter built over infoList and requests the category
 * list from BusinessService. The success callback replaces the contents of infoList and hands the
 * list to the adapter. Messages and errors are shown as short toasts.
 */
package com.norbelix.dycarpassenger.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.adapter.BusinessServiceMenuAdapter;
import com.norbelix.dycarpassenger.bean.ApiNavigationListReturn;
import com.norbelix.dycarpassenger.bean.ExplainCategoryInfo;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.BusinessService;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessServiceActivity extends BaseActivity {

    @Bind(R.id.serviceMenuList)
    RecyclerView serviceMenuList;

    private RecyclerView.LayoutManager layoutManager;
    private BusinessServiceMenuAdapter adapter;

    /**
     * The adapter shares this list from the moment it is built. It starts empty, so no rows appear
     * until the request succeeds.
     */
    private List<ExplainCategoryInfo> infoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_service);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        adapter = new BusinessServiceMenuAdapter(this, infoList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        serviceMenuList.setLayoutManager(layoutManager);
        serviceMenuList.setAdapter(adapter);
        // The request is issued after the adapter is attached, so the callback finds the adapter
        // already set.
        getNavigationList();
    }

    public void getNavigationList() {
        BusinessService service = new BusinessService(this);
        service.getNavigationList(new IService.ServiceCallBack<ApiNavigationListReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiNavigationListReturn results) {
                List<ExplainCategoryInfo> tempList = results.getResult();
                // Clearing before adding makes a repeated request replace the rows instead of
                // appending to them.
                infoList.clear();
                infoList.addAll(tempList);
                adapter.setData(infoList);
            }

            @Override
            public void onError(ServiceError exception) {
                // On failure infoList is left as it was, so rows from an earlier success stay
                // visible.
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }


}
