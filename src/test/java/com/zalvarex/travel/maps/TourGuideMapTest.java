/*
 * Checks the map screen opened from the tour tab. With a position set, it must centre on it, show
 * the city's areas as markers, recentre from the location button, and open an area from its
 * marker. With location refused, it must stay on the default city. setUp signs in, records
 * consent, grants both location permissions and sets a position with its province and city;
 * tearDown clears it. Both tests open MainActivity, click the map entry in the title bar, and
 * build TourGuideMapActivity from the intent that click recorded.
 */
package com.zalvarex.travel.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.activity.TourGuideMapActivity;
import com.zalvarex.travel.bean.ScenicBean;
import com.zalvarex.travel.fragment.TourGuideFragment;
import com.zalvarex.xiyoutu.XiyoutuApplication;
import com.zalvarex.xiyoutu.activity.MainActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class TourGuideMapTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000701");
        XiyoutuApplication app = (XiyoutuApplication) RuntimeEnvironment.getApplication();
        app.onPrivacyAgreed();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.2590);
        here.setLongitude(120.1530);
        here.setProvince("浙江省");
        here.setCity("杭州市");
        AMapLocationClient.setStandInLocation(here);
    }

    @After
    public void tearDown() {
        AMapLocationClient.setStandInLocation(null);
        server.stop();
    }

    /** Runs the main looper, moving its clock on, until the condition holds (delayed posts run too). */
    static void clockUntil(BooleanSupplier done) throws InterruptedException {
        Backend.idleUntil(() -> {
            // Each check moves the clock on 100ms first, so delayed posts run before the condition
            // is read.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    static Marker marker(AMap map, String name) {
        for (Marker m : map.getMarkers()) {
            // Markers carry their area in getObject; a marker holding anything other than a
            // ScenicBean is skipped.
            if (m.getObject() instanceof ScenicBean && name.equals(((ScenicBean) m.getObject()).name)) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void theTourTabsMapCentresOnMyCityShowsItsSpotsAndOpensOneFromItsMarker() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TourGuideFragment) main.getCurrentFragment()).binding.includedTitleBar.tvMap.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        TourGuideMapActivity page = Robolectric.buildActivity(TourGuideMapActivity.class, open).setup().get();
        AMap map = page.binding.map.getMap();

        // Markers appear only after the city's areas load, so the looper runs until a known one
        // exists.
        clockUntil(() -> marker(map, "灵隐寺") != null);
        assertEquals("杭州市", page.binding.viewCity.getText().toString());
        LatLng centre = map.getCameraPosition().target;
        // The centre must lie within 1e-4 degrees, about 11m, of the set position 30.2590,
        // 120.1530.
        assertEquals(30.2590, centre.latitude, 1e-4);
        assertEquals(120.1530, centre.longitude, 1e-4);
        assertTrue(marker(map, "西湖风景名胜区") != null);

        // Moving the camera far off first makes the location button's effect visible.
        map.moveCamera(com.amap.api.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(39.9, 116.4), 12f));
        page.binding.viewLocation.performClick();
        // This is read right after the click with no idle, so the camera has to move back within
        // the click itself.
        assertEquals(30.2590, map.getCameraPosition().target.latitude, 1e-4);

        map.performMarkerClick(marker(map, "灵隐寺"));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(ScenicActivity.class.getName(), detail.getComponent().getClassName());
        // The marker for 灵隐寺 must open the detail screen for area s1002.
        assertEquals("s1002", detail.getStringExtra("scenicId"));
    }

    @Test
    public void withLocationRefusedTheMapStaysOnTheDefaultCityAfterItsAddressLookup() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Denying both permissions and clearing the set position means no location fix arrives.
        AMapLocationClient.setStandInLocation(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TourGuideFragment) main.getCurrentFragment()).binding.includedTitleBar.tvMap.performClick();
        TourGuideMapActivity page = Robolectric.buildActivity(TourGuideMapActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // Ten seconds of main-looper time in one step covers the failed location attempt and the
        // address lookup for the default city.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("成都市", page.binding.viewCity.getText().toString());
        // The camera's latitude must lie within 1e-3 degrees, about 110m, of 30.6574, on the
        // default city.
        assertEquals(30.6574, page.binding.map.getMap().getCameraPosition().target.latitude, 1e-3);
    }
}
