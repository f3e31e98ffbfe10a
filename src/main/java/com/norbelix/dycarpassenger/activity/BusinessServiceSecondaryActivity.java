/*
 * Lists the explanation documents from BusinessService in a vertical RecyclerView and opens
 * BusinessServiceDetailActivity for a tapped entry. initView builds a
 * BusinessServiceSecondaryMenuAdapter over infoList and registers the item click listener. Only
 * then does it issue the document request, whose success callback refills infoList and passes it
 * to the adapter. The tapped position is read against infoList, which is the same list the adapter
 * shows.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.adapter.BusinessServiceSecondaryMenuAdapter;
import com.norbelix.dycarpassenger.bean.ApiDocumentListReturn;
import com.norbelix.dycarpassenger.bean.ExplainDocumentInfo;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.BusinessService;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.norbelix.dycarpassenger.view.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

public class BusinessServiceSecondaryActivity extends BaseActivity {


    @Bind(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @Bind(R.id.serviceMenuList)
    RecyclerView serviceMenuList;

    private String title;
    private RecyclerView.LayoutManager layoutManager;
    private BusinessServiceSecondaryMenuAdapter adapter;
    private List<ExplainDocumentInfo> infoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the same layout as BusinessServiceActivity, so that layout must contain a
        // myTitleBar view for the required binding to succeed.
        setContentView(R.layout.activity_business_service);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        adapter = new BusinessServiceSecondaryMenuAdapter(this, infoList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        serviceMenuList.setLayoutManager(layoutManager);
        serviceMenuList.setAdapter(adapter);
        adapter.setListener(new BusinessServiceSecondaryMenuAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(BusinessServiceSecondaryActivity.this, BusinessServiceDetailActivity.class);
                // The document id is sent as a String built by concatenation, and the document
                // name goes along as the title extra.
                intent.putExtra("explainDocumentId",""+infoList.get(position).getExplainDocumentId());
                intent.putExtra("title",infoList.get(position).getExplainDocumentName());
                startActivity(intent);
            }
        });
        // The listener is registered before the request, so rows from the first result are already
        // clickable.
        getDocumentList();
    }

    public void getDocumentList() {
        BusinessService service = new BusinessService(this);
        service.getDocumentList(new IService.ServiceCallBack<ApiDocumentListReturn>() {
            @Override
            public void onMessage(String msg) {
                // Server messages use a long toast here, while errors use a short one.
                ToastUtil.toastLong(msg);
            }

            @Override
            public void onSuccess(ApiDocumentListReturn results) {
                List<ExplainDocumentInfo> tempList = results.getResult();
                // Clearing first means a repeated request replaces the rows instead of appending
                // to them.
                infoList.clear();
                infoList.addAll(tempList);
                adapter.setData(infoList);
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }


}
