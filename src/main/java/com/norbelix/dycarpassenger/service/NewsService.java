/*
 * Fetches the app news list and reports the result through a ServiceCallBack. getAppNews builds a
 * success listener and an error listener, wraps them in a GET request and enqueues it on the
 * application's shared queue under a fixed tag. The method returns at once, and one of the
 * listeners runs later with the outcome.
 */
package com.norbelix.dycarpassenger.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.bean.ApiAppNewsListReturn;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.network.NormalHttpRequest;

public class NewsService implements IService<Object> {
    private final String VOLLEY_TAG_GET_NEWS = "VOLLEY_TAG_GET_NEWS";

    private Context mContext;

    public NewsService(Context context) {
        this.mContext = context;
    }

    public void getAppNews(final ServiceCallBack<ApiAppNewsListReturn> callBack) {
        try {
            Response.Listener<ApiAppNewsListReturn> success = new Response.Listener<ApiAppNewsListReturn>() {
                @Override
                public void onResponse(ApiAppNewsListReturn returnBody) {
                    // A parsed body with a non-zero code is a server-reported failure and goes to
                    // onError with the server's own code and message; only code 0 reaches
                    // onSuccess.
                    if (returnBody.getCode() != 0) {
                        callBack.onError(new ServiceError(returnBody.getCode(), returnBody.getMessage()));
                    } else {
                        callBack.onSuccess(returnBody);
                    }
                }
            };

            Response.ErrorListener error = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any VolleyError becomes one fixed code with an empty message, so callers
                    // cannot tell the failure kinds apart.
                    callBack.onError(new ServiceError(10026, ""));
                }
            };

            // Both the params and header arguments are null, so unlike the order calls no
            // CommonUtil.checkLoginHttpHeader map is attached.
            NormalHttpRequest<ApiAppNewsListReturn> request = new NormalHttpRequest<ApiAppNewsListReturn>(mContext, Request.Method.GET, "https://api.carservice.example/api/v1/mgmt/appNewsInfo/list", ApiAppNewsListReturn.class, null, null, success, error);
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_GET_NEWS);
        } catch (Exception e) {
            // The catch covers only building and enqueueing; it cancels under the same tag used
            // for enqueueing and reports the same fixed code as the error listener.
            e.printStackTrace();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_NEWS);
            callBack.onError(new ServiceError(10026, ""));
        }
    }
}
