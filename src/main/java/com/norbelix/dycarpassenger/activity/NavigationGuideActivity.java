/*
 * Offers two ways to reach the store: drive or walk. Both open NavigationActivity with a start
 * point, the end point and a type number. The end point comes from the "latitude" and "longitude"
 * extras, and the start point is the device's last known location.
 */
package com.norbelix.dycarpassenger.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbelix.dycarpassenger.R;

/**
 * 导航方式选择页面: drives or walks to the store given by the "latitude"/"longitude" extras,
 * starting from the device's last known location.
 */
public class NavigationGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_guide);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.driveNavigation, R.id.walkNavigation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.driveNavigation:
                // Type 0 is driving and 1 is walking. NavigationActivity receives this as
                // "navigationType".
                startNavigation(0);
                break;
            case R.id.walkNavigation:
                startNavigation(1);
                break;
        }
    }

    /**
     * Opens NavigationActivity; without a known location the route starts at the store itself.
     */
    private void startNavigation(int navigationType) {
        // Both extras must be present as Double; the cast and the unboxing need them.
        double endLatitude = (Double) getIntent().getSerializableExtra("latitude");
        double endLongitude = (Double) getIntent().getSerializableExtra("longitude");
        Location location = getLastKnownLocation();
        Intent intent = new Intent(this, NavigationActivity.class);
        // With no known location, the start point is the store itself, so the start equals the
        // end.
        intent.putExtra("startLatitude", location != null ? location.getLatitude() : endLatitude);
        intent.putExtra("startLongitude", location != null ? location.getLongitude() : endLongitude);
        intent.putExtra("endLatitude", endLatitude);
        intent.putExtra("endLongitude", endLongitude);
        intent.putExtra("navigationType", navigationType);
        startActivity(intent);
    }
}
