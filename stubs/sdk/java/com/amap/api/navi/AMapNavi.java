// Stand-in for the AMap navigation SDK's AMapNavi: plans drive and walk routes (accepted when every
// point is a valid coordinate) and answers through the registered listeners on the main looper.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigator: one instance per process until destroy.
 */
public class AMapNavi {

    public static final int GPSNaviMode = 1;

    /** The error code passed to onCalculateRouteFailure for a point off the globe. */
    private static final int ROUTE_FAILURE_OUT_OF_RANGE = 3000;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private int naviMode = -1;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /**
     * Registers the listener and reports the navigator ready to it.
     */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onInitNaviSuccess();
            }
        });
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> points = new ArrayList<>(from);
        points.addAll(to);
        points.addAll(wayPoints);
        return answer(inRange(points));
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from);
        points.add(to);
        return answer(inRange(points));
    }

    public void startNavi(int mode) {
        naviMode = mode;
    }

    /**
     * The mode of the running navigation, -1 when none runs.
     */
    public int getNaviMode() {
        return naviMode;
    }

    public void stopNavi() {
        naviMode = -1;
    }

    public void destroy() {
        listeners.clear();
        synchronized (AMapNavi.class) {
            instance = null;
        }
    }

    private static boolean inRange(List<NaviLatLng> points) {
        for (NaviLatLng point : points) {
            if (point.getLatitude() < -90 || point.getLatitude() > 90
                    || point.getLongitude() < -180 || point.getLongitude() > 180) {
                return false;
            }
        }
        return true;
    }

    private boolean answer(final boolean success) {
        final List<AMapNaviListener> targets = new ArrayList<>(listeners);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : targets) {
                    if (success) {
                        listener.onCalculateRouteSuccess();
                    } else {
                        listener.onCalculateRouteFailure(ROUTE_FAILURE_OUT_OF_RANGE);
                    }
                }
            }
        });
        return success;
    }
}
