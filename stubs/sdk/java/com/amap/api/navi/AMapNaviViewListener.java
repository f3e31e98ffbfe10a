// Stand-in for the AMap navigation SDK's AMapNaviViewListener: the stand-in view has no controls,
// so it raises no view callbacks.
package com.amap.api.navi;

/**
 * Listener type the navigation view accepts.
 */
public interface AMapNaviViewListener {
}
