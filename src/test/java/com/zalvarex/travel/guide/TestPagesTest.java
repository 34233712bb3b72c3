/*
 * Drives the two developer test pages that the environment switch screen leads to, on Robolectric
 * against a backend server started fresh for each test. Each test goes through
 * fromEnvironmentSwitch, which opens the main screen, routes to the switch screen, clicks one of
 * its buttons and returns the intent that click started. The test then opens that intent as the
 * page itself. setUp resets process-wide singletons before the backend starts, and tearDown closes
 * the screens opened through Screens before stopping the server.
 */
package com.zalvarex.travel.guide;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvarex.travel.activity.TestAudioSettingActivity;
import com.zalvarex.travel.activity.TestLocationActivity;
import com.zalvarex.xiyoutu.activity.ChangeAppActivity;
import com.zalvarex.xiyoutu.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.scenic.config.KalmanConfig;
import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class TestPagesTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        Screens.newProcess();
        server = Backend.start();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        server.stop();
    }

    /** Opens the environment switch through its route, then the test page its button leads to. */
    static Intent fromEnvironmentSwitch(int button) throws Exception {
        MainActivity main = Screens.open(MainActivity.class, null);
        // Navigation only records a started activity on main and does not create it, so the next
        // line builds the switch screen from that recorded intent.
        ARouter.getInstance().build("/app/AppChangeActivity").navigation(main);
        ChangeAppActivity change = Screens.open(ChangeAppActivity.class, shadowOf(main).getNextStartedActivity());
        change.findViewById(button).performClick();
        // This is null if the button started nothing.
        return shadowOf(change).getNextStartedActivity();
    }

    @Test
    public void audioSettingPageKeepsTheSmoothingSwitch() throws Exception {
        Intent open = fromEnvironmentSwitch(com.zalvarex.xiyoutu.R.id.btnAudioSetting);
        TestAudioSettingActivity setting = Screens.open(TestAudioSettingActivity.class, open);
        assertTrue(setting.settingBinding.swKalman.isChecked());
        // The click turns the switch off, and KalmanConfig already reads false without opening
        // another screen.
        setting.settingBinding.swKalman.performClick();
        assertFalse(KalmanConfig.isKalmanEnabled());
        // A second page built from the same intent must read the saved value back, so the setting
        // outlives the first page.
        TestAudioSettingActivity again = Screens.open(TestAudioSettingActivity.class, open);
        assertFalse(again.settingBinding.swKalman.isChecked());
    }

    @Test
    public void locationTestPageShowsTheMapAndAsksForLocationAccess() throws Exception {
        Intent open = fromEnvironmentSwitch(com.zalvarex.xiyoutu.R.id.btnTestLocation);
        TestLocationActivity location = Screens.open(TestLocationActivity.class, open);
        assertNotNull(location.binding.map.getMap());
        location.binding.startButton.performClick();
        // The permission request may be posted rather than made inside the click, so time is
        // advanced until one is recorded, for at most about fifteen seconds.
        Screens.waitFor(() -> shadowOf(location).getLastRequestedPermission() != null);
        // The request may list several permissions; fine location only has to be among them.
        assertTrue(java.util.Arrays.asList(shadowOf(location).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }
}
