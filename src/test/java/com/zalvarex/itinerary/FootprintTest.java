/*
 * Checks the footprint page reached from the hub's flDk entry. Three check-ins in two cities are
 * posted straight to the backend, and a boundary for one of those cities is stored in the app's
 * boundary cache. The page must then draw one boundary polygon and markers, show the city and
 * check-in counts, and fill its list. Its share button opens FootPrintShareDialog with a map
 * picture and three targets, each fully inside the sheet and labelled. Choosing one records a
 * share to the WEIXIN platform in ShareAction.SHARED.
 */
package com.zalvarex.itinerary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalvarex.itinerary.activity.FootprintActivity;
import com.zalvarex.itinerary.dialog.FootPrintShareDialog;
import com.zalvarex.itinerary.fragment.RoutePlanningFragment;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.req.ClockLocationReq;
import com.zalvarex.itinerary.repository.CityBoundariesRepository;

import java.util.Collections;

import net.ellazo.NetworkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.BackendServer;
import testing.Backend;

/** The share picture is drawn from the map's screenshot, which needs real graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FootprintTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000806");
        Itineraries.consent();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A check-in at a spot, as the day list of a plan sends it. */
    static void clockIn(String scenicId, String name, String city, String lat, String lng) {
        // Fills every field of the request and blocks on the call, so the check-in exists on the
        // server before any page reads it.
        ClockLocationReq req = new ClockLocationReq();
        req.setScenicId(scenicId);
        req.setAddressName(name);
        req.setCityName(city);
        req.setLatitude(lat);
        req.setLongitude(lng);
        NetworkClient.getService(ApiItinerary.class).requestClockLocation(req).blockingFirst();
    }

    @Test
    public void checkedInPlacesShowOnTheMapWithTheirCitysBoundaryAndTheMapIsShared() throws Exception {
        // Two check-ins in 杭州市 and one in 苏州市: 2 distinct cities and 3 places.
        clockIn("s1001-01", "断桥残雪", "杭州市", "30.2590", "120.1520");
        clockIn("s1002-01", "飞来峰造像", "杭州市", "30.2410", "120.0990");
        clockIn("s1005-01", "远香堂", "苏州市", "31.3240", "120.6290");
        // What an earlier district search of AMap left in the app's boundary cache (its servers can't be reached here).
        new CityBoundariesRepository().saveBoundaryCache("杭州市",
                Collections.singletonList(new String[]{"120.0,30.1;120.3,30.1;120.3,30.4;120.0,30.4"}));

        RoutePlanningFragment hub = Itineraries.hub();
        hub.getView().findViewById(R.id.flDk).performClick();
        FootprintActivity footprint = Itineraries.follow(hub.getActivity(), FootprintActivity.class);
        // Only 杭州市 has a cached boundary, a four-point rectangle, so exactly one polygon is
        // awaited, together with at least one marker.
        Backend.idleUntil(() -> footprint.map.getPolygons().size() == 1 && footprint.map.getMarkers().size() > 0);
        // 2 matches the distinct city names among the check-ins; 3 below matches the check-ins
        // themselves.
        assertEquals("2", footprint.binding.mapDataOne.tvValue.getText().toString());
        assertEquals("3", footprint.binding.mapDataTwo.tvValue.getText().toString());
        assertEquals("累计打卡 3个地点", footprint.binding.tvCheckInCount.getText().toString());
        // 2 + 3 matches one item per city plus one per check-in.
        assertEquals(2 + 3, footprint.adapter.getItemCount());

        // Cleared first, so the later wait reacts only to this test's share.
        ShareAction.SHARED.clear();
        footprint.binding.ivShare.performClick();
        Backend.idleUntil(() -> Itineraries.shown(FootPrintShareDialog.class) != null);
        FootPrintShareDialog share = Itineraries.shown(FootPrintShareDialog.class);
        // The preview must already hold a drawable, since it is drawn from the map's screenshot.
        assertNotNull(share.binding.mapImage.getDrawable());
        // Below the preview, each target shows its word on the sheet.
        View sheet = share.getWindow().getDecorView();
        // Labels and views are paired by index, so both arrays keep the same order.
        String[] words = {"保存到相册", "微信", "朋友圈"};
        View[] targets = {share.binding.photoLayout, share.binding.wxLayout, share.binding.friendsLayout};
        for (int i = 0; i < targets.length; i++) {
            int[] at = new int[2];
            targets[i].getLocationInWindow(at);
            // The target's bottom edge in the window, its top plus its height, must not pass the
            // sheet's height. For example, a top of 900 and a height of 120 need a sheet at least
            // 1020 tall.
            assertTrue(targets[i].getHeight() > 0 && at[1] + targets[i].getHeight() <= sheet.getHeight());
            assertNotNull(Itineraries.text(targets[i], words[i]));
        }
        share.binding.wxLayout.performClick();
        Backend.idleUntil(() -> !ShareAction.SHARED.isEmpty());
        // The wxLayout target shares to SHARE_MEDIA.WEIXIN.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.SHARED.get(0).platform);
    }
}
