/*
 * Tests how BaseViewModel.request handles two backend errors when asking for a paid spot's play
 * detail. A 401, caused by clearing the backend's sessions, logs the user out and starts
 * MainActivity. Error code 10120020 keeps the session and opens ButVipDialogActivity with the code
 * as an extra. Each test logs in and hosts a WebActivity.
 */
package com.zalvarex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.user.activity.ButVipDialogActivity;
import com.zalvarex.xiyoutu.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.scenic.api.ScenicApi;
import auth.UserSession;
import net.ellazo.NetworkClient;
import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class RequestErrorTest {
    private BackendServer server;
    private WebActivity page;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000021");
        page = Robolectric.buildActivity(WebActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Asks for the guide text of a spot of a paid scenic area, as the audio player does. */
    private IResultData playPaidSpot() throws Exception {
        // request returns LiveData that is set once the answer arrives; the id names a spot of the
        // paid area s1002.
        LiveData<IResultData<Object>> result = new BaseViewModel().request(NetworkClient.getService(ScenicApi.class)
                .getPlayDetail(Collections.singletonMap("id", "s1002-01")));
        Backend.idleUntil(() -> result.getValue() != null);
        return result.getValue();
    }

    @Test
    public void aLoginExpiredAnswerLogsOutAndReturnsToTheMainPage() throws Exception {
        // Clearing the backend's sessions makes the current login unknown to it, which produces
        // the 401.
        server.store().sessions.clear();

        assertEquals(401, playPaidSpot().getCode());
        assertFalse(UserSession.isLoggedIn());
        // The MainActivity start comes after the result, so the test waits for it; peek leaves the
        // intent for the next line to take.
        Backend.idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aVipErrorOpensTheVipOffer() throws Exception {
        // The device reports the page as its top task (Robolectric reports no running tasks).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = page.getComponentName();
        shadowOf(page.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));

        assertEquals(10120020, playPaidSpot().getCode());
        assertTrue(UserSession.isLoggedIn());
        // The VIP page is already started when the result is read, so no wait is needed here.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ButVipDialogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10120020, next.getIntExtra("errorCode", 0));
    }
}
