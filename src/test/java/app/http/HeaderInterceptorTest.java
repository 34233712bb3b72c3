/*
 * Robolectric test that sends the same tracking call before and after login. It inspects the
 * request that actually went out, as recorded on the response, to check the headers the client
 * adds and the URL it resolves to.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalvarex.common.util.statistics.StatisticsBean;
import com.zalvarex.user.bean.UserInfo;

import java.util.Collections;
import java.util.List;

import net.ellazo.AdvertTrackingApi;
import net.ellazo.NetworkClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class HeaderInterceptorTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<StatisticsBean> events() {
        StatisticsBean open = new StatisticsBean();
        open.eventId = "open";
        return Collections.singletonList(open);
    }

    @Test
    public void theModuleHeaderPicksTheGatewayAndTheTokenGoesOnlyWithALoggedInUser() throws Exception {
        AdvertTrackingApi api = NetworkClient.getService(AdvertTrackingApi.class);
        // raw().request() is the request after the interceptor chain has run, not the one the
        // service interface built.
        Request anonymous = api.saveEvents(events()).execute().raw().request();
        assertEquals(server.baseUrl() + "sas/event/tracking/saveEvent", anonymous.url().toString());
        // No URL_MODULE header reaches the network, and with nobody logged in no token header is
        // sent either.
        assertNull(anonymous.header("URL_MODULE"));
        assertNull(anonymous.header("ETR-TOKEN"));
        assertEquals("5", anonymous.header("ETR-TENANT-ID"));
        assertEquals("android", anonymous.header("os"));

        // Backend.login leaves a session in place, so the same service instance now sends that
        // user's token.
        UserInfo user = Backend.login(server, "13800000312");
        Request signedIn = api.saveEvents(events()).execute().raw().request();
        assertEquals(user.token, signedIn.header("ETR-TOKEN"));
        assertEquals(server.baseUrl() + "sas/event/tracking/saveEvent", signedIn.url().toString());
    }
}
