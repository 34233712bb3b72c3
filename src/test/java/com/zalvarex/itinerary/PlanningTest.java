/*
 * Robolectric tests of the itinerary planning flow, run against a stub backend that each test
 * starts, logs into and stops. The tests click real views, pick up each started activity through
 * Itineraries.follow, and call Backend.idleUntil to wait for asynchronous main-looper work before
 * asserting. The helpers build the planning-animation page from a request (animate), read the data
 * binding of a list card (card), and add a suggested itinerary to the user's own list (addToMine).
 * One test swaps the OkHttp client of the SSE singleton for one whose interceptor holds calls on
 * semaphores, and puts it back in a finally block.
 */
package com.zalvarex.itinerary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.http.model.ResponseData;
import com.zalvarex.itinerary.activity.ItineraryDestinationSearchActivity;
import com.zalvarex.itinerary.activity.ItineraryPlaneAnimationActivity;
import com.zalvarex.itinerary.activity.ItineraryPlaneDetailsActivity;
import com.zalvarex.itinerary.activity.ItineraryPlanningActivity;
import com.zalvarex.itinerary.activity.ItineraryPlanningErrorActivity;
import com.zalvarex.itinerary.activity.PersuadeToStayActivity;
import com.zalvarex.itinerary.databinding.ItemItineraryPlaneBinding;
import com.zalvarex.itinerary.fragment.RoutePlanningFragment;
import com.zalvarex.itinerary.fragment.SearchDestinationHotFragment;
import com.zalvarex.itinerary.https.req.RoutePlantReq;
import com.zalvarex.itinerary.utils.RoutePlanningSSEUtil;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class PlanningTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test gets its own backend.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before login can use it, and consent is given before any
        // test opens a page.
        server = Backend.start();
        Backend.login(server, "13800000802");
        Itineraries.consent();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The planning page as the customised-itinerary dialog opens it: the request under "req". */
    static ItineraryPlaneAnimationActivity animate(String end, int days) {
        // Only the destination and the day count vary, and the start is always 上海市. The "req" key
        // is the same one the retry test reads back from the error page's intent.
        RoutePlantReq req = new RoutePlantReq();
        req.start = "上海市";
        req.end = end;
        req.days = days;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItineraryPlaneAnimationActivity.class).putExtra("req", req);
        // setup() drives the activity through create, start and resume, so its onCreate already
        // sees the "req" extra.
        return Robolectric.buildActivity(ItineraryPlaneAnimationActivity.class, intent).setup().get();
    }

    static ItemItineraryPlaneBinding card(RecyclerView list, int i) {
        // getChildAt counts laid-out children, not adapter positions, so i must be a visible row.
        return DataBindingUtil.getBinding(list.getChildAt(i));
    }

    /** A suggested itinerary opens as someone else's plan, which the user adds to their own. */
    static void addToMine(ItineraryPlaneDetailsActivity details, String title) throws Exception {
        // The details load asynchronously, so this waits for both the title and the button before
        // reading the button label.
        Backend.idleUntil(() -> title.equals(details.binding.titleText.getText().toString()) && details.binding.editButtonLayout.isShown());
        assertEquals("加入到我的行程", details.binding.editText.getText().toString());
        details.binding.editButtonLayout.performClick();
        Backend.idleUntil(() -> "加入到我的行程成功".equals(ShadowToast.getTextOfLatestToast()));
        // The added plan is expected first in the user's list.
        assertEquals(title, Itineraries.mine().get(0).getTitle());
        assertEquals("编辑行程", details.binding.editText.getText().toString());
    }

    @Test
    public void theDestinationSearchShowsHotItinerariesAndFindsOneByPlaceWhichTheUserAdds() throws Exception {
        RoutePlanningFragment hub = Itineraries.hub();
        hub.getView().findViewById(R.id.cl_search).performClick();
        ItineraryDestinationSearchActivity search = Itineraries.follow(hub.getActivity(), ItineraryDestinationSearchActivity.class);
        SearchDestinationHotFragment hot = (SearchDestinationHotFragment) search.getSupportFragmentManager().findFragmentById(R.id.layoutHot);
        // There are four hot cards, so index 3 is the last one.
        Backend.idleUntil(() -> hot.recyclerView.getChildCount() == 4);
        assertEquals("苏州园林一日", card(hot.recyclerView, 3).titleText.getText().toString());

        ((EditText) search.findViewById(R.id.etSearch)).setText("灵隐");
        search.findViewById(R.id.btnSearch).performClick();
        // 灵隐 is not in the title 杭州两日经典游, so the match comes from the itinerary's places.
        Backend.idleUntil(() -> search.recyclerView.getChildCount() == 2);
        ItemItineraryPlaneBinding found = card(search.recyclerView, 1);
        assertEquals("杭州两日经典游", found.titleText.getText().toString());
        assertEquals("杭州市", found.endText.getText().toString());
        found.itemLayout.performClick();
        addToMine(Itineraries.follow(search, ItineraryPlaneDetailsActivity.class), "杭州两日经典游");
    }

    @Test
    public void thePlanningAnimationLeadsToTheStreamedSpotsOnTheMapAndThenToThePlan() throws Exception {
        ItineraryPlaneAnimationActivity animation = animate("杭州市", 2);
        View decor = animation.getWindow().getDecorView();
        // The step text is absent at first and appears only after the main looper has run for one
        // second.
        assertNull(Itineraries.text(decor, "动态构建的地图，景点正被逐个点亮"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View step = Itineraries.text(decor, "动态构建的地图，景点正被逐个点亮");
        // Without a measure and a layout the view has zero size, and getGlobalVisibleRect would
        // report it as not visible.
        step.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        step.getRootView().layout(0, 0, 1080, 1920);
        assertTrue(step.isShown() && step.getGlobalVisibleRect(new Rect()));

        // The planning screen opens after the stream has ended, so it connects again.
        Backend.idleUntil(() -> !RoutePlanningSSEUtil.getInstance().isConnected());
        ItineraryPlanningActivity planning = Itineraries.follow(animation, ItineraryPlanningActivity.class);
        // The planning page finishes itself once it has opened the details page.
        Backend.idleUntil(planning::isFinishing);
        // Six markers and an adapter count of 2 + 6, that is six items matching the markers plus
        // two more.
        assertEquals(6, planning.map.getMarkers().size());
        assertEquals(2 + 6, planning.adapter.getItemCount());

        ItineraryPlaneDetailsActivity details = Itineraries.follow(planning, ItineraryPlaneDetailsActivity.class);
        Backend.idleUntil(() -> "杭州2日游".equals(details.binding.titleText.getText().toString()));
        // The plan shown in the details is the one saved first in the user's list.
        assertEquals(String.valueOf(details.viewModel.planId), Itineraries.mine().get(0).getId());
    }

    @Test
    public void leavingWhilePlanningDiscardsThePlanAndRecommendsItinerariesOfTheDestination() throws Exception {
        ItineraryPlanningActivity planning = Itineraries.follow(animate("杭州市", 2), ItineraryPlanningActivity.class);
        planning.onBackPressed();
        Intent next;
        while ((next = shadowOf(planning).getNextStartedActivity()) != null
                && !next.getComponent().getClassName().equals(PersuadeToStayActivity.class.getName())) {
            continue;
        }
        assertEquals("杭州市", next.getStringExtra("keyword"));
        // The plan is discarded asynchronously after leaving.
        Backend.idleUntil(() -> Itineraries.mine().isEmpty());
        assertTrue(Itineraries.mine().isEmpty());

        // Built from the captured intent, so the page receives the destination under "keyword".
        PersuadeToStayActivity persuade = Robolectric.buildActivity(PersuadeToStayActivity.class, next).setup().get();
        Backend.idleUntil(() -> persuade.recyclerView.getChildCount() == 2);
        card(persuade.recyclerView, 1).itemLayout.performClick();
        addToMine(Itineraries.follow(persuade, ItineraryPlaneDetailsActivity.class), "杭州两日经典游");
    }

    @Test
    public void theFailureOfACancelledPlanStreamLeavesTheNextStreamOpen() throws Exception {
        RoutePlanningSSEUtil sse = RoutePlanningSSEUtil.getInstance();
        // Both start with no permits: the first call blocks on one semaphore and every later call
        // blocks on the other. The interceptor runs on an OkHttp dispatcher thread, so the main
        // looper keeps running.
        Semaphore firstCallGoesOn = new Semaphore(0);
        Semaphore laterCallsGoOn = new Semaphore(0);
        AtomicInteger calls = new AtomicInteger();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            (calls.getAndIncrement() == 0 ? firstCallGoesOn : laterCallsGoOn).acquireUninterruptibly();
            return chain.proceed(chain.request());
        }).build();
        // Replaced on the singleton and reset to null in the finally block.
        sse.client = client;
        List<ResponseData> heard = new CopyOnWriteArrayList<>();
        // Each status report is recorded, and the test expects none from the late failure of the
        // cancelled stream.
        sse.addOnStatusChangeListener(heard::add);
        try {
            sse.connect();
            Backend.idleUntil(() -> calls.get() == 1); // the first stream is the first call held
            sse.disconnect(); // as a timeout does
            // The second stream's call is held on laterCallsGoOn while the first is released.
            sse.connect();
            // The released call proceeds after it was cancelled, so it fails in OkHttp.
            firstCallGoesOn.release();
            // One running call left means the failed first call has finished and the second is
            // still held.
            Backend.idleUntil(() -> client.dispatcher().runningCallsCount() == 1);
            assertTrue(heard.isEmpty());
            assertTrue(sse.isConnected());
        } finally {
            // Releasing laterCallsGoOn after the disconnect unblocks the held dispatcher thread,
            // so it does not hang after the test.
            sse.disconnect();
            laterCallsGoOn.release();
            sse.client = null;
        }
    }

    @Test
    public void anUnknownDestinationEndsOnTheErrorPageWhoseRetryPlansAgain() throws Exception {
        // 火星 is not recognised as a destination, so planning ends on the error page.
        ItineraryPlanningErrorActivity error = Itineraries.follow(animate("火星", 2), ItineraryPlanningErrorActivity.class);
        assertEquals("未能识别目的地，请补充城市信息", error.binding.messageText.getText().toString());
        assertEquals("重新规划", error.binding.retryButton.getText().toString());
        assertTrue(Itineraries.mine().isEmpty());

        error.binding.retryButton.performClick();
        Intent retry = shadowOf(error).getNextStartedActivity();
        assertEquals(ItineraryPlaneAnimationActivity.class.getName(), retry.getComponent().getClassName());
        // The retry reopens the animation page with the same request and isRetry set, and the
        // error page finishes.
        assertTrue(retry.getBooleanExtra("isRetry", false));
        assertEquals("火星", ((RoutePlantReq) retry.getParcelableExtra("req")).end);
        assertTrue(error.isFinishing());
    }
}
