/*
 * Calls AdvertTrackingApi, built by NetworkClient, against the backend replacement that
 * Backend.start points the app's host setting at. One test checks that the advert list depends on
 * the province sent and that the gift advert appears only after a logged-in user binds a channel
 * code. The other sends two tracking events and expects the server to report both kept.
 */
package net.ellazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.util.statistics.StatisticsBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class AdvertTrackingApiTest {
    private BackendServer server;
    private AdvertTrackingApi api;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // Built after Backend.start, which clears NetworkClient's cached services, so this service
        // targets the current test's server.
        api = NetworkClient.getService(AdvertTrackingApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The query AdvertRemoteDataSource.fetchAdvert sends. */
    private List<AdvertInfo> adverts(String province) {
        Map<String, String> params = new HashMap<>();
        params.put("showApp", "tour");
        params.put("toType", "app");
        params.put("type", "1");
        params.put("province", province);
        // blockingFirst waits for the first answer of the observable.
        return api.listAdverts(params).blockingFirst().getData();
    }

    @Test
    public void advertsFollowTheRegionAndTheGiftAdvertFollowsAnInvitationCode() {
        // The server returns one advert for the first province and two for the second.
        assertEquals(1, adverts("浙江省").size());
        assertEquals(2, adverts("北京市").size());
        // The second advert's url starts with the server's base URL, so it points at this test's
        // server.
        assertTrue(adverts("北京市").get(1).url.startsWith(server.baseUrl()));

        // The gift-advert and channel-code calls below are made as this logged-in user.
        Backend.login(server, "13800000051");
        // Before a channel code is bound the gift-advert answer carries no data.
        assertNull(api.fetchPresentAd(new HashMap<String, String>()).blockingFirst().getData());
        ResponseData<Boolean> bound = NetworkClient.getService(ApiService.class)
                .bindChannelCode(Collections.singletonMap("channelCode", "XYT888")).blockingFirst();
        assertTrue(bound.getData());
        // After binding XYT888 the gift advert is returned, with type 2.
        assertEquals(2, api.fetchPresentAd(new HashMap<String, String>()).blockingFirst().getData().type);
    }

    @Test
    public void trackingEventsAreKept() throws Exception {
        StatisticsBean a = new StatisticsBean();
        a.eventId = "open";
        StatisticsBean b = new StatisticsBean();
        b.eventId = "play";
        // execute() runs the call on this thread and returns the parsed body.
        ResponseData<Object> kept = api.saveEventsLogged(Arrays.asList(a, b)).execute().body();
        assertTrue(kept.isSuccess());
        // The data is typed Object, so the count is read through Number rather than a fixed boxed
        // type; two events sent, two kept.
        assertEquals(2.0, ((Number) kept.getData()).doubleValue(), 0);
    }
}
