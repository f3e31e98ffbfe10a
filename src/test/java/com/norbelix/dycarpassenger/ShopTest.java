/*
 * Drives the store screens through Robolectric: the store list grouped by area, with distances
 * from a faked last-known GPS fix; a store's detail page with its call and booking actions; and
 * the guide that starts walking or driving navigation. Store data comes from the test server, so
 * most steps poll with waitUntil until a list or a text field fills. lastLocation sets the
 * position the screens read. navigate runs a started navigation screen until the AMap navigator
 * reaches GPS mode, then tears the screen down.
 */
package com.norbelix.dycarpassenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.norbelix.dycarpassenger.activity.BookingCarActivity;
import com.norbelix.dycarpassenger.activity.ChooseShopActivity;
import com.norbelix.dycarpassenger.activity.MainActivity;
import com.norbelix.dycarpassenger.activity.NavigationActivity;
import com.norbelix.dycarpassenger.activity.NavigationGuideActivity;
import com.norbelix.dycarpassenger.activity.ShopDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The stores by area, one store's detail, and the navigation to it.
 */
public class ShopTest extends AppTestBase {

    @Test
    public void browseStoresByAreaAndOpenOne() {
        // The fix is set before the home screen starts, so the store list measures its distances
        // from it.
        lastLocation(39.9149, 116.4109);
        MainActivity home = start(MainActivity.class);
        click(home, R.id.toChooseShop);
        ChooseShopActivity shops = next(home, ChooseShopActivity.class);
        // Both lists fill asynchronously: three areas, and four stores before any area is picked.
        waitUntil(() -> count(shops, R.id.areaList) == 3 && count(shops, R.id.shopList) == 4);
        assertEquals("海淀区", rowText(shops, R.id.areaList, 1, R.id.areaName));
        assertEquals("国贸门店", rowText(shops, R.id.shopList, 0, R.id.shopName));
        assertEquals("北京市朝阳区建国门外大街1号", rowText(shops, R.id.shopList, 0, R.id.shopAddress));
        String distance = rowText(shops, R.id.shopList, 0, R.id.shopDistance);
        assertTrue(distance, distance.endsWith("KM"));
        // Distances carry a KM suffix. The first store is about 4.3 km from the fix.
        assertEquals(4.3, Float.parseFloat(distance.replace("KM", "")), 0.1);
        assertEquals("0.0KM", rowText(shops, R.id.shopList, 3, R.id.shopDistance));

        // Picking the first area narrows the store list to that area's two stores.
        clickRow(shops, R.id.areaList, 0);
        waitUntil(() -> count(shops, R.id.shopList) == 2);
        assertEquals("望京门店", rowText(shops, R.id.shopList, 1, R.id.shopName));

        clickRow(shops, R.id.shopList, 1);
        ShopDetailActivity detail = next(shops, ShopDetailActivity.class);
        // The detail screen learns which store to show only from the storeId extra, here the
        // second row's "2".
        assertEquals("2", detail.getIntent().getStringExtra("storeId"));
        waitUntil(() -> text(detail, R.id.shopName).equals("望京门店"));
    }

