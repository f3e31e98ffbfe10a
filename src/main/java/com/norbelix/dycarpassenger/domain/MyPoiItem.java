/*
 * Keeps the title, area code and position of a map search result and carries them between screens
 * as a Parcelable. writeToParcel writes title, area code, latitude and longitude, and the private
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.norbelix.dycarpassenger.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

/**
 * The address chosen in ChooseAddressActivity: title, area code and position of a PoiItem.
 */
public class MyPoiItem implements Parcelable {

    private String title;
    private String adCode;
    private LatLonPoint latLonPoint;

    /**
     * Copies only these three values out of the PoiItem; the rest of it is not kept.
     */
    public MyPoiItem(PoiItem poiItem) {
        title = poiItem.getTitle();
        adCode = poiItem.getAdCode();
        latLonPoint = poiItem.getLatLonPoint();
    }

    private MyPoiItem(Parcel in) {
        title = in.readString();
        adCode = in.readString();
        // Java evaluates arguments left to right, so the first double read is the latitude,
        // matching the write order.
        latLonPoint = new LatLonPoint(in.readDouble(), in.readDouble());
    }

    public String getTitle() {
        return title;
    }

    public String getAdCode() {
        return adCode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(adCode);
        dest.writeDouble(latLonPoint.getLatitude());
        dest.writeDouble(latLonPoint.getLongitude());
    }

    public static final Creator<MyPoiItem> CREATOR = new Creator<MyPoiItem>() {
        @Override
        public MyPoiItem createFromParcel(Parcel in) {
            return new MyPoiItem(in);
        }

        @Override
        public MyPoiItem[] newArray(int size) {
            return new MyPoiItem[size];
        }
    };
}
