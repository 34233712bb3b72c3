/*
 * Drives WebActivity under Robolectric against a backend that each test starts in setUp and stops
 * in tearDown. The first test sends a service URI through ServiceHelper and checks that the host
 * started WebActivity. It then builds WebActivity from that recorded intent and uses the
 * js_android bridge on its WebView to read the logged-in user's id and token, jump to another
 * route and close the page. The second test checks that the title bar's back button steps back in
 * the WebView's history once the page has released its back lock. The third calls the bridge from
 * a thread other than main with a malformed colour.
 */
package com.zalvarex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.JsBridge;
import com.zalvarex.user.activity.message.MessageListActivity;
import com.zalvarex.user.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Replaced for every test, so each test gets its own base URL and state.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void webRouteOpensThePageAndItsBridgeAnswers() throws Exception {
        // The bridge's answers further down are compared with the id and token this login
        // returned.
        UserInfo user = Backend.login(server, "13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String page = server.baseUrl() + "media/img/guide.png";
        // Route code 10001 with url and title parameters leads to WebActivity, as the next lines
        // check. Both values are URI-encoded, so the nested page URL and the non-ASCII title each
        // stay a single query parameter.
        ServiceHelper.routeTo(host, "xytService://router.example:2000/start?xyt_route_code=10001&title=" + Uri.encode("导览") + "&url=" + Uri.encode(page), null);

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        // The activity is built from the intent the host recorded, so it receives exactly the
        // extras ServiceHelper put in.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
        // The page is loaded with the title appended as a query, for example base +
        // "media/img/guide.png?title=" + encoded title. The page URL has no query of its own,
        // which is why "?" rather than "&" joins them.
        assertEquals(page + "?title=" + Uri.encode("导览"), shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("导览", web.getTitleBinding().tvTitle.getText().toString());

        // The shadow returns the object registered on the WebView under the name js_android.
        JsBridge bridge = (JsBridge) shadowOf(web.webView).getJavascriptInterface("js_android");
        assertEquals(user.userId, bridge.getUserId());
        assertEquals(user.token, bridge.getUserToken());
        // Route code 10009 sent through the bridge is started from the web activity itself, not
        // from the host, so the web activity's shadow is the one read next.
        bridge.appInternalJump("xytService://router.example:2000/start?xyt_route_code=10009");
        assertEquals(MessageListActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // closePage puts the activity into finishing.
        bridge.closePage();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPageThatReleasesTheBackLockLetsTheTitleBackGoBackInIt() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", server.baseUrl() + "media/img/guide.png").putExtra("title", "导览");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        // The user follows a link inside the page.
        shadowOf(web.webView).pushEntryToHistory(server.baseUrl() + "media/img/guide.png");
        // Two history entries give the WebView an earlier page to return to.
        shadowOf(web.webView).pushEntryToHistory(server.baseUrl() + "media/img/spot.png");
        JsBridge bridge = (JsBridge) shadowOf(web.webView).getJavascriptInterface("js_android");
        bridge.setWebEnd(true);
        // Setting the lock and then releasing it leaves it released. The next click must therefore
        // go back in the page instead of closing the activity.
        bridge.setWebEnd(false);
        web.getTitleBinding().ivLift.performClick();
        // Exactly one goBack, and the activity stays open.
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void aMalformedNavbarColourFromThePageIsRefusedWithoutCrashingThePage() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", server.baseUrl() + "media/img/guide.png").putExtra("title", "导览");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        JsBridge bridge = (JsBridge) shadowOf(web.webView).getJavascriptInterface("js_android");
        // The page calls the bridge from its own thread, as a WebView does.
        final boolean[] set = {true};
        // The one-element array lets the lambda hand its result out of the thread. It starts true,
        // so a passing assertion shows the bridge really returned false.
        Thread page = new Thread(() -> set[0] = bridge.setNavbarColor("#12345"));
        page.start();
        // join waits for the bridge call to finish. Idling the main looper afterwards runs
        // anything the call posted to the main thread, so a crash there would fail this test.
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        // "#12345" has five hex digits, which is not a colour length, so the bridge reports false.
        assertFalse(set[0]);
    }
}
