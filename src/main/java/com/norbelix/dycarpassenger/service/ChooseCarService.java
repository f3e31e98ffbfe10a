/*
 * Covers the car-choosing flow: two car-model list queries in different orders, two store-list
 * queries and the submission of a chosen car. The list queries send a POST with no parameters
 * through NormalHttpRequest. The store and submit calls serialize their argument to JSON with Gson
 * and send it through JsonHttpRequest; only the submit call adds the headers from
 * CommonUtil.checkLoginHttpHeader. Every method shows the loading dialog and queues the request
 * under its own tag. It cancels the dialog in each listener and in the catch block, and reports a
 * nonzero reply code as an error with the server's message. Network, parse and queuing failures
 * map to a fixed code: the two car lists share one, the two store queries share another, and the
 * submit call has its own.
 */
package com.norbelix.dycarpassenger.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.bean.ApiAreaStoreListReturn;
import com.norbelix.dycarpassenger.bean.ApiChooseCarInfoListReturn;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderReturn;
import com.norbelix.dycarpassenger.bean.ChooseCarInfoDto;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.network.JsonHttpRequest;
import com.norbelix.dycarpassenger.network.NormalHttpRequest;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.LoadingDialogUtil;

/**
 * 选车Service
 */
public class ChooseCarService implements IService<Object> {

    /**
     * Used for the loading dialog and passed to each request.
     */
    private Context mContext;
    /**
     * One tag per method, used both when queuing and when cancelling after an exception.
     */
    private final String VOLLEY_TAG_CAR_LIST_DESC = "VOLLEY_TAG_CAR_LIST_DESC";
    private final String VOLLEY_TAG_CAR_LIST_ASC = "VOLLEY_TAG_CAR_LIST_ASC";
    private final String VOLLEY_TAG_ALL_SHOP = "VOLLEY_TAG_ALL_SHOP";
    private final String VOLLEY_TAG_ALL_SHOP_BY_AREA = "VOLLEY_TAG_ALL_SHOP_BY_AREA";
    private final String VOLLEY_TAG_CHOOSE_CAR = "VOLLEY_TAG_CHOOSE_CAR";
    public ChooseCarService(Context context) {
        mContext = context;
    }

