/*
 * Checks the itinerary service end to end against a local stub backend. A logged-in user creates a
 * one-day plan, then finds it as the single entry on the first page of their plans, with matching
 * id, destination and day count.
 */
package com.zalvarex.itinerary.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.base.library.http.model.ListData;
import com.base.library.http.model.PageReq;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.https.req.RoutePlantReq;

import net.ellazo.NetworkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class ApiItineraryTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The list check below expects a total of exactly one, so it relies on this fresh backend
        // holding no plans for the user who logs in next.
        server = Backend.start();
        Backend.login(server, "13800000031");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCreatedItineraryIsListedWithItsDays() {
        ApiItinerary api = NetworkClient.getService(ApiItinerary.class);
        RoutePlantReq req = new RoutePlantReq();
        req.start = "上海市";
        req.end = "苏州市";
        req.days = 1;
        // blockingFirst waits for the first emission of the service's observable, which makes the
        // call synchronous so the id is known before the list is asked for.
        long id = api.requestStroke(req).blockingFirst().getData().getId();
        assertTrue(id > 0);

        ListData<PlanningDetailsBean> mine = api.requestRoutePlantList(new PageReq(1)).blockingFirst().getData();
        assertEquals(1, mine.total);
        PlanningDetailsBean plan = mine.list.get(0);
        // The create answer gives the id as a number while the listed bean holds it as a string,
        // so it is compared through String.valueOf.
        assertEquals(String.valueOf(id), plan.getId());
        assertEquals("苏州市", plan.getRoute().getEnd());
        // With days set to 1, the plan carries one map-info entry.
        assertEquals(1, plan.getMapInfo().size());
    }
}
