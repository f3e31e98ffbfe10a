/*
 * Fetches the basic configuration with a GET request and reports the result through a
 * ServiceCallBack. A loading dialog is shown before the request is built. It is cancelled on every
 * path that ends the call: success, a failure code from the server, a network or parse failure,
 * and an exception thrown while queuing. A reply whose code is not zero counts as failure even
 * when the HTTP exchange itself worked.
 */
package com.norbelix.dycarpassenger.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.bean.ApiBasicReturn;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.network.NormalHttpRequest;
import com.norbelix.dycarpassenger.util.LoadingDialogUtil;

/**
 * 获取基础配置的服务类别
 */
public class BasicService implements IService<Object> {

    private Context mContext;
    /**
     * The request is queued under this tag, so the catch block can cancel it by the same tag.
     */
    private final String VOLLEY_TAG_GET_BASIC_INFO = "VOLLEY_TAG_GET_BASIC_INFO";
    public BasicService(Context context) {
        mContext = context;
    }

    /**
     * 获取基础配置的方法
     */
    public void getBasicInfo(final ServiceCallBack<ApiBasicReturn> callBack) {
        try {
            // Shown before queuing; each listener and the catch block cancel it, so any new exit
            // path must cancel it too.
            LoadingDialogUtil.getInstance(mContext).show();
            // Null parameters and headers: the GET carries no query data beyond the URL, and
            // getHeaders supplies an empty map.
            NormalHttpRequest<ApiBasicReturn> request = new NormalHttpRequest<ApiBasicReturn>(
                    mContext, Request.Method.GET,
                    "https://api.rentcar.example/api/v1/mgmt/basic/query",
                    ApiBasicReturn.class, null, null,
                    new Response.Listener<ApiBasicReturn>() {
                        @Override
                        public void onResponse(ApiBasicReturn response) {
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            // Zero means success; any other code is passed on with the server's
                            // own message.
                            if (response.getCode() != 0) {
                                callBack.onError(new ServiceError(response.getCode(),
                                        response.getMessage()));
                            } else {
                                callBack.onSuccess(response);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // A transport or parse failure carries no server code, so a fixed code and
                    // message are reported instead.
                    callBack.onError(new ServiceError(10024,
                            "获取基础设置信息异常"));
                }
            }
            );
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_GET_BASIC_INFO);
        } catch (Exception e) {
            LoadingDialogUtil.getInstance(mContext).cancel();
            e.printStackTrace();
            // Cancels a request that may already have been queued before the exception.
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_BASIC_INFO);
            callBack.onError(new ServiceError(
                    10024, "获取基础设置信息异常"));

        }
    }

}
