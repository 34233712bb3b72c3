/*
 * Tests the location pipeline. LocationUtil takes provider fixes and passes them to registered
 * listeners and to the LocationLD live data. The LocationKalmanFilter tests show precise fixes
 * taken as given, poor ones rejected and the rest smoothed. setUp nulls both singletons so that
 * listeners and the last value start fresh in each test. Another test checks that a background
 * permission request asks for foreground access first and background access in a second request.
 */
package com.zalvarex.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.util.LocationKalmanFilter;
import com.zalvarex.common.util.LocationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Before
    public void setUp() {
        LocationUtil.instance = null;
        LocationLD.instance = null;
    }

    /**
     * Builds a "gps" fix with only coordinates and province set; the error code is left at its
     * default.
     */
    private static AMapLocation fix(double lat, double lon, String province) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setProvince(province);
        return location;
    }

    @Test
    public void aBackgroundListenerGetsFilteredPositionsFromTheProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Privacy is marked shown and agreed, and both foreground permissions are granted, before
        // continuous location is started.
        ServiceRouter.getInstance().getTravelService().updatePrivacyShow(app);
        ServiceRouter.getInstance().getTravelService().updatePrivacyAgree(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        final List<AMapLocation> heard = new ArrayList<>();
        final LocationUtil.LocationOption background = new LocationUtil.LocationOption();
        // The listener's option asks for background updates every 1000 ms.
        background.backgroundEnabled = true;
        background.interval = 1000;
        LocationUtil.LocationListener listener = new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                heard.add(location);
            }

            @Override
            public LocationUtil.LocationOption getLocationOption() {
                return background;
            }
        };

        AMapLocationClient.setStandInLocation(30.2500, 120.1600);
        LocationUtil.getInstance().continuousLocation(listener);
        Backend.idleUntil(() -> heard.size() == 1);
        // The first fix reaches LocationLD with its latitude unchanged.
        assertEquals(30.2500, LocationLD.getInstance().latitude(), 1e-9);
        // The pause puts time between the first fix and the moved position.
        Thread.sleep(600);
        AMapLocationClient.setStandInLocation(30.2510, 120.1610);
        Backend.idleUntil(() -> heard.size() == 2);

        double lat = heard.get(1).getLatitude();
        // The second reported latitude lies strictly between the old and new ones, so it was
        // smoothed, and LocationLD holds the same smoothed value.
        assertTrue(lat > 30.2500 && lat < 30.2510);
        assertEquals(lat, LocationLD.getInstance().latitude(), 1e-9);
        // Stops updates and clears the position set on the client so later tests do not receive
        // it.
        LocationUtil.getInstance().stopContinuousLocation(listener);
        AMapLocationClient.setStandInLocation(null);
    }

    @Test
    public void aBackgroundRequestAsksForegroundFirstThenBackgroundAlone() {
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<Boolean> results = new ArrayList<>();
        // Passing true asks for background location too; each answer is collected in results.
        LocationUtil.getInstance().requestLocationPermission(page, true, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The first request holds only fine and coarse location. The background request comes only
        // after those are granted, and the callback fires once with true.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, grantAsked(page));
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, grantAsked(page));
        assertEquals(Collections.singletonList(true), results);
    }

    // Grants what the page asked for and answers it as the system does; returns what was asked.
    private static String[] grantAsked(FragmentActivity page) {
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        // A zero-filled array marks every asked permission as granted.
        int[] granted = new int[asked.length]; // all PERMISSION_GRANTED (0)
        shadowOf(page).grantPermissions(asked);
        // Names and results go in as matching arrays under the platform's permission-request
        // extras.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted);
        // Answers the pending request intent and idles the main looper so the result callbacks
        // run.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        return asked;
    }

    @Test
    public void providerFixesReachLocationLDUnlessFailedOrTooSoon() throws Exception {
        LocationUtil util = LocationUtil.getInstance();
        AMapLocation failed = fix(39.9, 116.4, "北京市");
        // A nonzero error code marks the fix as failed, so LocationLD stays null.
        failed.setErrorCode(12);
        util.onLocationChanged(failed);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(LocationLD.getInstance().getValue());
        util.onLocationChanged(fix(30.25, 120.16, "浙江省"));
        // This fix comes right after the previous one and is dropped as too soon, so the value
        // stays at Zhejiang, latitude 30.25 exactly.
        util.onLocationChanged(fix(31.23, 121.47, "上海市"));
        Backend.idleUntil(() -> LocationLD.getInstance().getValue() != null);

        assertEquals(30.25, LocationLD.getInstance().latitude(), 0);
        assertEquals("浙江省", LocationLD.getInstance().getValue().getProvince());
    }

    @Test
    public void aListenerThatStopsOnItsFirstFixGetsItAndIsRemoved() {
        final List<AMapLocation> heard = new ArrayList<>();
        final LocationUtil util = LocationUtil.getInstance();
        LocationUtil.LocationListener once = new LocationUtil.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                heard.add(location);
                // The listener removes itself during delivery; it must still get the fix exactly
                // once and leave the list empty.
                util.stopContinuousLocation(this);
            }

            @Override
            public LocationUtil.LocationOption getLocationOption() {
                return new LocationUtil.LocationOption();
            }
        };
        // Replaces the listener list so this listener is the only one notified.
        util.listeners = new ArrayList<>();
        util.listeners.add(once);

        util.onLocationChanged(fix(30.25, 120.16, "浙江省"));

        assertEquals(1, heard.size());
        assertTrue(util.listeners.isEmpty());
    }

    @Test
    public void aFixWithoutAnAddressKeepsTheLastKnownRegion() throws Exception {
        AMapLocation first = fix(30.25, 120.16, "浙江省");
        first.setCity("杭州市");
        LocationLD.getInstance().postValue(first);
        Backend.idleUntil(() -> LocationLD.getInstance().getValue() != null);
        // This fix has no province or city, yet the city from the previous value must remain.
        LocationLD.getInstance().postValue(fix(30.26, 120.17, null));
        Backend.idleUntil(() -> LocationLD.getInstance().latitude() == 30.26);

        assertEquals("杭州市", LocationLD.getInstance().getValue().getCity());
    }

    @Test
    public void kalmanFilterTrustsPreciseFixesRejectsPoorOnesAndSmoothsTheRest() {
        // The filter starts at 30.0, 120.0.
        LocationKalmanFilter filter = new LocationKalmanFilter(30.0, 120.0);
        // With an accuracy of 3 the fix is adopted exactly.
        filter.update(30.001, 120.001, 3);
        assertArrayEquals(new double[]{30.001, 120.001}, filter.getPosition(), 0);

        // With an accuracy of 80 the fix is rejected and the position stays at 30.001, 120.001.
        filter.update(30.5, 120.5, 80);
        assertArrayEquals(new double[]{30.001, 120.001}, filter.getPosition(), 0);

        // After a zero-length predict, a fix with accuracy 10 is blended, giving a latitude
        // strictly between 30.001 and 30.002.
        filter.predict(0);
        filter.update(30.002, 120.002, 10);
        double lat = filter.getPosition()[0];
        assertTrue(lat > 30.001 && lat < 30.002);
    }

    @Test
    public void aPreciseFixKeepsTheCovarianceSymmetric() {
        LocationKalmanFilter filter = new LocationKalmanFilter(30.0, 120.0);
        // predict(1000) grows the covariance before the precise fix. Symmetry is then checked by
        // exact comparison with the transpose.
        filter.predict(1000);
        filter.update(30.001, 120.001, 3);
        assertArrayEquals(filter.covariance.transpose().data, filter.covariance.data);
    }
}
