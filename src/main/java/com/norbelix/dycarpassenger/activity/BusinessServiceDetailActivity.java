/*
 * Loads the full list of explain documents and searches it for the id passed in the intent,
 * because getDocumentList returns every document rather than a single one. The title is set from
 * the "title" extra before the request starts, so it appears at once. Errors and server messages
 * are shown as short toasts.
 */
package com.norbelix.dycarpassenger.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norbelix.dycarpassenger.R;
import com.norbelix.dycarpassenger.bean.ApiDocumentListReturn;
import com.norbelix.dycarpassenger.bean.ExplainDocumentInfo;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.service.BusinessService;
import com.norbelix.dycarpassenger.service.IService;
import com.norbelix.dycarpassenger.util.ToastUtil;
import com.norbelix.dycarpassenger.view.MyTitleBar;

/**
 * Shows one explain document: its title from the extra and its content, found by id in
 * getDocumentList.
 */
public class BusinessServiceDetailActivity extends BaseActivity {
    @Bind(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @Bind(R.id.documentContent)
    TextView documentContent;

    private String explainDocumentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_service_detail);
        ButterKnife.bind(this);
        // A string extra. It is compared below as text against each document's id.
        explainDocumentId = getIntent().getStringExtra("explainDocumentId");
        myTitleBar.setTitleText(getIntent().getStringExtra("title"));
        getDocument();
    }

    private void getDocument() {
        new BusinessService(this).getDocumentList(new IService.ServiceCallBack<ApiDocumentListReturn>() {
            @Override
            public void onMessage(String msg) {
                ToastUtil.toastShort(msg);
            }

            @Override
            public void onSuccess(ApiDocumentListReturn results) {
                for (ExplainDocumentInfo info : results.getResult()) {
                    // Concatenating with "" turns the id into a string, so an id of 12 gives "12"
                    // and matches the extra "12". If no document matches, the content stays empty.
                    // If several match, the last one wins.
                    if (("" + info.getExplainDocumentId()).equals(explainDocumentId)) {
                        documentContent.setText(info.getExplainDocumentContent());
                    }
                }
            }

            @Override
            public void onError(ServiceError exception) {
                ToastUtil.toastShort(exception.getMessage());
            }
        });
    }
}
