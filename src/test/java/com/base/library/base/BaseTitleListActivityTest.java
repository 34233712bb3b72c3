/*
 * Tests the shared title-bar and paged-list pages through the feedback form and its history list,
 * with a fresh user logged in before each test. Failures are produced by stopping the server, and
 * recovery by listening again on the same port, so the app keeps one address throughout. Results
 * are read from the LoadSir callback being shown, the refresh layout's state and the activity's
 * data count. The paging tests first post 21 entries, so pages of 20 leave exactly one entry for
 * page two.
 */
package com.base.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.ErrorCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.user.activity.FeedbackActivity;
import com.zalvarex.user.activity.FeedbackHistoryActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import api.ApiService;
import net.ellazo.NetworkClient;
import stubs.server.BackendServer;
import testing.Backend;

/** The base title and list pages, through the feedback form and its history list. */
@RunWith(RobolectricTestRunner.class)
public class BaseTitleListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000301");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Posts one entry straight through ApiService and waits for the reply, so the entry exists
     * before any list loads.
     */
    private void submitFeedback(String content) {
        Map<String, String> body = new HashMap<>();
        body.put("feedbackContent", content);
        body.put("questionType", "1");
        NetworkClient.getService(ApiService.class).submitFeedback(body).blockingFirst();
    }

    /**
     * Reads SmartRefreshLayout's private mFooterNoMoreData flag by reflection. The flag is set
     * once the layout has been told there is no more data.
     */
    private static boolean noMoreData(SmartRefreshLayout layout) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
        f.setAccessible(true);
        return f.getBoolean(layout);
    }

    @Test
    public void theTitleBarOpensTheHistoryWhoseErrorPageRetriesIntoTheEmptyPage() throws Exception {
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertEquals("问题反馈", form.titleBinding.tvTitle.getText().toString());
        // The form's title bar shows a right-side text action and hides the right icon. Tapping
        // the text starts the history activity.
        assertEquals(View.VISIBLE, form.titleBinding.tvRight.getVisibility());
        assertEquals(View.GONE, form.titleBinding.ivRight.getVisibility());
        form.titleBinding.tvRight.performClick();
        Intent open = shadowOf(form).getNextStartedActivity();
        assertEquals(FeedbackHistoryActivity.class.getName(), open.getComponent().getClassName());

        // The device is online, but the backend is out of reach while the history loads.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capability is set on the active network, so only the stopped server decides whether
        // the history load fails.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        // The port is kept so the server can come back on the address the app already uses.
        int port = server.port();
        server.stop();
        FeedbackHistoryActivity history = Robolectric.buildActivity(FeedbackHistoryActivity.class, open).setup().get();
        assertEquals("反馈记录", history.titleBinding.tvTitle.getText().toString());
        Backend.idleUntil(() -> history.loadService.getCurrentCallback() == ErrorCallback.class);
        assertEquals(ErrorCallback.class, history.loadService.getCurrentCallback());
        View error = history.loadService.getLoadLayout().findViewById(R.id.ll_error);
        assertEquals("数据出错", ((TextView) error.findViewById(R.id.tvStatus)).getText().toString());

        // After the server listens again, tapping the error view retries. This user has posted no
        // feedback, so the answer is empty and the page moves to the empty callback.
        server.listen(port);
        error.performClick();
        Backend.idleUntil(() -> history.loadService.getCurrentCallback() == EmptyCallback.class);
        assertEquals(EmptyCallback.class, history.loadService.getCurrentCallback());
        assertTrue(history.loadService.getLoadLayout().findViewById(R.id.ll_empty).isShown());

        // Tapping ivLift finishes the history page.
        history.titleBinding.ivLift.performClick();
        assertTrue(history.isFinishing());
    }

    /** Runs the main looper with its clock moving, so the refresh layout's timed finishes happen. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds. Each round moves the looper clock by 100 ms and sleeps 25 ms of
        // real time, which gives at most 20 s of looper time and about 5 s of wall time. The loop
        // then gives up silently, and the asserts that follow report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private static BooleanSupplier idle(FeedbackHistoryActivity history, int count) {
        // The load counts as settled only when the count has reached the expected value and the
        // refresh layout is back in its None state, so the test does not move on while a refresh
        // or load-more is still finishing.
        return () -> history.getDataCount() == count && history.refreshLayout.getState() == RefreshState.None;
    }

    @Test
    public void historyPagesByTwentyStopsAtTheEndAndARefreshStartsOver() throws Exception {
        for (int i = 1; i <= 21; i++) {
            submitFeedback("第" + i + "条反馈：讲解音频中断");
        }
        FeedbackHistoryActivity history = Robolectric.buildActivity(FeedbackHistoryActivity.class).setup().get();
        settle(idle(history, 20));
        assertEquals(20, history.getDataCount());
        assertEquals(SuccessCallback.class, history.loadService.getCurrentCallback());

        history.refreshLayout.autoLoadMore();
        settle(idle(history, 21));
        assertEquals(21, history.getDataCount());
        // After the one-entry second page the flag is still off. Only the next load-more, which
        // comes back empty, sets it.
        assertFalse(noMoreData(history.refreshLayout));

        history.refreshLayout.autoLoadMore();
        settle(() -> {
            try {
                return noMoreData(history.refreshLayout) && history.refreshLayout.getState() == RefreshState.None;
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(noMoreData(history.refreshLayout));
        assertEquals(21, history.getDataCount());

        submitFeedback("第22条反馈：地图定位偏移");
        history.refreshLayout.autoRefresh();
        // A refresh loads from page one again: the list drops back to 20 rows with the newest
        // entry first, the no-more-data flag is cleared and the adapter shows 20 rows.
        settle(() -> idle(history, 20).getAsBoolean() && "第22条反馈：地图定位偏移".equals(history.viewModel.historyList.get(0).getFeedbackContent()));
        assertEquals(20, history.getDataCount());
        assertEquals("第22条反馈：地图定位偏移", history.viewModel.historyList.get(0).getFeedbackContent());
        assertFalse(noMoreData(history.refreshLayout));
        assertEquals(20, history.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        for (int i = 1; i <= 21; i++) {
            submitFeedback("第" + i + "条反馈：讲解音频中断");
        }
        FeedbackHistoryActivity history = Robolectric.buildActivity(FeedbackHistoryActivity.class).setup().get();
        settle(idle(history, 20));
        int port = server.port();
        server.stop();
        history.refreshLayout.autoLoadMore();
        // The load-more made while the server is stopped ends in loadMoreError, and the 20 rows
        // already loaded are kept.
        settle(() -> history.viewModel.historyData.getValue() == BaseViewModel.LoadStatus.loadMoreError
                && history.refreshLayout.getState() == RefreshState.None);
        assertEquals(20, history.getDataCount());

        server.listen(port);
        history.refreshLayout.autoLoadMore();
        settle(idle(history, 21));
        assertEquals(21, history.getDataCount());
        // The retry asks for page two again instead of skipping it. Entries come newest first, so
        // index 20 is the oldest entry, number 1, which appears only on page two.
        assertEquals("第1条反馈：讲解音频中断", history.viewModel.historyList.get(20).getFeedbackContent());
    }
}
