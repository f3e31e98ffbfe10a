/*
 * Base for AMap navigation screens. It takes the shared AMapNavi instance, registers itself for
 * its callbacks, and ties the navigation view to the screen's lifecycle. A subclass must assign
 * mAMapNaviView before onResume runs, because onResume, onPause and onDestroy all call it.
 */
package com.norbelix.dycarpassenger.activity;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航页面基类: holds the navigator and its view, forwards the view's lifecycle and stops the
 * navigation when the screen ends.
 */
public class NavigationBaseActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    /**
     * The start, end and waypoint lists begin empty. Subclasses fill them to plan a route.
     */
    protected List<NaviLatLng> mStartList = new ArrayList<>();
    protected List<NaviLatLng> mEndList = new ArrayList<>();
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used, so the navigator does not hold this screen.
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAMapNaviView.onDestroy();
        // Navigation is stopped before the navigator is destroyed.
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteSuccess() {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }
}
