/*
 * Fetches the list of slider images from the management API and reports it through a
 * ServiceCallBack. It builds one GET request, queues it on the application queue under a single
 * tag, and sends response code 0 to onSuccess and any other code, with the server message, to
 * onError. Network failures, and exceptions while building or queueing, both become a ServiceError
 * with code 10025. No loading dialog is involved.
 */
package com.norbelix.dycarpassenger.service;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.bean.ApiAppImagesListReturn;
import com.norbelix.dycarpassenger.error.ServiceError;
import com.norbelix.dycarpassenger.network.NormalHttpRequest;

public class SliderImageService implements IService<Object> {
    /**
     * The only tag this service uses, so the catch block's cancel applies to slider-image requests
     * only.
     */
    private final String VOLLEY_TAG_GET_SLIDER_IMAGE = "VOLLEY_TAG_GET_SLIDER_IMAGE";

    private Context mContext;

    public SliderImageService(Context context) {
        mContext = context;
    }

    /**
     * 获取滑动图片接口
     *
     * @param callBack 回调
     */
    public void getSliderImages(final ServiceCallBack<ApiAppImagesListReturn> callBack) {
        try {
            NormalHttpRequest<ApiAppImagesListReturn> request = new NormalHttpRequest<ApiAppImagesListReturn>(mContext,
                    com.android.volley.Request.Method.GET,
                    "https://api.example/api/v1/mgmt/appImagesInfo/list",
                    ApiAppImagesListReturn.class,
                    null,
                    null,
                    new Response.Listener<ApiAppImagesListReturn>() {

                        @Override
                        public void onResponse(ApiAppImagesListReturn response) {
                            // Only 0 counts as success; the server's own code and message are
                            // passed through on any other value.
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
                            // The Volley error details are not passed on; the caller receives only
                            // code 10025, the same code the catch path uses, so the two failure
                            // kinds look identical.
                            callBack.onError(new ServiceError(
                                    10025, ""));

                        }
                    });
            System.out.println(DYCarApplication.getInstance());
            System.out.println(request);
            DYCarApplication.getInstance().addToRequestQueue(request, VOLLEY_TAG_GET_SLIDER_IMAGE);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Reached when building or queueing the request threw; the listeners will not run, so
            // the callback is invoked directly below.
            DYCarApplication.getInstance().cancelPendingRequests(VOLLEY_TAG_GET_SLIDER_IMAGE);
            callBack.onError(new ServiceError(10025, ""));
        }
    }

}
