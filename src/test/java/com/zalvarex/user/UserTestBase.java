/*
 * Base class for the user-module tests. Each test runs under Robolectric with a freshly started
 * backend replacement, which is stopped again after the test. Small helpers log in, read the last
 * toast, confirm the latest dialog, take the next started activity and wait on a condition.
 */
package com.zalvarex.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.base.library.util.LogUtils;
import com.zalvarex.user.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import stubs.server.BackendServer;
import testing.Backend;

/** Starts the backend replacement for each test; reads toasts from the app's "toast" log. */
@RunWith(RobolectricTestRunner.class)
public abstract class UserTestBase {
    /**
     * Set in startBackend before each test and stopped in stopBackend, so every test works against
     * its own server.
     */
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = Backend.start();
        // Debug logging is switched on for every test because lastToast reads the toast text back
        // from the log.
        LogUtils.debugEnabled = true;
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Logs the phone number in against this test's server and returns the resulting profile.
     */
    protected UserInfo login(String phone) {
        return Backend.login(server, phone);
    }

    protected static String lastToast() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("toast");
        // Null when nothing was logged under the tag; otherwise the message of the newest entry.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** Taps the first (confirm) button of the dialog shown last. */
    protected static void confirmLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.base.library.R.id.btn1).performClick();
    }

    protected static Intent nextStarted(Activity a) {
        // Removes the intent from the shadow's queue, so a second call returns the next one, or
        // null when none is left.
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    protected static void idle(java.util.function.BooleanSupplier until) throws InterruptedException {
        Backend.idleUntil(until);
    }

    protected static void click(View v) {
        v.performClick();
    }
}
