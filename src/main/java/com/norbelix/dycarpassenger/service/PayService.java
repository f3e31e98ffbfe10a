/*
 * Sends payment requests to a separate payment server and relays results through a
 * ServiceCallBack. Both methods serialize a PayRequestBodyBean with Gson, post it to the same
 * endpoint with no header map, and enqueue it on the application queue under their own tag,
 * showing the shared loading dialog until a listener or the catch block cancels it. They differ in
 * how a reply is judged: pay checks a result field, while getUnionPayState passes every parsed
 * reply through.
 */
package com.norbelix.dycarpassenger.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.bean.PayRequestBodyBean;
import com.norbelix.dycarpassenger.bean.PayResponseBodyBean;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.network.JsonHttpRequest;
import com.norbelix.dycarpassenger.util.LoadingDialogUtil;

public class PayService implements IService<Object> {
    /**
     * Each tag is used both to enqueue and, on a synchronous failure, to cancel that method's
     * requests, so the two methods stay apart even though they share a URL.
     */
    private final String VOLLEY_TAG_PAY = "VOLLEY_TAG_PAY";
    private final String VOLLEY_TAG_GET_PAY_STATE = "VOLLEY_TAG_GET_PAY_STATE";

    private Context mContext;

    public PayService(Context context) {
        this.mContext = context;
    }

    public void pay(PayRequestBodyBean requestBodyBean, final ServiceCallBack<PayResponseBodyBean> callBack) {
        try {
            LoadingDialogUtil.getInstance(mContext).show();
            Gson gson = new Gson();

            String body = gson.toJson(requestBodyBean);
            Response.Listener<PayResponseBodyBean> success = new Response.Listener<PayResponseBodyBean>() {
                @Override
                public void onResponse(PayResponseBodyBean returnBody) {
                    LoadingDialogUtil.getInstance(mContext).cancel();

                    // Success needs a result exactly equal to "success", case included; any other
                    // value, null among them, goes to onError with a fixed code and the server's
                    // errorMsg.
                    if ("success".equals(returnBody.getResult())) {
                        callBack.onSuccess(returnBody);
                    } else {
                        callBack.onError(new ServiceError(10017, returnBody.getErrorMsg()));
                    }

                }
            };

            Response.ErrorListener error = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // A transport failure uses the same code as a rejected payment, but with a
                    // fixed message instead of the server's errorMsg.
                    callBack.onError(new ServiceError(10017, "支付异常"));
                }
            };

            // The header argument is null, so unlike the order calls no
            // CommonUtil.checkLoginHttpHeader map is sent; the state query below posts to this
            // same URL.
            JsonHttpRequest<PayResponseBodyBean> request = new JsonHttpRequest<PayResponseBodyBean>(mContext, Request.Method.POST, "https://203.0.113.10:9083/paysystem/payOut/Request", PayResponseBodyBean.class, null, body, success, error);
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_PAY);
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialogUtil.getInstance(mContext).cancel();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_PAY);
            callBack.onError(new ServiceError(10017, "支付异常"));
        }
    }

    /**
     * 获取银联支付状态
     */
    public void getUnionPayState(PayRequestBodyBean requestBodyBean, final ServiceCallBack<PayResponseBodyBean> callBack) {
        // Same setup as pay, including the dialog being cancelled on every exit path, but under
        // its own tag and failure code.
        try {
            LoadingDialogUtil.getInstance(mContext).show();
            Gson gson = new Gson();

            String body = gson.toJson(requestBodyBean);
            Response.Listener<PayResponseBodyBean> success = new Response.Listener<PayResponseBodyBean>() {
                @Override
                public void onResponse(PayResponseBodyBean returnBody) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // Every parsed reply goes to onSuccess without looking at result, so callers
                    // must check the payment state in the returned bean themselves.
                    callBack.onSuccess(returnBody);
                }
            };

            Response.ErrorListener error = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    callBack.onError(new ServiceError(10023, "获取支付状态异常"));
                }
            };

            JsonHttpRequest<PayResponseBodyBean> request = new JsonHttpRequest<PayResponseBodyBean>(mContext, Request.Method.POST, "https://203.0.113.10:9083/paysystem/payOut/Request", PayResponseBodyBean.class, null, body, success, error);
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_GET_PAY_STATE);
        } catch (Exception e) {
            // Only setup and enqueue failures land here; reply errors arrive later through the
            // listeners above.
            e.printStackTrace();
            LoadingDialogUtil.getInstance(mContext).cancel();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_PAY_STATE);
            callBack.onError(new ServiceError(10023, "获取支付状态异常"));
        }
    }
}
