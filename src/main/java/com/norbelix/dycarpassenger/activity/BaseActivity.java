package com.norbelix.dycarpassenger.activity;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.norbelix.dycarpassenger.DYCarApplication;
import com.norbelix.dycarpassenger.view.MyTitleBar;

/**
 * Parent of the screens: a main-thread handler, the title bar's clicks and registration for
 * DYCarApplication.closeActivity.
 */
public class BaseActivity extends AppCompatActivity implements Handler.Callback, MyTitleBar.myTitleBarClickListener {

    protected Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper(), this);
        DYCarApplication.getInstance().registerActivity(this);
    }

    @Override
    protected void onDestroy() {
        DYCarApplication.getInstance().unregisterActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /**
     * The device's last known location from an enabled provider, or null when there is none or the
     * location permission is not granted.
     */
    protected Location getLastKnownLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void leftClick() {
        onBackPressed();
    }

    @Override
    public void rightClick() {
    }
}
