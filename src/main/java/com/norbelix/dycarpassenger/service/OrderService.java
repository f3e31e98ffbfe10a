/*
 * Wraps eight backend calls on goods orders and relays each outcome through a ServiceCallBack.
 * Every method follows one pattern: optionally show the shared loading dialog, build a success and
 * an error listener, build either a JsonHttpRequest with a Gson-serialized body or a
 * NormalHttpRequest with a params map, attach the header map from CommonUtil.checkLoginHttpHeader,
 * and enqueue it on the application queue under a per-operation tag. Each method returns before
 * its callback fires, because the listeners run only when the queued request completes.
 */
package com.norbelix.dycarpassenger.service;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.bean.ApiChooseCarInfoListReturn;
import com.norbelix.dycarpassenger.bean.ApiFindOrderSearchModel;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderListReturn;
import com.norbelix.dycarpassenger.bean.ApiGoodsOrderReturn;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.network.JsonHttpRequest;
import com.norbelix.dycarpassenger.network.NormalHttpRequest;
import com.norbelix.dycarpassenger.util.CommonUtil;
import com.norbelix.dycarpassenger.util.LoadingDialogUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderService implements IService<Object> {
    /**
     * One tag per operation; each is given to addToRequestQueue and reused by the same method's
     * catch block in cancelPendingRequests, so renaming one must keep both uses in step.
     */
    private String VOLLEY_TAG_CHOOSE_CAR = "VOLLEY_TAG_CHOOSE_CAR";
    private String VOLLEY_TAG_CHOOSE_CAR_EXECUTE = "VOLLEY_TAG_CHOOSE_CAR_EXECUTE";
    private String VOLLEY_TAG_CREATE_ORDER = "VOLLEY_TAG_CREATE_ORDER";
    private String VOLLEY_TAG_GET_SERVICE_TIME = "VOLLEY_TAG_GET_SERVICE_TIME";
    private String VOLLEY_TAG_PAY_FINISH = "VOLLEY_TAG_PAY_FINISH";
    private String VOLLEY_TAG_CANCEL_ORDER = "VOLLEY_TAG_CANCEL_ORDER";
    private String VOLLEY_TAG_ORDER_LIST = "VOLLEY_TAG_ORDER_LIST";
    private String VOLLEY_TAG_ORDER_DETAIL = "VOLLEY_TAG_ORDER_DETAIL";
    /**
     * Used to build every request and to reach the loading dialog, so show and cancel always
     * resolve the dialog through this same context.
     */
    private Context mContext;

    public OrderService(Context context) {
        this.mContext = context;
    }

    /**
     * isAsc picks between two endpoints that take the same JSON body; goodsOrder is serialized
     * whole with Gson, which leaves out null fields by default.
     */
    public void chooseCar(boolean isAsc, GoodsOrder goodsOrder, final ServiceCallBack<ApiChooseCarInfoListReturn> callBack) {
        try {
            // The dialog is shown first, and each exit path cancels it: the success listener, the
            // error listener and the catch block; any new exit path added here must cancel it too.
            LoadingDialogUtil.getInstance(mContext).show();
            Gson gson = new Gson();
            String body = gson.toJson(goodsOrder);
            Response.Listener<ApiChooseCarInfoListReturn> success = new Response.Listener<ApiChooseCarInfoListReturn>() {
                @Override
                public void onResponse(ApiChooseCarInfoListReturn returnBody) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // A non-zero code is a server-reported failure whose code and message pass
                    // straight to onError; only code 0 reaches onSuccess with the whole parsed
                    // body.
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
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // The VolleyError itself is not passed on; every transport failure becomes the
                    // same fixed code and message, so a timeout and an HTTP error look alike to
                    // the caller.
                    callBack.onError(new ServiceError(10013, "选车异常"));
                }
            };
            // The empty start value never reaches the request because both branches assign url,
            // e.g. isAsc true picks the chooseCar path and false the chooseCarDesc path.
            String url = "";
            if (isAsc) {
                url = "https://api.carservice.example/api/v1/mgmt/goodsorder/chooseCar";
            } else {
                url = "https://api.carservice.example/api/v1/mgmt/goodsorder/chooseCarDesc";
            }
            // JsonHttpRequest takes the header map before the body string, whereas the
            // NormalHttpRequest calls below take their params map before the headers; keep each
            // order when editing.
            JsonHttpRequest<ApiChooseCarInfoListReturn> request = new JsonHttpRequest<ApiChooseCarInfoListReturn>(mContext, Request.Method.POST, url, ApiChooseCarInfoListReturn.class, CommonUtil.checkLoginHttpHeader(), body, success, error);
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_CHOOSE_CAR);
        } catch (Exception e) {
            // Only synchronous failures while serializing, building or enqueueing land here;
            // exceptions thrown later inside the listeners run after this method has returned and
            // are not caught by this block.
            e.printStackTrace();
            LoadingDialogUtil.getInstance(mContext).cancel();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_CHOOSE_CAR);
            callBack.onError(new ServiceError(10013, "选车异常"));
        }
    }

    /**
     * Same flow as chooseCar against a single endpoint, and it reuses chooseCar's failure code and
     * message, so from the code alone an onError caller cannot tell which of the two failed.
     */
    public void chooseCarExecute(GoodsOrder goodsOrder, final ServiceCallBack<ApiGoodsOrderReturn> callBack) {
        try {
            LoadingDialogUtil.getInstance(mContext).show();
            Gson gson = new Gson();
            String body = gson.toJson(goodsOrder);
            Response.Listener<ApiGoodsOrderReturn> success = new Response.Listener<ApiGoodsOrderReturn>() {
                @Override
                public void onResponse(ApiGoodsOrderReturn returnBody) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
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
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    callBack.onError(new ServiceError(10013, "选车异常"));
                }
            };
            String url = "https://api.carservice.example/api/v1/mgmt/goodsorder/chooseCarExcute";
            JsonHttpRequest<ApiGoodsOrderReturn> request = new JsonHttpRequest<ApiGoodsOrderReturn>(mContext, Request.Method.POST, url, ApiGoodsOrderReturn.class, CommonUtil.checkLoginHttpHeader(), body, success, error);
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_CHOOSE_CAR_EXECUTE);
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialogUtil.getInstance(mContext).cancel();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_CHOOSE_CAR_EXECUTE);
            callBack.onError(new ServiceError(10013, "选车异常"));
        }
    }

    /**
     * Posts the serialized order to the create endpoint; on code 0 the caller receives the parsed
     * ApiGoodsOrderReturn, and its fixed failure code is distinct from the car-choosing calls.
     */
    public void createGoodsOrder(GoodsOrder goodsOrder, final ServiceCallBack<ApiGoodsOrderReturn> callBack) {
        try {
            LoadingDialogUtil.getInstance(mContext).show();
            Gson gson = new Gson();
            String body = gson.toJson(goodsOrder);
            Response.Listener<ApiGoodsOrderReturn> success = new Response.Listener<ApiGoodsOrderReturn>() {
                @Override
                public void onResponse(ApiGoodsOrderReturn returnBody) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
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
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    callBack.onError(new ServiceError(10014, "提交订单异常"));
                }
            };
            String url = "https://api.carservice.example/api/v1/mgmt/goodsorder/createOrder";
            JsonHttpRequest<ApiGoodsOrderReturn> request = new JsonHttpRequest<ApiGoodsOrderReturn>(mContext, Request.Method.POST, url, ApiGoodsOrderReturn.class, CommonUtil.checkLoginHttpHeader(), body, success, error);
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_CREATE_ORDER);
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialogUtil.getInstance(mContext).cancel();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_CREATE_ORDER);
            callBack.onError(new ServiceError(10014, "提交订单异常"));
        }
    }

    /**
     * Shows no loading dialog and checks no code: whatever Map the reply parses into goes straight
     * to onSuccess, so the caller must read the time and any error entry itself.
     */
    public void getServiceTime(final ServiceCallBack<Map> callBack) {
        try {
            Response.Listener<Map> success = new Response.Listener<Map>() {
                @Override
                public void onResponse(Map returnBody) {
                    callBack.onSuccess(returnBody);
                }
            };

            Response.ErrorListener error = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callBack.onError(new ServiceError(10015, "获取服务器时间异常"));
                }
            };
            String url = "https://api.carservice.example/api/v1/mgmt/goodsorder/returnNowDate";
            // For NormalHttpRequest the fifth argument is the params map, null here, and the sixth
            // the headers, so this POST carries only the header map and no params.
            NormalHttpRequest<Map> request = new NormalHttpRequest<Map>(mContext, Request.Method.POST, url, Map.class, null, CommonUtil.checkLoginHttpHeader(), success, error);
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_GET_SERVICE_TIME);
        } catch (Exception e) {
            e.printStackTrace();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_SERVICE_TIME);
            callBack.onError(new ServiceError(10015, "获取服务器时间异常"));
        }
    }

    /**
     * Sends two params instead of a JSON body and reports the parsed ApiGoodsOrderReturn, with the
     * same code-0 rule as the other typed calls.
     */
    public void payFinish(Long goodsOrderId, int payType, final ServiceCallBack<ApiGoodsOrderReturn> callBack) {
        try {
            LoadingDialogUtil.getInstance(mContext).show();
            Response.Listener<ApiGoodsOrderReturn> success = new Response.Listener<ApiGoodsOrderReturn>() {
                @Override
                public void onResponse(ApiGoodsOrderReturn returnBody) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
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
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    callBack.onError(new ServiceError(10016, "支付异常"));
                }
            };
            String url = "https://api.carservice.example/api/v1/mgmt/goodsorder/phonePayFinish";
            Map<String, Object> params = new HashMap<String, Object>();
            // Both values become strings by concatenation, e.g. goodsOrderId 42L and payType 1
            // give "42" and "1"; a null goodsOrderId gives the text "null".
            params.put("goodsOrderId", "" + goodsOrderId);
            params.put("payType", "" + payType);

            NormalHttpRequest<ApiGoodsOrderReturn> request = new NormalHttpRequest<ApiGoodsOrderReturn>(mContext, Request.Method.POST, url, ApiGoodsOrderReturn.class, (Map) params, CommonUtil.checkLoginHttpHeader(), success, error);
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_PAY_FINISH);
        } catch (Exception e) {
            LoadingDialogUtil.getInstance(mContext).cancel();
            e.printStackTrace();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_PAY_FINISH);
            callBack.onError(new ServiceError(10016, "支付异常"));
        }
    }

    /**
     * The reply is read as a raw Map rather than a typed bean, so the code and message are looked
     * up by key instead of through getters.
     */
    public void cancelGoodsOrder(String goodsOrderId, final ServiceCallBack<Map> callBack) {
        try {
            LoadingDialogUtil.getInstance(mContext).show();
            Response.Listener<Map> success = new Response.Listener<Map>() {
                @Override
                public void onResponse(Map returnBody) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    // The code entry is cast to Double and truncated, e.g. 0.0 gives 0 and success
                    // while 3.0 gives error code 3 with the message entry; a missing or non-Double
                    // code throws inside the listener, outside this method's catch.
                    Double code = (Double) returnBody.get("code");
                    if (code.intValue() != 0) {
                        callBack.onError(new ServiceError(code.intValue(), (String) returnBody.get("message")));
                    } else {
                        callBack.onSuccess(returnBody);
                    }
                }
            };

            Response.ErrorListener error = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    callBack.onError(new ServiceError(10018, "取消订单异常"));
                }
            };
            String url = "https://api.carservice.example/api/v1/mgmt/goodsorder/clearOrder";
            Map<String, Object> params = new HashMap<String, Object>();
            // The id is stored as given, so a null id becomes a null map value.
            params.put("goodsOrderId", goodsOrderId);

            NormalHttpRequest<Map> request = new NormalHttpRequest<Map>(mContext, Request.Method.POST, url, Map.class, (Map) params, CommonUtil.checkLoginHttpHeader(), success, error);
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_CANCEL_ORDER);
        } catch (Exception e) {
            LoadingDialogUtil.getInstance(mContext).cancel();
            e.printStackTrace();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_CANCEL_ORDER);
            callBack.onError(new ServiceError(10018, "取消订单异常"));
        }
    }

    /**
     * Serializes the search model with Gson and posts it as the body; no loading dialog is shown,
     * so no path needs to cancel one.
     */
    public void findAllOrders(ApiFindOrderSearchModel model, final ServiceCallBack<ApiGoodsOrderListReturn> callBack) {
        try {
            Response.Listener<ApiGoodsOrderListReturn> success = new Response.Listener<ApiGoodsOrderListReturn>() {
                @Override
                public void onResponse(ApiGoodsOrderListReturn returnBody) {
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
                    callBack.onError(new ServiceError(10019, "订单列表异常"));
                }
            };
            String url = "https://api.carservice.example/api/v1/mgmt/goodsorder/orderList";
            Gson gson = new Gson();
            String body = gson.toJson(model);

            JsonHttpRequest<ApiGoodsOrderListReturn> request = new JsonHttpRequest<ApiGoodsOrderListReturn>(mContext, Request.Method.POST, url, ApiGoodsOrderListReturn.class, CommonUtil.checkLoginHttpHeader(), body, success, error);
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_ORDER_LIST);
        } catch (Exception e) {
            e.printStackTrace();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_ORDER_LIST);
            callBack.onError(new ServiceError(10019, "订单列表异常"));
        }
    }

    /**
     * Sends the order id as a single param and shows the dialog until a listener or the catch
     * cancels it; the id is not checked, so a null one goes into the map as a null value.
     */
    public void findOrderDetail(String goodsOrderId, final ServiceCallBack<ApiGoodsOrderReturn> callBack) {
        try {
            LoadingDialogUtil.getInstance(mContext).show();
            Response.Listener<ApiGoodsOrderReturn> success = new Response.Listener<ApiGoodsOrderReturn>() {
                @Override
                public void onResponse(ApiGoodsOrderReturn returnBody) {
                    LoadingDialogUtil.getInstance(mContext).cancel();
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
                    LoadingDialogUtil.getInstance(mContext).cancel();
                    callBack.onError(new ServiceError(10020, "订单详情异常"));
                }
            };
            String url = "https://api.carservice.example/api/v1/mgmt/goodsorder/orderDetail";
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("goodsOrderId", goodsOrderId);

            NormalHttpRequest<ApiGoodsOrderReturn> request = new NormalHttpRequest<ApiGoodsOrderReturn>(mContext, Request.Method.POST, url, ApiGoodsOrderReturn.class, (Map) params, CommonUtil.checkLoginHttpHeader(), success, error);
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_ORDER_DETAIL);
        } catch (Exception e) {
            LoadingDialogUtil.getInstance(mContext).cancel();
            e.printStackTrace();
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_ORDER_DETAIL);
            callBack.onError(new ServiceError(10020, "订单详情异常"));
        }
    }
}
