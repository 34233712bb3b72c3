/*
 * Checks the environment switcher page. A custom host type with an empty host is refused and
 * nothing is saved. A given host is stored, used to build the tour gateway URL and answered by the
 * test backend. Setup and lastToast here match those in UserTestBase, because this class does not
 * extend it.
 */
package com.zalvarex.xiyoutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.base.library.util.LogUtils;
import com.base.library.util.SharedPrefsHelper;
import com.zalvarex.xiyoutu.activity.ChangeAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import api.ApiService;
import app.tour.AppEnvironment;
import net.ellazo.GatewayService;
import net.ellazo.NetworkClient;
import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class ChangeAppActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        LogUtils.debugEnabled = true;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anEmptyCustomHostIsRefusedAndAGivenOneIsStoredAndReachesTheBackend() throws Exception {
        SharedPrefsHelper prefs = SharedPrefsHelper.getInstance();
        // Starts from type 0 with an empty host, which the page must show as the release option.
        prefs.putInt("SP_NET_TYPE", 0).putString("SP_NET_HOST", "").apply();
        ChangeAppActivity page = Robolectric.buildActivity(ChangeAppActivity.class).setup().get();
        assertTrue(page.binding.rbtnRelease.isChecked());

        page.binding.rbtnCustom.setChecked(true);
        page.binding.btnSave.performClick();
        // The refusal keeps SP_NET_TYPE at 0 and the page open.
        assertEquals("请输入自定义IP", lastToast());
        assertEquals(0, prefs.getInt("SP_NET_TYPE", -1));
        assertFalse(page.isFinishing());

        // Points the custom host at the local test server, so the version check below is answered
        // by it.
        String host = "127.0.0.1:" + server.port();
        page.binding.etHost.setText(host);
        page.binding.btnSave.performClick();
        // The custom choice is stored as type 3 together with the host text, and the page closes.
        assertEquals(3, prefs.getInt("SP_NET_TYPE", -1));
        assertEquals(host, prefs.getString("SP_NET_HOST", null));
        assertTrue(page.isFinishing());
        assertEquals("http://" + host + "/external-api/tour/", AppEnvironment.resolveHost(GatewayService.tour));
        assertEquals("3.2.0", NetworkClient.getService(ApiService.class).checkVersion(30, 1, 1).blockingFirst().getData().versionCode);
    }

    private static String lastToast() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("toast");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }
}
