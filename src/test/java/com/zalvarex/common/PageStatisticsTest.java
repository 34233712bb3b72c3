/*
 * Tests page-view statistics. Pausing and stopping an activity writes one row to a Room table.
 * activeUpload sends the row to the backend and empties the table, while a failed upload leaves
 * the row in place. setUp empties the table and calls the privacy-agreed hook, and db() runs every
 * table access off the main thread.
 */
package com.zalvarex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.util.statistics.StatisticsBean;
import com.zalvarex.common.util.statistics.StatisticsUtil;
import com.zalvarex.common.util.statistics.cache.StatisticsCacheManage;
import com.zalvarex.common.util.statistics.cache.StatisticsDBDao;
import com.zalvarex.common.util.statistics.cache.StatisticsDatabase;
import com.zalvarex.user.activity.FeedbackActivity;
import com.zalvarex.xiyoutu.XiyoutuApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;

import app.tour.TourEvent;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class PageStatisticsTest {
    private BackendServer server;
    private StatisticsDBDao table;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        table = StatisticsDatabase.getInstance(RuntimeEnvironment.getApplication()).getStatisticsDao();
        // queryLimit20 returns at most 20 rows, so the loop deletes batch by batch until a query
        // comes back empty.
        for (List<StatisticsBean> rows = db(table::queryLimit20); !rows.isEmpty(); rows = db(table::queryLimit20)) {
            // An effectively final copy that the delete lambda can capture.
            final List<StatisticsBean> batch = rows;
            db(() -> table.delete(batch));
        }
        // What the start page does once the user accepts the privacy policy.
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Room refuses the main thread, so table reads run on the io scheduler as the app's do. */
    private static <T> T db(Callable<T> query) {
        // blockingGet waits for the io thread and rethrows its error, with checked exceptions
        // wrapped in RuntimeException.
        return Single.fromCallable(query).subscribeOn(Schedulers.io()).blockingGet();
    }

    private long rows() {
        return db(table::queryCount);
    }

    @Test
    public void aPageViewIsKeptInItsTableAndReportedToTheBackend() throws Exception {
        // Pausing and stopping the page is what records its view.
        Robolectric.buildActivity(FeedbackActivity.class).setup().pause().stop();
        Backend.idleUntil(() -> rows() == 1);
        StatisticsBean kept = db(table::queryLimit20).get(0);
        assertEquals(TourEvent.EVENT_PAGE_USER_FEEK_BACK.getKey(), kept.eventId);

        StatisticsUtil.getInstance().activeUpload();
        Backend.idleUntil(() -> rows() == 0);
        // Takes the most recent event the backend received.
        JsonObject sent = server.store().events.get(server.store().events.size() - 1);
        assertEquals(kept.eventId, sent.get("eventId").getAsString());
    }

    @Test
    public void anUnmarkedPageCountsAsACustomPageAndStaysQueuedWhileTheBackendIsAway() throws Exception {
        Robolectric.buildActivity(WebActivity.class).setup().pause().stop();
        Backend.idleUntil(() -> rows() == 1);
        StatisticsBean kept = db(table::queryLimit20).get(0);
        assertEquals(WebActivity.class.getName(), kept.pageId);
        // A page without its own event key is stored under its class name with event type "2".
        assertEquals("2", kept.eventType);

        server.stop();
        // With the backend stopped the upload fails through db(), and the next line checks that
        // the row is still queued.
        assertThrows(RuntimeException.class, () -> db(() -> StatisticsCacheManage.getInstance().uploadDataToServer(true)));
        assertEquals(1, rows());
        assertTrue(server.store().events.isEmpty());
    }
}
