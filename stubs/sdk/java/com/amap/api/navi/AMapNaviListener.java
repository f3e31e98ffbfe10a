// Stand-in for the AMap navigation SDK's AMapNaviListener: the navigator's callbacks the app uses.
package com.amap.api.navi;

/**
 * Receives the navigator's readiness and route-planning answers.
 */
public interface AMapNaviListener {

    void onInitNaviSuccess();

    void onCalculateRouteSuccess();

    void onCalculateRouteFailure(int errorCode);
}
