/*
 * Exercises MainActivity and its upgrade service against the backend replacement. It covers tab
 * selection by intent extra, by tab bar and by new intent, fragment visibility after a recreate,
 * reporting a logged-in user's push registration, and the version check, download and install
 * path. The tab indexes used map 1 to ListenFreelyFragment, 2 to RoutePlanningFragment and 3 to
 * UserFragment, and main.fragments is indexed by tab. Waits go through Backend.idleUntil because
 * fragment transactions and network replies finish asynchronously.
 */
package com.zalvarex.xiyoutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.fragment.ListenFreelyFragment;
import com.zalvarex.travel.fragment.RoutePlanningFragment;
import com.zalvarex.user.fragment.UserFragment;
import com.zalvarex.xiyoutu.activity.MainActivity;
import com.zalvarex.xiyoutu.dialog.UpdateAppDialog;
import com.zalvarex.xiyoutu.service.UpgradeApkService;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent mainIntent(int tab) {
        // Explicit intent for MainActivity carrying the tab extra that the activity reads on start
        // and on a new intent.
        return new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class).putExtra("tab", tab);
    }

    @Test
    public void theTabExtraAndTheTabBarPickTheShownFragment() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent(3)).setup();
        MainActivity main = controller.get();
        // Waits until the fragment is resumed, not merely set, before checking it.
        Backend.idleUntil(() -> main.getCurrentFragment() != null && main.getCurrentFragment().isResumed());
        assertTrue(main.getCurrentFragment() instanceof UserFragment);
        assertTrue(main.binding.tabHome.getTabAt(3).isSelected());
        // The app route service must hand out the same fragment instance that the activity shows.
        assertSame(main.getCurrentFragment(), ServiceRouter.getInstance().getAppService().geMainTabSelectFragment());

        main.binding.tabHome.getTabAt(1).select();
        Backend.idleUntil(() -> main.getCurrentFragment().isResumed());
        assertTrue(main.getCurrentFragment() instanceof ListenFreelyFragment);
        // Switching tabs leaves the previous fragment hidden.
        assertTrue(main.fragments.get(3).isHidden());

        // newIntent delivers another tab extra to the running activity, and the tab bar must
        // follow it.
        controller.newIntent(mainIntent(2));
        Backend.idleUntil(() -> main.getCurrentFragment().isResumed());
        assertTrue(main.getCurrentFragment() instanceof RoutePlanningFragment);
        assertTrue(main.binding.tabHome.getTabAt(2).isSelected());
    }

    @Test
    public void afterARecreateOnlyTheSelectedTabsFragmentIsShown() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, mainIntent(0)).setup();
        controller.get().binding.tabHome.getTabAt(2).select();
        // Tab 2 is selected before the recreate, yet afterwards exactly one fragment is added and
        // visible, and it is tab 0's, the tab named by the launch intent.
        MainActivity main = controller.recreate().get();
        Backend.idleUntil(() -> main.getCurrentFragment() != null && main.getCurrentFragment().isResumed());
        int shown = 0;
        for (Fragment fragment : main.fragments) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                shown++;
            }
        }
        assertEquals(1, shown);
        assertSame(main.fragments.get(0), main.getCurrentFragment());
    }

    @Test
    public void theMainTabsReportALoggedInUsersPushRegistrationToTheBackend() throws Exception {
        // Logs in before MainActivity is built so the tabs see a logged-in user.
        String userId = Backend.login(server, "13800000022").userId;
        Robolectric.buildActivity(MainActivity.class, mainIntent(0)).setup();
        JsonObject profile = server.store().user(userId).profile;
        // The profile is the server store's own JsonObject, so polling it sees the fields as soon
        // as the report is stored.
        Backend.idleUntil(() -> profile.has("pushPermission"));
        assertEquals("1", profile.get("pushPermission").getAsString());
        assertEquals(JPushInterface.getRegistrationID(ApplicationProvider.getApplicationContext()),
                profile.get("registrationId").getAsString());
    }

    @Test
    public void aNewerVersionOnTheBackendIsOfferedAndItsPackageDownloads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent(3)).setup().get();
        Backend.idleUntil(() -> upgradeDialog() != null);
        Dialog dialog = upgradeDialog();
        assertEquals("新版本升级3.2.0", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());

        // Allows package installs before the update button is tapped.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.findViewById(R.id.btnUpdate).performClick();
        Intent download = shadowOf(main).getNextStartedService();
        // The download URL is the server's base URL plus media/app/tour-3.2.0.apk, matching the
        // 3.2.0 in the dialog title.
        assertEquals(server.baseUrl() + "media/app/tour-3.2.0.apk", download.getStringExtra("APP_DOWNLOAD_URL"));
        // The service is started with the captured intent and then polled until its shared status
        // LiveData reports INSTALL_SUCCESS.
        Robolectric.buildService(UpgradeApkService.class, download).create().startCommand(0, 1);
        Backend.idleUntil(() -> UpgradeApkService.statusLiveData.getValue() == UpgradeApkService.InstallStatus.INSTALL_SUCCESS);
        assertEquals(UpgradeApkService.InstallStatus.INSTALL_SUCCESS, UpgradeApkService.statusLiveData.getValue());
    }

    @Test
    public void aStickyRestartWithoutTheDownloadIntentStopsTheUpgradeService() {
        UpgradeApkService service = Robolectric.buildService(UpgradeApkService.class).create().get();
        // A null intent, as after a sticky restart, must make onStartCommand return
        // START_NOT_STICKY and stop the service itself.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private static Dialog upgradeDialog() {
        // Returns the first UpdateAppDialog that is still showing, or null, so idleUntil can poll
        // for it.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateAppDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
