/*
 * Robolectric tests of route planning against the stub backend. They cover the planning tab
 * (MainActivity opened with the tab extra 2), the live AI plan page, its map page, the itinerary
 * list and the shared planning stream. setUp starts the server with plans written at once, logs in
 * and agrees to privacy. tearDown disconnects the stream singleton before stopping the server.
 * clockUntil moves the main looper's clock on while polling; planFor fills the form as a user
 * does; follow builds each started activity. One test swaps in an OkHttpClient whose interceptor
 * holds calls on semaphores, so a cancelled stream's late failure can be set against a newer
 * stream.
 */
package com.zalvarex.travel.routeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.scenic.api.ChatApi;
import app.ui.DensityUtil;

import com.base.library.dialog.ListDialog;
import com.zalvarex.tarvel.databinding.TravelItemActivityItineraryBinding;
import com.zalvarex.travel.activity.ItineraryActivity;
import com.zalvarex.travel.activity.RoutePlanningAIActivity;
import com.zalvarex.travel.activity.RoutePlanningActivity;
import com.zalvarex.travel.dialog.SelectionDateDialog;
import com.zalvarex.travel.fragment.RoutePlanningFragment;
import com.zalvarex.travel.util.RoutePlanningSSEUtil;
import com.zalvarex.xiyoutu.XiyoutuApplication;
import com.zalvarex.xiyoutu.activity.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import net.ellazo.NetworkClient;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class RoutePlanningTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        server.planMillis = 0; // plans are written out at once
        Backend.login(server, "13800000705");
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
    }

    @After
    public void tearDown() {
        // As closing the plan page does: the planning stream is one per app.
        RoutePlanningSSEUtil.getInstance().disconnect();
        server.stop();
    }

    /** Runs the main looper, moving its clock on, until the condition holds (delayed posts run too). */
    static void clockUntil(BooleanSupplier done) throws InterruptedException {
        // Each poll first advances the main looper clock by 100 ms, running posts due in that
        // window, then checks the condition. A post delayed by 500 ms therefore runs by the fifth
        // poll.
        Backend.idleUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    /**
     * Unlike TravelUi.follow, it takes the first started intent with a component and asserts its
     * class. An unexpected activity started first fails the test instead of being skipped.
     */
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        Intent[] next = new Intent[1];
        // An intent without a component is consumed and polling goes on to the next one.
        clockUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    /**
     * Matches on contained text, not equal text, and only views that are shown, so hidden copies
     * of a label are skipped.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Fills in the planning tab as a user does: destination city from the city picker, days from the day list. */
    static RoutePlanningFragment planFor(MainActivity main, String city, int days) throws Exception {
        // Assumes the planning tab is the current fragment, which the callers wait for first.
        RoutePlanningFragment plan = (RoutePlanningFragment) main.getCurrentFragment();
        plan.binding.baseLayout.viewFree.performClick();
        plan.binding.baseLayout.tvEndAddress.performClick();
        // The picker activity is never built. Its result is handed straight to main with the city
        // extra, so the picker's own lists play no part.
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals("com.zalvarex.travel.activity.SelectCityActivity", pick.getComponent().getClassName());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("city", city));
        plan.binding.baseLayout.tvTotalDay.performClick();
        // The day list opens as a child fragment, so the test waits until one is attached.
        clockUntil(() -> !plan.getChildFragmentManager().getFragments().isEmpty());
        for (Fragment f : plan.getChildFragmentManager().getFragments()) {
            if (f instanceof ListDialog) {
                ((ListDialog) f).listView.performItemClick(null, days - 1, days - 1);
            }
        }
        assertEquals(days + "天", plan.binding.baseLayout.tvTotalDay.getText().toString());
        return plan;
    }

    @Test
    public void aPlanAskedForOnThePlanningTabIsWrittenLiveAndOpensOnItsMapByDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 2)).setup().get();
        // The binding is used only once the planning fragment is current and resumed.
        clockUntil(() -> main.getCurrentFragment() instanceof RoutePlanningFragment && main.getCurrentFragment().isResumed());
        RoutePlanningFragment plan = (RoutePlanningFragment) main.getCurrentFragment();
        plan.binding.baseLayout.viewFree.performClick();
        plan.binding.btnSend.performClick();
        // A send with no destination must stop at this toast and start no page.
        assertEquals("请选择目的地城市", ShadowToast.getTextOfLatestToast());

        planFor(main, "杭州市", 3);
        Thread.sleep(600); // the send button takes one tap per half second
        plan.binding.btnSend.performClick();
        // Picks up the AI plan page that the second send started from main.
        RoutePlanningAIActivity ai = follow(main, RoutePlanningAIActivity.class);
        // The plan has been streamed once the map button is visible and the title has text.
        clockUntil(() -> ai.titleBinding.tvRight.getVisibility() == View.VISIBLE && ai.binding.tvTitle.getText().length() > 0);
        assertTrue(ai.binding.tvTitle.getText().toString(), ai.binding.tvTitle.getText().length() > 0);
        assertEquals("地图", ai.titleBinding.tvRight.getText().toString());

        ai.titleBinding.tvRight.performClick();
        RoutePlanningActivity map = follow(ai, RoutePlanningActivity.class);
        // The map page shows four tabs for the three-day plan checked next.
        clockUntil(() -> map.viewModel.getRoutePlanning() != null && map.binding.tabItinerary.getTabCount() == 4);
        assertEquals(3, map.viewModel.getRoutePlanning().getDailyRouteRes().size());
        // Markers are added after the plan loads, so their presence is polled separately.
        clockUntil(() -> !map.binding.map.getMap().getMarkers().isEmpty());
        assertTrue(map.binding.map.getMap().getMarkers().size() >= 2);

        // Renamed as the title's dialog does, the header shows the new name.
        map.renameRoute("西湖慢游");
        // The header updates on the looper after renameRoute, so the test polls for the new text.
        clockUntil(() -> "西湖慢游".equals(map.binding.infoLayoutBinding.tvTitle.getText().toString()));
        assertEquals("西湖慢游", map.binding.infoLayoutBinding.tvTitle.getText().toString());

        // The date dialog opens at the plan's three days.
        map.binding.infoLayoutBinding.tvDate.performClick();
        // The date dialog is the latest one shown, and its day count must follow the plan.
        assertEquals(3, ((SelectionDateDialog) ShadowDialog.getLatestDialog()).getDayCount());
    }

    @Test
    public void theFreeTabMovesTheTabBackgroundAndTheIndicatorUnderIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 2)).setup().get();
        clockUntil(() -> main.getCurrentFragment() instanceof RoutePlanningFragment && main.getCurrentFragment().isResumed());
        RoutePlanningFragment plan = (RoutePlanningFragment) main.getCurrentFragment();
        // Full tab width is the screen width less 32 dp. Integer division is used below, so a 327
        // px width puts the background at 163.
        int width = DensityUtil.getScreenWidth(main) - DensityUtil.dp2px(main, 32);
        plan.binding.baseLayout.viewFree.performClick();
        // Half a second of looper time lets the tab animation finish before positions are read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(width / 2, plan.binding.baseLayout.viewIndicatorBg.getTranslationX(), 0.5f);
        // The indicator sits at a quarter width less 15 dp, plus half a width. For 328 px at
        // density 1 that is 82 − 15 + 164 = 231.
        assertEquals(width / 4 - DensityUtil.dp2px(main, 15) + width / 2, plan.binding.baseLayout.viewIndicator.getTranslationX(), 0.5f);
    }

    @Test
    public void theFailureOfACancelledPlanStreamLeavesTheNextStreamOpen() throws Exception {
        RoutePlanningSSEUtil sse = RoutePlanningSSEUtil.getInstance();
        // The first intercepted call waits on this permit and every later call waits on the other.
        // The test can release the cancelled first stream while the second stays held.
        Semaphore firstCallGoesOn = new Semaphore(0);
        Semaphore laterCallsGoOn = new Semaphore(0);
        AtomicInteger calls = new AtomicInteger();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            (calls.getAndIncrement() == 0 ? firstCallGoesOn : laterCallsGoOn).acquireUninterruptibly();
            return chain.proceed(chain.request());
        }).build();
        // Replaces the singleton's client for this test only. The finally block sets it back to
        // null.
        sse.client = client;
        try {
            // reset and connect open the first stream, whose call blocks in the interceptor.
            sse.reset();
            sse.connect();
            clockUntil(() -> calls.get() == 1); // the first stream is the first call held
            sse.disconnect(); // as closing the plan page does
            sse.reset();
            // The second stream's call counts as a later call and stays held.
            sse.connect();
            // The first call now proceeds after its cancel and fails. That failure must not clear
            // the state of the second stream.
            firstCallGoesOn.release();
            // One running call means the first call has ended and only the held second one
            // remains.
            clockUntil(() -> client.dispatcher().runningCallsCount() == 1);
            // No result was posted by the old stream's failure, and the current event source is
            // still set.
            assertNull(sse.resultLiveData.getValue());
            assertNotNull(sse.eventSource);
        } finally {
            sse.disconnect();
            // Releasing the held calls lets the dispatcher's threads finish after the disconnect.
            laterCallsGoOn.release();
            sse.client = null;
        }
    }

    @Test
    public void theItineraryListShowsTheUsersPlanAndOpensIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 2)).setup().get();
        clockUntil(() -> main.getCurrentFragment() instanceof RoutePlanningFragment && main.getCurrentFragment().isResumed());
        // No wait before this send, since it is the first tap on the button in this test.
        RoutePlanningFragment plan = planFor(main, "北京市", 1);
        plan.binding.btnSend.performClick();
        RoutePlanningAIActivity ai = follow(main, RoutePlanningAIActivity.class);
        clockUntil(() -> ai.titleBinding.tvRight.getVisibility() == View.VISIBLE);

        // The itinerary entry is on the planning tab, so its page is followed from main.
        plan.binding.itineraryText.performClick();
        ItineraryActivity list = follow(main, ItineraryActivity.class);
        // The list is pulled again until the plan is written out, as the user refreshes it.
        for (int i = 0; i < 5 && !(list.viewModel.plans != null && !list.viewModel.plans.isEmpty() && Boolean.TRUE.equals(list.viewModel.plans.get(0).finish)); i++) {
            list.reloadData(true);
            clockUntil(() -> list.viewModel.plans != null && !list.viewModel.plans.isEmpty() && Boolean.TRUE.equals(list.viewModel.plans.get(0).finish));
        }
        clockUntil(() -> list.recyclerView.getChildCount() > 0);
        assertTrue(list.viewModel.plans.get(0).title.contains("北京"));
        list.recyclerView.getChildAt(0).performClick();
        // Tapping a plan reopens the AI plan page.
        assertEquals(RoutePlanningAIActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteOnAFinishedPlanRemovesItFromTheList() throws Exception {
        Map<String, Object> ask = new HashMap<>();
        ask.put("end", "北京市");
        ask.put("days", 1);
        // The plan is created through the API and the call blocks, so it exists before the list
        // page first loads.
        NetworkClient.getService(ChatApi.class).createRoutePlan(ask).blockingFirst();
        ItineraryActivity list = Robolectric.buildActivity(ItineraryActivity.class).setup().get();
        // Waits for a first row whose item type is 1 before reading its binding.
        clockUntil(() -> list.recyclerView.getChildCount() > 0 && list.getItemType(0) == 1);
        TravelItemActivityItineraryBinding row = DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        row.tvDelete.performClick();
        // btn1 confirms the delete dialog that the row's delete opened.
        ShadowDialog.getLatestDialog().findViewById(com.base.library.R.id.btn1).performClick();
        clockUntil(() -> list.viewModel.plans.isEmpty());
        assertTrue(list.viewModel.plans.isEmpty());
    }
}