    @Test
    public void storeDetailCallAndBook() {
        ShopDetailActivity detail = start(ShopDetailActivity.class, detailIntent("1"));
        waitUntil(() -> text(detail, R.id.shopName).equals("国贸门店"));
        assertEquals("08:00 - 20:00", text(detail, R.id.serviceTime));
        assertEquals("北京市朝阳区建国门外大街1号", text(detail, R.id.shopAddress));
        assertEquals("010-65050001", text(detail, R.id.shopTel));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.shopImageList)).getAdapter().getItemCount());

        // Granting CALL_PHONE lets the dialog's confirm start the call. The last test shows that
        // nothing starts without this grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.callService);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您即将拨打客服电话\n010-65050001",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming starts an ACTION_CALL intent that dials the number shown on the page.
        press(DialogInterface.BUTTON_POSITIVE);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-65050001", call.getData().toString());

        // Booking from a store fills that store in as both the pick-up and the return place.
        click(detail, R.id.bookingCar);
        BookingCarActivity booking = next(detail, BookingCarActivity.class);
        assertEquals("国贸门店", text(booking, R.id.getCar));
        assertEquals("国贸门店", text(booking, R.id.returnCar));
    }

    @Test
    public void navigateToStoreWalkingThenDriving() {
        // Destroys any AMapNavi instance left behind, so navigate waits on a navigator set up by
        // this test's own navigation screens.
        AMapNavi.getInstance(RuntimeEnvironment.getApplication()).destroy();
        ShopDetailActivity detail = start(ShopDetailActivity.class, detailIntent("3"));
        waitUntil(() -> text(detail, R.id.shopName).equals("中关村门店"));
        click(detail, R.id.navigation);
        NavigationGuideActivity guide = next(detail, NavigationGuideActivity.class);

        // No fix is set yet in this test. Walking is sent as navigationType 1 and starts at store
        // 3's own coordinates, the same ones that driving later ends at.
        click(guide, R.id.walkNavigation);
        Intent walk = navigate(guide);
        assertEquals(1, walk.getIntExtra("navigationType", -1));
        assertEquals(39.9834, walk.getDoubleExtra("startLatitude", 0), 1e-9);
        assertEquals(116.3162, walk.getDoubleExtra("startLongitude", 0), 1e-9);

        // Once a fix is set, driving, sent as type 0, starts from the fix and ends at the store.
        lastLocation(39.9149, 116.4109);
        click(guide, R.id.driveNavigation);
        Intent drive = navigate(guide);
        assertEquals(0, drive.getIntExtra("navigationType", -1));
        assertEquals(39.9149, drive.getDoubleExtra("startLatitude", 0), 1e-9);
        assertEquals(116.4109, drive.getDoubleExtra("startLongitude", 0), 1e-9);
        assertEquals(39.9834, drive.getDoubleExtra("endLatitude", 0), 1e-9);
        assertEquals(116.3162, drive.getDoubleExtra("endLongitude", 0), 1e-9);
    }

    @Test
    public void noLocationNoStoreNoCallPermission() {
        ChooseShopActivity shops = start(ChooseShopActivity.class);
        waitUntil(() -> count(shops, R.id.shopList) == 4);
        // With no fix at all, every distance falls back to 0.0KM.
        assertEquals("0.0KM", rowText(shops, R.id.shopList, 0, R.id.shopDistance));

        // An unknown store id brings a not-found toast, and the navigation button then starts
        // nothing.
        ShopDetailActivity missing = start(ShopDetailActivity.class, detailIntent("99"));
        waitForToast("门店不存在");
        click(missing, R.id.navigation);
        assertNull(shadowOf(missing).getNextStartedActivity());

        ShopDetailActivity detail = start(ShopDetailActivity.class, detailIntent("4"));
        waitUntil(() -> text(detail, R.id.shopTel).equals("010-65120004"));
        // CALL_PHONE was never granted in this test, so confirming the call dialog starts no
        // activity.
        click(detail, R.id.callService);
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Starts the navigation screen the guide opened, checks it navigates, then leaves it. */
    private static Intent navigate(NavigationGuideActivity guide) {
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen builds its navigator just as it would
        // on a device.
        ActivityController<NavigationActivity> navigation = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        AMapNavi navi = AMapNavi.getInstance(navigation.get());
        // The navigator reaching GPS mode is taken as the sign that navigation has started.
        waitUntil(() -> navi.getNaviMode() == AMapNavi.GPSNaviMode);
        // The screen is run down in lifecycle order before its intent is returned for the extras
        // checks.
        navigation.pause().stop().destroy();
        return intent;
    }

    private static Intent detailIntent(String storeId) {
        return new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("storeId", storeId);
    }

    private static void lastLocation(double latitude, double longitude) {
        // Robolectric's shadow location manager then serves this location as the last known GPS
        // fix to any screen that asks.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static int count(Activity activity, int listId) {
        // This counts the adapter's items, not the rows laid out on screen.
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static String rowText(Activity activity, int listId, int position, int textId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must already be bound.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    private static void clickRow(Activity activity, int listId, int position) {
        ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idles the main looper so work posted by the click, such as starting the next screen,
        // runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
