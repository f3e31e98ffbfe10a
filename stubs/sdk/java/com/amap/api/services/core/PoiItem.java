// Stand-in for the AMap services SDK's PoiItem: a place found by the POI search, with its title,
// address, area name, area code and position.
package com.amap.api.services.core;

/**
 * A point of interest.
 */
public class PoiItem {

    private final String title;
    private final String snippet;
    private final String adName;
    private final String adCode;
    private final LatLonPoint latLonPoint;

    public PoiItem(String title, String snippet, String adName, String adCode, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.adName = adName;
        this.adCode = adCode;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
