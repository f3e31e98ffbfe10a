// Stand-in for the AMap navigation SDK's PathPlanningStrategy: the drive-route strategy the app
// passes.
package com.amap.api.navi.enums;

/**
 * Drive-route planning strategies.
 */
public class PathPlanningStrategy {

    public static final int DRIVING_DEFAULT = 0;
}