    /**
     * 获取车型列表(降序)
     * @param callBack
     */
    public void getAllCarDesc(final ServiceCallBack<ApiChooseCarInfoListReturn> callBack) {
        try {
            // Shown first, so every exit path below has a dialog to cancel.
            LoadingDialogUtil.getInstance(mContext).show();
            // POST with null parameters: getParams returns null, so Volley sends no body and the
            // server chooses what to return.
            NormalHttpRequest<ApiChooseCarInfoListReturn> request = new NormalHttpRequest<ApiChooseCarInfoListReturn>(
                    mContext, Request.Method.POST,
                    "https://api.rentcar.example/api/v1/mgmt/searchCar/chooseCarDesc",
                    ApiChooseCarInfoListReturn.class, null, null,
                    new Response.Listener<ApiChooseCarInfoListReturn>() {
                        @Override
                        public void onResponse(ApiChooseCarInfoListReturn response) {
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            // Only code zero counts as success; the server's code and message are
                            // passed on unchanged otherwise.
                            if(response.getCode()!=0){
                                callBack.onError(new ServiceError(response.getCode(),
                                        response.getMessage()));
                            }else{
                                callBack.onSuccess(response);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // Covers network errors and also a ParseError when the reply does not fit
                    // ApiChooseCarInfoListReturn.
                    callBack.onError(new ServiceError(
                            10022, "获取车型列表异常"));
                }
            }
            );

            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_CAR_LIST_DESC);
        } catch (Exception e) {
            // The catch block prints the trace, cancels the dialog, cancels any request under this
            // tag, and then reports a fixed error.
            e.printStackTrace();
            LoadingDialogUtil.getInstance(mContext).cancel();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_CAR_LIST_DESC);
            callBack.onError(new ServiceError(
                    10022, "获取车型列表异常"));
        }
    }

    /**
     * 获取车型列表(升序)
     * @param callBack
     */
    public void getAllCarAsc(final ServiceCallBack<ApiChooseCarInfoListReturn> callBack) {
        // The same sequence as getAllCarDesc.
        try {
            LoadingDialogUtil.getInstance(mContext).show();
            // Only the endpoint path and the tag differ from getAllCarDesc. The order comes from
            // which endpoint is called, not from any parameter.
            NormalHttpRequest<ApiChooseCarInfoListReturn> request = new NormalHttpRequest<ApiChooseCarInfoListReturn>(
                    mContext, Request.Method.POST,
                    "https://api.rentcar.example/api/v1/mgmt/searchCar/chooseCar",
                    ApiChooseCarInfoListReturn.class, null, null,
                    new Response.Listener<ApiChooseCarInfoListReturn>() {
                        @Override
                        public void onResponse(ApiChooseCarInfoListReturn response) {
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            // A nonzero code is forwarded as an error with the server's message.
                            if(response.getCode()!=0){
                                callBack.onError(new ServiceError(response.getCode(),
                                        response.getMessage()));
                            }else{
                                callBack.onSuccess(response);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // Shares its fixed code and message with getAllCarDesc.
                    callBack.onError(new ServiceError(
                            10022, "获取车型列表异常"));
                }
            }
            );

            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_CAR_LIST_ASC);
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialogUtil.getInstance(mContext).cancel();
            // Cancels only requests under the ascending-list tag.
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_CAR_LIST_ASC);
            callBack.onError(new ServiceError(
                    10022, "获取车型列表异常"));
        }
    }
    /**
     * 获取所有门店信息
     * @param callBack
     */
    public void getAllShop(ChooseCarInfoDto chooseCarInfoDto, final ServiceCallBack<ApiAreaStoreListReturn> callBack) {
        // Serializes the DTO into the POST body, unlike the two list queries.
        try {
            LoadingDialogUtil.getInstance(mContext).show();
            Gson gson = new Gson();
            // By default Gson leaves out null fields, and a null DTO becomes the text null, which
            // is then sent as the body.
            String requestBody = gson.toJson(chooseCarInfoDto);
            // Null headers make getHeaders supply an empty map; the body is sent as UTF-8 JSON.
            JsonHttpRequest<ApiAreaStoreListReturn> request = new JsonHttpRequest<ApiAreaStoreListReturn>(
                    mContext, Request.Method.POST,
                    "https://api.rentcar.example/api/v1/mgmt/searchCar/storeList",
                    ApiAreaStoreListReturn.class, null, requestBody,
                    new Response.Listener<ApiAreaStoreListReturn>() {
                        @Override
                        public void onResponse(ApiAreaStoreListReturn response) {
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            // Only code zero reaches onSuccess.
                            if(response.getCode()!=0){
                                callBack.onError(new ServiceError(response.getCode(),
                                        response.getMessage()));
                            }else{
                                callBack.onSuccess(response);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // Shares its fixed code and message with getShopByArea.
                    callBack.onError(new ServiceError(
                            10011, "获取门店信息异常"));
                }
            }
            );

            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_ALL_SHOP);
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialogUtil.getInstance(mContext).cancel();
            // Cancels any request queued under the all-shop tag before reporting the error.
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_ALL_SHOP);
            callBack.onError(new ServiceError(
                    10011, "获取门店信息异常"));
        }
    }
    /**
     * 根据地区返回门店列表
     * */
    public void getShopByArea(final ChooseCarInfoDto carInfoDto, final ServiceCallBack<ApiAreaStoreListReturn> callBack) {
        // Sends the same DTO both as the JSON body and, through its area code, in the URL.
        try {
            LoadingDialogUtil.getInstance(mContext).show();
            Gson gson = new Gson();
            // Serialized before the URL is built, so a null carInfoDto still yields the body text
            // null at this point.
            String requestBody = gson.toJson(carInfoDto);
            // String.format writes a null area code as the text null. A null carInfoDto throws
            // NullPointerException at getAreaCode, and the catch block turns it into the fixed
            // store error.
            JsonHttpRequest<ApiAreaStoreListReturn> request = new JsonHttpRequest<ApiAreaStoreListReturn>(
                    mContext, Request.Method.POST,String.format(
                     "https://api.rentcar.example/api/v1/mgmt/searchCar/findStores/areaCode=%s",carInfoDto.getAreaCode()),
                    ApiAreaStoreListReturn.class, null, requestBody,
                    new Response.Listener<ApiAreaStoreListReturn>() {
                        @Override
                        public void onResponse(ApiAreaStoreListReturn response) {
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            // A nonzero code is forwarded with the server's message.
                            if(response.getCode()!=0){
                                callBack.onError(new ServiceError(response.getCode(),
                                        response.getMessage()));
                            }else{
                                callBack.onSuccess(response);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // The same fixed code and message as getAllShop.
                    callBack.onError(new ServiceError(
                            10011, "获取门店信息异常"));
                }
            }
            );

            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_ALL_SHOP_BY_AREA);
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialogUtil.getInstance(mContext).cancel();
            // Uses the by-area tag, so a pending getAllShop request is not cancelled here.
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_ALL_SHOP_BY_AREA);
            callBack.onError(new ServiceError(
                    10011, "获取门店信息异常"));
        }
    }
    /**
     *确认选车方法
     * @param callBack
     */
    public void chooseCar(GoodsOrder order,final ServiceCallBack<ApiGoodsOrderReturn> callBack) {
        // Submits the chosen order as a JSON body and reports the server's reply.
        try {
            LoadingDialogUtil.getInstance(mContext).show();
            Gson gson = new Gson();
            // Gson serializes the whole GoodsOrder; null fields are left out by default.
            String requestBody = gson.toJson(order);
            // Only this call passes headers, taken from CommonUtil.checkLoginHttpHeader. If that
            // returns null or an empty map, getHeaders sends an empty map instead.
            JsonHttpRequest<ApiGoodsOrderReturn> request = new JsonHttpRequest<ApiGoodsOrderReturn>(
                    mContext, Request.Method.POST,
                    "https://api.rentcar.example/api/v1/mgmt/searchCar/chooseCarExcute",
                    ApiGoodsOrderReturn.class, CommonUtil.checkLoginHttpHeader(), requestBody,
                    new Response.Listener<ApiGoodsOrderReturn>() {
                        @Override
                        public void onResponse(ApiGoodsOrderReturn response) {
                            LoadingDialogUtil.getInstance(mContext).cancel();
                            // A nonzero code becomes onError with the server's code and message.
                            if(response.getCode()!=0){
                                callBack.onError(new ServiceError(response.getCode(),
                                        response.getMessage()));
                            }else{
                                callBack.onSuccess(response);
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // Any Volley failure, including a reply that does not fit ApiGoodsOrderReturn,
                    // maps to this fixed code.
                    callBack.onError(new ServiceError(
                            10013, "选车异常"));
                }
            }
            );

            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_CHOOSE_CAR);
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialogUtil.getInstance(mContext).cancel();
            // Cancels any request under the choose-car tag before reporting the fixed error.
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_CHOOSE_CAR);
            callBack.onError(new ServiceError(
                    10013, "选车异常"));
        }
    }
}
