/*
 * Fetches area and store data from the management API over Volley and hands each outcome to a
 * ServiceCallBack. Each of the four methods builds a GET request whose listener sends a zero
 * response code to onSuccess, and any other code with the server's message to onError. Network
 * failures, and exceptions thrown while building or queueing the request, become a ServiceError
 * with a fixed code for that method. Requests go onto the application-wide queue under a
 * per-method tag, which the catch path uses to cancel pending requests. The two methods that take
 * an id show the shared loading dialog first and cancel it on every exit path.
 */
package com.norbelix.dycarpassenger.service;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.bean.ApiAreaListReturn;
import com.norbelix.dycarpassenger.bean.ApiAreaStoreListReturn;
import com.norbelix.dycarpassenger.bean.ApiStoreReturn;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.network.NormalHttpRequest;
import com.norbelix.dycarpassenger.util.LoadingDialogUtil;

/**
 * Methods return nothing; results arrive only through the passed callback, either when the request
 * completes or at once from the catch block.
 */
public class ShopService implements IService<Object> {
    /**
     * Each operation queues its requests under its own tag, and the matching catch block passes
     * the same tag to cancelPendingRequests, so repeated calls of one method share a tag.
     */
    private String VOLLEY_TAG_GET_ALL_AREA = "VOLLEY_TAG_GET_ALL_AREA";
    private String VOLLEY_TAG_GET_SHOP_BY_AREA = "VOLLEY_TAG_GET_SHOP_BY_AREA";
    private String VOLLEY_TAG_GET_ALL_SHOP = "VOLLEY_TAG_GET_ALL_SHOP";
    private String VOLLEY_TAG_GET_SHOP_DETAIL = "VOLLEY_TAG_GET_SHOP_DETAIL";

    /**
     * Used both to build each request and to look up the loading dialog, and kept for the
     * service's lifetime.
     */
    private Context mContext;

    public ShopService(Context context) {
        mContext = context;
    }

