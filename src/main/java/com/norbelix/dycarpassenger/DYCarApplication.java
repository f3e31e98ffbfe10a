/*
 * Holds app-wide state: a Volley request queue built and started in onCreate, static fields that
 * screens read and write to hand data to one another, and a list of live screens. Screens send
 * requests through addToRequestQueue with a tag, and cancelPendingRequests drops every queued
 * request with that tag. BaseActivity adds each screen to the list in onCreate and removes it in
 * onDestroy. closeActivity walks that list. getInstance returns null until onCreate has run.
 */
package com.norbelix.dycarpassenger;

import android.app.Activity;
import android.app.Application;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.norbelix.dycarpassenger.bean.Basic;
import com.norbelix.dycarpassenger.bean.GoodsOrder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: Volley request queue, state shared by the screens and the live screens.
 */
public class DYCarApplication extends Application {

    /**
     * Static, so this and the flags below are shared by every screen and last as long as the
     * process does.
     */
    public static Basic basicInfo;
    public static boolean loginAgain;
    public static GoodsOrder selectedGoodsOrder;
    public static boolean isWxPaySuccess;
    public static boolean isRefreshOrderList;

    /**
     * Set in onCreate; the static methods, including closeActivity, depend on it.
     */
    private static DYCarApplication instance;
    private static final ImageUtils utils = new ImageUtils();

    /**
     * Responses are cached on disk under the app cache directory in "volley", and requests go out
     * over HttpURLConnection through HurlStack.
     */
    private RequestQueue requestQueue;
    /**
     * Live screens in the order they registered; only registerActivity and unregisterActivity
     * change it.
     */
    private List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        requestQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        // A RequestQueue built by hand does not process requests until start() is called.
        requestQueue.start();
    }

    public static DYCarApplication getInstance() {
        return instance;
    }

    public static ImageUtils getUtils() {
        return utils;
    }

    /**
     * The tag lets cancelPendingRequests cancel this request later, together with any others that
     * share the tag.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }

    public void cancelPendingRequests(String tag) {
        requestQueue.cancelAll(tag);
    }

    public void registerActivity(Activity activity) {
        activities.add(activity);
    }

    public void unregisterActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every live screen of the given class.
     */
    public static void closeActivity(Class<?> activityClass) {
        // Loops over a copy, so changes to the list while the loop runs cannot disturb it.
        for (Activity activity : new ArrayList<>(instance.activities)) {
            // Matches on the exact class only, so screens of a subclass stay open.
            if (activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }

    /**
     * Loads pictures from their url into image views.
     */
    public static class ImageUtils {

        public void display(ImageView imageView, String url) {
            // Picasso fetches the image asynchronously and sets it on the view once it has loaded.
            Picasso.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
