/*
 * Follows a guided walk along a scenic line, from the start until arrival, on Robolectric against
 * a backend server. setUp signs in, records the privacy consent, grants both location permissions
 * and places the device near the line's start through AMapLocationClient. The test creates the
 * navigation service and registers it for binding by hand, fetches the line from the API, and
 * passes it to ScenicNavigationVM.startNavigation. Moving the reported location to each spot while
 * the clock advances a second at a time walks the path in ScenicLineStore from the first leg to
 * the next and on to the service stopping itself. tearDown clears the set location so later tests
 * start without one.
 */
package com.zalvarex.travel.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.amap.api.location.AMapLocationClient;
import com.zalvarex.travel.bean.NaviPathInfo;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.repository.ScenicLineStore;
import com.zalvarex.travel.service.ScenicNavigationService;
import com.zalvarex.travel.viewModel.ScenicNavigationVM;
import com.zalvarex.xiyoutu.XiyoutuApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import app.scenic.api.ScenicApi;
import net.ellazo.NetworkClient;
import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class ScenicNavigationTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000706");
        XiyoutuApplication app = (XiyoutuApplication) RuntimeEnvironment.getApplication();
        app.onPrivacyAgreed();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocationClient.setStandInLocation(30.2550, 120.1500); // on the lake, about 500 m from 断桥残雪
    }

    @After
    public void tearDown() {
        AMapLocationClient.setStandInLocation(null);
        server.stop();
    }

    /** Runs the main looper, moving its clock on a second at a time, until the condition holds. */
    static void clockUntil(BooleanSupplier done) throws InterruptedException {
        // Each check first moves the main looper's clock on by a second, so timers the service
        // posts on the main thread fire while idleUntil waits.
        Backend.idleUntil(() -> {
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    @Test
    public void navigatingALineLeadsToItsNextSpotAndEndsOnArrival() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric binds no service itself: the service the client binds to is created here.
        ServiceController<ScenicNavigationService> sc = Robolectric.buildService(ScenicNavigationService.class).create();
        ScenicNavigationService service = sc.get();
        // The binder from onBind(null) is what any client binding to this component receives.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ScenicNavigationService.class), service.onBind(null));
        // A plain Activity is enough as the page that startNavigation is given.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ScenicNavigationVM vm = new ScenicNavigationVM();
        vm.scenicId = "s1001";
        // 断桥残雪 -> 苏堤春晓, as the line list hands it on, with the voice spoken at its end.
        Map<String, String> ask = new HashMap<>();
        ask.put("lineId", "l1002");
        // blockingFirst waits on this thread for the first response, so the line comes from the
        // backend before navigation starts.
        ScenicLineData line = NetworkClient.getService(ScenicApi.class).getScenicLineDetails(ask).blockingFirst().getData();
        assertEquals("本条线路游览结束，感谢收听。", line.lineDescription.endVoiceContent);
        vm.startNavigation(page, line);

        // startNavigation must also start the service, not only bind to it; the recorded intent
        // names the service class.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ScenicNavigationService.class.getName(), started.getComponent().getClassName());
        // The wait needs both the view model reporting s1001 and a path in the store before the
        // first leg is read.
        clockUntil(() -> vm.isNavigatingScenic("s1001") && ScenicLineStore.getInstance().getNaviPathLiveData().getValue() != null);
        NaviPathInfo path = ScenicLineStore.getInstance().getNaviPathLiveData().getValue();
        assertEquals("s1001-01", path.getId());
        // The first leg ends at latitude 30.2593, which is where the location is moved next.
        assertEquals(30.2593, path.getEndPoint().latitude, 1e-6);
        // A foreground notification shows that the service promoted itself while navigating.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals("西游兔景区导航", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle());

        // Walking to the first spot and on to the last one ends the line.
        AMapLocationClient.setStandInLocation(30.2593, 120.1529);
        // Setting the position at the first leg's end, 30.2593 and 120.1529, must make the store
        // move on to leg s1001-02.
        clockUntil(() -> "s1001-02".equals(path(ScenicLineStore.getInstance().getNaviPathLiveData().getValue())));
        assertTrue(vm.isNavigating());
        AMapLocationClient.setStandInLocation(30.2470, 120.1445);
        // Arrival posts the stop state (2); the service then tears itself down and posts 0.
        clockUntil(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // After the stop, the view model no longer navigates, the store has dropped the line, and
        // the service has left the foreground.
        assertTrue(!vm.isNavigating());
        assertEquals(null, ScenicLineStore.getInstance().getScenicLine());
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    static String path(NaviPathInfo p) {
        // A null path gives a null id, so the wait's condition does not throw while the store
        // holds no path.
        return p == null ? null : p.getId();
    }
}
