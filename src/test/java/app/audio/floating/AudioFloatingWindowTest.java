/*
 * Robolectric test of the floating audio window. With a guide playing, opening another page must
 * show the window; a tap reveals its controls, the name leads back to the playing area's page, and
 * the close stops playback and hides the window. Each run starts a new simulated process, a stub
 * backend with a logged-in user and the audio service. Teardown closes the screens before it stops
 * the service and the server.
 */
package app.audio.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.guide.AudioGuideTest;
import com.zalvarex.travel.guide.Screens;
import com.zalvarex.xiyoutu.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class AudioFloatingWindowTest {
    private BackendServer server;
    private ServiceController<AudioService> audio;

    @Before
    public void setUp() throws Exception {
        Screens.newProcess();
        server = Backend.start();
        Backend.login(server, "13800000604");
        audio = Screens.startAudioService();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        Screens.stopAudioService(audio);
        server.stop();
    }

    @Test
    public void guidePlayingOnAnotherPageShowsTheWindowWhichLeadsBackAndStops() throws Exception {
        // Starts playback for area s1001 and returns the page it opened.
        ScenicActivity scenic = AudioGuideTest.playArea("s1001");
        // The guide page shows its own player, so the window stays hidden there.
        AudioFloatingViewController floating = AudioFloatingViewController.getInstance();
        MainActivity main = Screens.open(MainActivity.class, null);
        // All three must hold: the binding is inflated, the window view is attached to a parent,
        // and it is visible.
        Screens.waitFor(() -> floating.binding != null && floating.floatingView.getView().getParent() != null
                && floating.floatingView.getView().getVisibility() == View.VISIBLE);
        // The window shows the name of the area being played.
        assertEquals("断桥残雪", floating.binding.tvName.getText().toString());
        // The window is the cover in its ring; a tap on it shows the name and the close beside it.
        assertEquals(View.GONE, floating.binding.layoutControl.getVisibility());
        floating.binding.layoutContent.performClick();
        assertEquals(View.VISIBLE, floating.binding.layoutControl.getVisibility());

        floating.binding.tvName.performClick();
        // The area's page is open already: the pages above it close.
        assertTrue(main.isFinishing());
        assertFalse(scenic.isFinishing());

        floating.binding.ivClose.performClick();
        // Waits for playback to stop before asserting it, then waits the same way for the window
        // to hide.
        Screens.waitFor(() -> !AudioControllerUtil.isPlay());
        assertFalse(AudioControllerUtil.isPlay());
        Screens.waitFor(() -> floating.floatingView.getView().getVisibility() != View.VISIBLE);
        assertTrue(floating.floatingView.getView().getVisibility() != View.VISIBLE);
    }
}
