/*
 * Checks that route codes built by Router.buildRouteUrl open the pages they name, with their query
 * parameters passed on as intent extras. Every navigation starts from a plain FragmentActivity
 * built in setUp, and next() takes the intents it started one at a time. Each assertion therefore
 * consumes the intent of the navigation just before it. RoutingTransferActivity is checked as an
 * entry point that hands a route on and then closes.
 */
package com.zalvarex.xiyoutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.zalvarex.payment.activity.CashierActivity;
import com.zalvarex.user.activity.message.MessageListActivity;
import com.zalvarex.xiyoutu.activity.MainActivity;
import com.zalvarex.xiyoutu.activity.RoutingTransferActivity;
import com.zalvarex.xiyoutu.activity.VideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.route.Router;
import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class RouteCodesTest {
    private BackendServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // A bare FragmentActivity is enough as the host for Router.navigate.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void routeCodesOpenTheNativePagesTheyName() throws Exception {
        // Code 10004 must open MainActivity with the tab extra set to 1.
        Router.navigate(host, Router.buildRouteUrl("10004"));
        Intent tab = next();
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(1, tab.getIntExtra("tab", -1));

        String video = server.baseUrl() + "media/video/guide-map.mp4";
        // Extra parameters are appended with & after the built URL, each value encoded with
        // Uri.encode.
        Router.navigate(host, Router.buildRouteUrl("10005") + "&title=" + Uri.encode("导览") + "&url=" + Uri.encode(video));
        Intent player = next();
        assertEquals(VideoActivity.class.getName(), player.getComponent().getClassName());
        // The url extra is expected as the video URL followed by ?title= and the encoded title,
        // while the title extra holds the decoded text.
        assertEquals(video + "?title=" + Uri.encode("导览"), player.getStringExtra("url"));
        assertEquals("导览", player.getStringExtra("title"));

        // A page for users only opens after login.
        boolean[] opened = {true};
        // Without login the callback must report false, and anything started instead must not be
        // MessageListActivity.
        Router.navigate(host, Router.buildRouteUrl("10009"), ok -> opened[0] = ok);
        assertFalse(opened[0]);
        Intent instead = next();
        assertTrue(instead == null || !MessageListActivity.class.getName().equals(instead.getComponent().getClassName()));

        // After login the same code 10009 must report true and open MessageListActivity.
        Backend.login(server, "13800000021");
        Router.navigate(host, Router.buildRouteUrl("10009"), ok -> opened[0] = ok);
        assertTrue(opened[0]);
        assertEquals(MessageListActivity.class.getName(), next().getComponent().getClassName());

        // Pages named by an ARouter path open once its interceptors have run.
        Router.navigate(host, Router.buildRouteUrl("10002") + "&bizcode=scenic&prerayId=p-1&amount=990");
        // This route completes asynchronously, so the test waits with peek before taking the
        // intent; prerayId and amount arrive as string extras, 990 included.
        Backend.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent cashier = next();
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("p-1", cashier.getStringExtra("prerayId"));
        assertEquals("990", cashier.getStringExtra("amount"));
    }

    @Test
    public void theTransferPageClosesOnceItHandsOnARouteThatReportsNoResult() {
        // Code 10008 with phone=4001234567 must start a dial intent for tel:4001234567, and the
        // transfer page must be finishing right after setup.
        RoutingTransferActivity page = Robolectric.buildActivity(RoutingTransferActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse(Router.buildRouteUrl("10008") + "&phone=4001234567"))).setup().get();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        assertTrue(page.isFinishing());
    }
}
