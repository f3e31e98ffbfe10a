/*
 * Opens a full-screen map navigation view, plans a driving or walking route between coordinates
 * passed in the intent, and starts GPS guidance once a route is computed. onCreate sets up the
 * view and its listener before initView reads the extras into the start and end lists. The route
 * request is made in initView and again when the engine reports initialization success.
 */
package com.norbelix.dycarpassenger.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.NaviLatLng;
import com.norbelix.dycarpassenger.R;

/**
 * 导航页面
 */
public class NavigationActivity extends NavigationBaseActivity {

    /**
     * Any value other than 0 or 1 requests no route, so guidance never starts from this screen.
     */
    private int navigationType; //0-代表规划驾驶导航，1-代表规划步行导航
    private double startLat; //起始位置纬度
    private double startLon; //起始位置经度
    private double endLat; //终点位置纬度
    private double endLon; //终点位置经度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        mAMapNaviView = (AMapNaviView) findViewById(R.id.navigationView);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initView();
    }
    
    private void initView() {
        // A missing extra falls back to the same default point, so without extras start and end
        // coincide.
        startLat = getIntent().getDoubleExtra("startLatitude",39.915295);
        startLon = getIntent().getDoubleExtra("startLongitude",116.403869);
        endLat = getIntent().getDoubleExtra("endLatitude",39.915295);
        endLon = getIntent().getDoubleExtra("endLongitude",116.403869);
        navigationType = getIntent().getIntExtra("navigationType",0);

        // The lists are cleared first so that each run holds exactly one start point and one end
        // point.
        mStartList.clear();
        mStartList.add(new NaviLatLng(startLat, startLon));
        mEndList.clear();
        mEndList.add(new NaviLatLng(endLat, endLon));

        if(navigationType == 0) {
            //规划驾驶导航路径
            mAMapNavi.calculateDriveRoute(mStartList, mEndList, mWayPointList, PathPlanningStrategy.DRIVING_DEFAULT);
        }else if(navigationType == 1) {
            //规划步行导航路径
            mAMapNavi.calculateWalkRoute(new NaviLatLng(startLat, startLon), new NaviLatLng(endLat, endLon));
        }
    }

    /**
     * 初始化成功
     */
    @Override
    public void onInitNaviSuccess() {
        // Repeats the request from initView, covering the case where that call came before the
        // engine was ready. Walking uses the single start and end points rather than the lists.
        if(navigationType == 0) {
            //规划驾驶导航路径
            mAMapNavi.calculateDriveRoute(mStartList, mEndList, mWayPointList, PathPlanningStrategy.DRIVING_DEFAULT);
        }else if(navigationType == 1) {
            //规划步行导航路径
            mAMapNavi.calculateWalkRoute(new NaviLatLng(startLat, startLon), new NaviLatLng(endLat, endLon));
        }
    }

    /**
     * 路径规划成功
     */
    @Override
    public void onCalculateRouteSuccess() {
        //计算成功，开启导航
        mAMapNavi.startNavi(AMapNavi.GPSNaviMode);
    }
}
