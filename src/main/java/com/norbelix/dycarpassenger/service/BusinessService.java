/*
 * Loads two lists with GET requests, the navigation menu and the document list, each delivered to
 * its own ServiceCallBack. Both methods follow the same sequence. They show the shared loading
 * dialog, build a NormalHttpRequest with no parameters or headers, and queue it on the
 * application's request queue under their own tag. The dialog is cancelled when either listener
 * fires. A reply whose code is not zero goes to onError with the server's code and message.
 * Network failures, parse failures and exceptions thrown while queuing go to onError with a fixed
 * code and message.
 */
package com.norbelix.dycarpassenger.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.bean.ApiDocumentListReturn;
import com.norbelix.dycarpassenger.bean.ApiNavigationListReturn;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.network.NormalHttpRequest;
import com.norbelix.dycarpassenger.util.LoadingDialogUtil;

/**
 * 业务逻辑的Service
 */
public class BusinessService implements IService<Object> {

    private Context mContext;
    /**
     * Each method queues and cancels under its own tag.
     */
    private String VOLLEY_TAG_NAVIGATION_LIST = "VOLLEY_TAG_NAVIGATION_LIST";
    private String VOLLEY_TAG_DOCUMENT_LIST = "VOLLEY_TAG_DOCUMENT_LIST";
    public BusinessService(Context context) {
       this.mContext = context;
    }

    /**
     * 获取企业服务菜单列表
     * @param callBack
     */
    public void getNavigationList(final ServiceCallBack<ApiNavigationListReturn> callBack) {
        try {
            // Shown first; each listener and the catch block below cancel it.
            LoadingDialogUtil.getInstance(mContext).show();
            // Both maps are null, so getParams returns null and getHeaders supplies an empty map.
            NormalHttpRequest<ApiNavigationListReturn> request = new NormalHttpRequest<ApiNavigationListReturn>(
                    mContext, Request.Method.GET,
                    "https://api.rentcar.example/api/v1/mgmt/navigation/navigationList",
                    ApiNavigationListReturn.class,
                    null, null, new Response.Listener<ApiNavigationListReturn>() {
                        @Override
                        public void onResponse(ApiNavigationListReturn apiNavigationListReturn) {
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            // Only a code of zero reaches onSuccess; anything else is forwarded
                            // with the server's message.
                            if (apiNavigationListReturn.getCode() != 0) {
                                callBack.onError(new ServiceError(
                                        apiNavigationListReturn.getCode(), apiNavigationListReturn.getMessage()
                                ));
                            } else {
                                callBack.onSuccess(apiNavigationListReturn);
                            }
                        }
                    }
                    , new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // Used for any Volley failure, including a ParseError when the reply does not
                    // match ApiNavigationListReturn.
                    callBack.onError(new ServiceError(10021, "企业服务菜单异常"));

                }
            }
                    );

            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_NAVIGATION_LIST);
        } catch (Exception e) {
            LoadingDialogUtil.getInstance(mContext).cancel();
            e.printStackTrace();
            // Cancels the request under this method's tag in case it was queued before the
            // exception.
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_NAVIGATION_LIST);
            callBack.onError(new ServiceError(
                    10021, "企业服务菜单异常"));
        }
    }

    /**
     * 获取文档列表
     * @param callBack
     */
    public void getDocumentList(final ServiceCallBack<ApiDocumentListReturn> callBack) {
        try {
            // Shown before the request is built so the catch block can always cancel it.
            LoadingDialogUtil.getInstance(mContext).show();
            // Same construction as getNavigationList; only the endpoint, the result class and the
            // tag differ.
            NormalHttpRequest<ApiDocumentListReturn> request = new NormalHttpRequest<ApiDocumentListReturn>(
                    mContext, Request.Method.GET,
                    "https://api.rentcar.example/api/v1/mgmt/navigation/documentList",
                    ApiDocumentListReturn.class,
                    null, null, new Response.Listener<ApiDocumentListReturn>() {
                        @Override
                        public void onResponse(ApiDocumentListReturn response) {
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            // A nonzero code turns into onError even though the HTTP call
                            // succeeded.
                            if (response.getCode() != 0) {
                                callBack.onError(new ServiceError(
                                        response.getCode(), response.getMessage()
                                ));
                            } else {
                                callBack.onSuccess(response);
                            }
                        }
                    }
                    , new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // Uses the same fixed code and message as getNavigationList.
                    callBack.onError(new ServiceError(10021, "企业服务菜单异常"));

                }
            }
                    );

            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_DOCUMENT_LIST);
        } catch (Exception e) {
            LoadingDialogUtil.getInstance(mContext).cancel();
            e.printStackTrace();
            // Cancels under the document-list tag only, leaving a pending navigation request
            // untouched.
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_DOCUMENT_LIST);
            callBack.onError(new ServiceError(
                    10021, "企业服务菜单异常"));

        }
    }

}
