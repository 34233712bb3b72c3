/*
 * Drives the app's first-launch flow under Robolectric against the backend replacement, which
 * Backend.start runs fresh for each test and tearDown stops. Agreeing in the consent dialog must
 * record consent in both SdkController and ServiceHelper, give the one-key-login helper a context
 * and open the guide pages, whose last page leads to MainActivity. A second launch in the same
 * test relies on that stored consent and must go straight to MainActivity without a dialog.
 * Refusing must close the start page, start nothing and store no consent.
 */
package com.zalvarex.xiyoutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.xiyoutu.activity.MainActivity;
import com.zalvarex.xiyoutu.activity.NavigationPageActivity;
import com.zalvarex.xiyoutu.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.SdkController;
import auth.OneKeyLoginHelper;
import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends the same MAIN/LAUNCHER intent the home screen would, pinned to StartActivity; setup()
     * runs the lifecycle through resume, so the consent dialog is already showing when this
     * returns.
     */
    private static StartActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.zalvarex.xiyoutu", StartActivity.class.getName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    @Test
    public void agreeingOpensTheGuidePagesOnceAndTheirLastPageLeadsToTheMainTabs() throws Exception {
        StartActivity start = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // btn1 acts as the agree button here; the rest of the test expects consent to be stored
        // after this click.
        consent.findViewById(com.base.library.R.id.btn1).performClick();
        // The start page finishes only once work posted to the main looper has run, so the looper
        // is idled until isFinishing holds or about ten seconds (400 rounds of 25 ms) pass.
        Backend.idleUntil(start::isFinishing);
        assertTrue(new SdkController().isPrivacyAgreed());
        assertTrue(ServiceHelper.isPrivacyAgreed());
        assertNotNull(OneKeyLoginHelper.getInstance().context);
        // getNextStartedActivity takes the next intent the activity started, or null if it started
        // none.
        Intent guide = shadowOf(start).getNextStartedActivity();
        assertEquals(NavigationPageActivity.class.getName(), guide.getComponent().getClassName());

        // Built from the very intent the start page sent, so any extras it set reach the guide
        // pages.
        NavigationPageActivity pages = Robolectric.buildActivity(NavigationPageActivity.class, guide).setup().get();
        assertEquals(View.GONE, pages.binding.btnNext.getVisibility());
        // Jumps to the last page without a smooth scroll; the next button may only appear through
        // a posted callback, hence the idling that follows.
        pages.binding.vpImage.setCurrentItem(pages.pages.length - 1, false);
        Backend.idleUntil(() -> pages.binding.btnNext.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pages.binding.btnNext.getVisibility());
        pages.binding.btnNext.performClick();
        assertTrue(pages.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(pages).getNextStartedActivity().getComponent().getClassName());

        // The next start asks nothing and skips the guide pages.
        int dialogs = ShadowDialog.getShownDialogs().size();
        StartActivity again = launch();
        Backend.idleUntil(again::isFinishing);
        // The shown-dialog list still holds the first consent dialog, so the check compares
        // against the count taken before the relaunch rather than against zero.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheStartPageAndStoresNoConsent() throws Exception {
        StartActivity start = launch();
        // btn2 acts as the refuse button.
        ShadowDialog.getLatestDialog().findViewById(com.base.library.R.id.btn2).performClick();
        Backend.idleUntil(start::isFinishing);
        assertTrue(start.isFinishing());
        // Null here means the start page opened neither the guide pages nor the main tabs.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(new SdkController().isPrivacyAgreed());
        assertFalse(ServiceHelper.isPrivacyAgreed());
    }
}