    /**
     * 获取所有区域接口调用
     */
    public void getAllArea(final ServiceCallBack<ApiAreaListReturn> callBack) {
        try {
            NormalHttpRequest<ApiAreaListReturn> request = new NormalHttpRequest<ApiAreaListReturn>(mContext,
                    com.android.volley.Request.Method.GET,
                    "https://api.example/api/v1/mgmt/area/list",
                    ApiAreaListReturn.class,
                    null,
                    null,
                    new Response.Listener<ApiAreaListReturn>() {

                        @Override
                        public void onResponse(ApiAreaListReturn response) {
                            // A code of 0 is the only success value: code 0 calls onSuccess with
                            // the whole response, while code 3 passes 3 and the server message to
                            // onError.
                            if (response.getCode() != 0) {
                                callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
                            } else {
                                callBack.onSuccess(response);
                            }
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Every Volley failure is reduced to the fixed code 10009; the
                            // VolleyError itself is not passed on, so the caller cannot tell
                            // failure kinds apart.
                            callBack.onError(new ServiceError(
                                    10009, "获取区域信息异常"));

                        }
                    });
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_GET_ALL_AREA);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Reached only if building or queueing threw, in which case the listeners never run,
            // so the caller is told here with the same code as a network failure.
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_ALL_AREA);
            callBack.onError(new ServiceError(10009, "获取区域信息异常"));
        }
    }

    /**
     * 根据区域获取门店
     *
     * @param areaCode
     */
    public void getStoreByArea(String areaCode, final ServiceCallBack<ApiAreaStoreListReturn> callBack) {
        try {
            // The dialog is shown before the request exists, so each exit below (response
            // listener, error listener, catch) cancels it; a new exit path must do the same or the
            // dialog stays open.
            LoadingDialogUtil.getInstance(mContext).show();
            // areaCode is inserted unchanged after "areaCode=" in the path: "A01" gives
            // .../findStores/areaCode=A01, and a null areaCode gives the text "null".
            NormalHttpRequest<ApiAreaStoreListReturn> request = new NormalHttpRequest<ApiAreaStoreListReturn>(mContext,
                    com.android.volley.Request.Method.GET,
                    String.format("https://api.example/api/v1/mgmt/area/findStores/areaCode=%s", areaCode),
                    ApiAreaStoreListReturn.class,
                    null,
                    null,
                    new Response.Listener<ApiAreaStoreListReturn>() {

                        @Override
                        public void onResponse(ApiAreaStoreListReturn response) {
                            // Cancelled before the code check so the dialog also closes when the
                            // server reports an error.
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            if (response.getCode() != 0) {
                                callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
                            } else {
                                callBack.onSuccess(response);
                            }
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            callBack.onError(new ServiceError(
                                    10010, "获取门店信息异常"));

                        }
                    });
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_GET_SHOP_BY_AREA);
        } catch (Exception ex) {
            // Cancelled first here too, since the listeners that would otherwise close the dialog
            // never run when queueing fails.
            LoadingDialogUtil.getInstance(mContext).cancel();
            ex.printStackTrace();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_SHOP_BY_AREA);
            callBack.onError(new ServiceError(10010, "获取门店信息异常"));
        }
    }

    /**
     * 获取所有的门店接口
     *
     * @param callBack
     */
    public void getAllShop(final ServiceCallBack<ApiAreaStoreListReturn> callBack) {
        // Returns the same ApiAreaStoreListReturn type as getStoreByArea but, like getAllArea,
        // shows no loading dialog.
        try {
            NormalHttpRequest<ApiAreaStoreListReturn> request = new NormalHttpRequest<ApiAreaStoreListReturn>(mContext,
                    com.android.volley.Request.Method.GET,
                    "https://api.example/api/v1/mgmt/store/list",
                    ApiAreaStoreListReturn.class,
                    null,
                    null,
                    new Response.Listener<ApiAreaStoreListReturn>() {

                        @Override
                        public void onResponse(ApiAreaStoreListReturn response) {
                            if (response.getCode() != 0) {
                                callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
                            } else {
                                callBack.onSuccess(response);
                            }
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Same message text as getStoreByArea's failure but code 10011, so a
                            // caller can tell the two apart only by code.
                            callBack.onError(new ServiceError(
                                    10011, "获取门店信息异常"));

                        }
                    });
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_GET_ALL_SHOP);
        } catch (Exception ex) {
            ex.printStackTrace();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_ALL_SHOP);
            callBack.onError(new ServiceError(10011, "获取门店信息异常"));
        }
    }

    /**
     * 获取门店详情
     *
     * @param shopId
     * @param callBack
     */
    public void getShopDetail(String shopId, final ServiceCallBack<ApiStoreReturn> callBack) {
        try {
            // As in getStoreByArea, the dialog shown here is cancelled on the success, error and
            // catch paths.
            LoadingDialogUtil.getInstance(mContext).show();
            // shopId fills the "storeId=" part of the path unchanged: "42" gives
            // .../store/findOne/storeId=42.
            NormalHttpRequest<ApiStoreReturn> request = new NormalHttpRequest<ApiStoreReturn>(mContext,
                    com.android.volley.Request.Method.GET,
                    String.format("https://api.example/api/v1/mgmt/store/findOne/storeId=%s", shopId),
                    ApiStoreReturn.class,
                    null,
                    null,
                    new Response.Listener<ApiStoreReturn>() {

                        @Override
                        public void onResponse(ApiStoreReturn response) {
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            if (response.getCode() != 0) {
                                callBack.onError(new ServiceError(response.getCode(), response.getMessage()));
                            } else {
                                callBack.onSuccess(response);
                            }
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            callBack.onError(new ServiceError(
                                    10012, "获取门店详情异常"));

                        }
                    });
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_GET_SHOP_DETAIL);
        } catch (Exception ex) {
            LoadingDialogUtil.getInstance(mContext).cancel();
            ex.printStackTrace();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_SHOP_DETAIL);
            // Uses the same code 10012 as the error listener, so a failure to queue looks the same
            // to the caller as a failed request.
            callBack.onError(new ServiceError(10012, "获取门店详情异常"));
        }
    }

}
