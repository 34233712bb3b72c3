/*
 * Robolectric tests of location-driven auto-play for an area guide, run against a local backend
 * with a started AudioService. Each test sets the position that AMapLocationClient reports, opens
 * the area page and taps its location play button. It then watches the location bus, the play
 * strategy type, the chime in AudioCoordinatorManage, or the auto-play strategy, which it reads
 * out of the running AudioService by reflection. Location permissions are granted before any page
 * opens. tearDown clears the set position so it cannot carry over into the next test.
 */
package com.zalvarex.travel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.amap.api.location.AMapLocationClient;
import com.base.library.util.LiveDataBus;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioGroup;
import com.zalvarex.travel.audio.AudioGroupIDFactory;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.strategy.AudioCoordinatorManage;
import com.zalvarex.travel.audio.strategy.ScenicAutoPlayStrategy;
import com.zalvarex.travel.audio.strategy.StrategyPlayer;
import com.zalvarex.travel.bean.AutoPlayScenicDetailsBean;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class AutoPlayTest {
    private BackendServer server;
    private ServiceController<AudioService> audio;

    @Before
    public void setUp() throws Exception {
        Screens.newProcess();
        server = Backend.start();
        Backend.login(server, "13800000605");
        audio = Screens.startAudioService();
        // Granted in advance, so the location checks the pages make find them already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        Screens.stopAudioService(audio);
        // Clearing the set position keeps one test's position from reaching the next test.
        AMapLocationClient.setStandInLocation(null);
        server.stop();
    }

    /**
     * Reads the last value on the scenic-location-play bus key; the result is null while no
     * LiveData exists under that key.
     */
    @SuppressWarnings("unchecked")
    static AutoPlayScenicDetailsBean located() {
        LiveData<AutoPlayScenicDetailsBean> bus = (LiveData<AutoPlayScenicDetailsBean>) LiveDataBus.getInstance().dataMap.get("BUS_KEY_SCENIC_LOCATION_PLAY_CHANGE");
        return bus == null ? null : bus.getValue();
    }

    @Test
    public void walkingIntoASpotsAreaPicksItsGuide() throws Exception {
        AMapLocationClient.setStandInLocation(30.2470, 120.1446);
        ScenicActivity scenic = ScenicDetailTest.openScenic("s1001");
        // The button is tapped only once the view model reports the position inside the area.
        Screens.waitFor(() -> scenic.scenicVM.isInScenicArea());
        scenic.binding.tvLocationPlay.performClick();
        Screens.waitFor(() -> located() != null && located().scenicId != null);
        // Tapping the button at this position gives strategy type 5, and the located spot is the
        // area's second guide.
        assertEquals(5, AudioControllerUtil.getPlayStrategyType());
        assertEquals("s1001-02", located().scenicId);
        // Its guide plays after the chime.
        Screens.waitFor(() -> AudioCoordinatorManage.getInstance().isPlaying("id_remind"));
        assertTrue(AudioCoordinatorManage.getInstance().isPlaying("id_remind"));

        // A second position, inside the same area.
        AMapLocationClient.setStandInLocation(30.2593, 120.1530);
        // Walking on to another spot: its guide is picked once the position settles there.
        Screens.waitFor(() -> "s1001-01".equals(located().scenicId));
        assertEquals("s1001-01", located().scenicId);
    }

    /**
     * Returns the first dialog that is still showing and whose views contain the left-the-area
     * text, or null if there is none.
     */
    static Dialog leftTheArea() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screens.shows(d.getWindow().getDecorView(), "您已离开景区范围")) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void autoPlayEndsWithTheAudioService() throws Exception {
        AMapLocationClient.setStandInLocation(30.2470, 120.1446);
        ScenicActivity scenic = ScenicDetailTest.openScenic("s1001");
        Screens.waitFor(() -> scenic.scenicVM.isInScenicArea());
        scenic.binding.tvLocationPlay.performClick();
        Screens.waitFor(() -> AudioControllerUtil.getPlayStrategyType() == 5);
        assertEquals(5, AudioControllerUtil.getPlayStrategyType());
        // The service is stopped and a new one started before the position is moved out of the
        // area.
        Screens.stopAudioService(audio);
        audio = Screens.startAudioService();
        // Standing in 灵隐寺 afterwards: the stopped 西湖 auto-play no longer follows the position.
        AMapLocationClient.setStandInLocation(30.2410, 120.1010);
        Screens.waitFor(() -> leftTheArea() != null);
        // Once the wait ends, no showing dialog may carry the left-the-area text.
        assertNull(leftTheArea());
    }

    @Test
    public void autoPlayOpensOnlyInsideTheArea() throws Exception {
        // A position outside the area; the wait on latitude makes sure the shared location holds
        // it before the button is tapped.
        AMapLocationClient.setStandInLocation(39.9163, 116.3972);
        ScenicActivity scenic = ScenicDetailTest.openScenic("s1001");
        Screens.waitFor(() -> LocationLD.getInstance().latitude() > 39);
        scenic.binding.tvLocationPlay.performClick();
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("很抱歉,自动播只能在景区内开启", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the strategy type at some value other than 5.
        assertNotEquals(5, AudioControllerUtil.getPlayStrategyType());
    }

    @Test
    public void anAutoPlayAnswerWithoutABodyFallsBackToTheScenic() throws Exception {
        AMapLocationClient.setStandInLocation(30.2470, 120.1446);
        ScenicActivity scenic = ScenicDetailTest.openScenic("s1001");
        Screens.waitFor(() -> scenic.scenicVM.isInScenicArea());
        scenic.binding.tvLocationPlay.performClick();
        Screens.waitFor(() -> AudioControllerUtil.getPlayStrategyType() == 5);
        // strategyPlayer is private, so reflection is how the test reaches the auto-play strategy
        // of the running service.
        Field player = AudioService.class.getDeclaredField("strategyPlayer");
        player.setAccessible(true);
        ScenicAutoPlayStrategy auto = (ScenicAutoPlayStrategy) ((StrategyPlayer) player.get(audio.get())).getAudioPlayStrategy();
        // What the request's success hands on when the server answers success with no body.
        auto.handleAutoScenicId(null);
        // autoPlayScenicId is private; after the null answer it must hold the area's own id,
        // s1001.
        Field autoPlayScenicId = ScenicAutoPlayStrategy.class.getDeclaredField("autoPlayScenicId");
        autoPlayScenicId.setAccessible(true);
        assertEquals("s1001", autoPlayScenicId.get(auto));
    }

    @Test
    public void aStartSoundThatFailsAfterItBeganLetsThePositionBeAskedAgain() throws Exception {
        AMapLocationClient.setStandInLocation(30.2470, 120.1446);
        ScenicActivity scenic = ScenicDetailTest.openScenic("s1001");
        Screens.waitFor(() -> scenic.scenicVM.isInScenicArea());
        // A start sound that cannot be read.
        scenic.scenicVM.scenicDetails.autoPlayUrl = "asset:///audio/none.mp3";
        scenic.binding.tvLocationPlay.performClick();
        Screens.waitFor(() -> AudioControllerUtil.getPlayStrategyType() == 5);
        Field player = AudioService.class.getDeclaredField("strategyPlayer");
        player.setAccessible(true);
        ScenicAutoPlayStrategy auto = (ScenicAutoPlayStrategy) ((StrategyPlayer) player.get(audio.get())).getAudioPlayStrategy();
        // Started directly, the start sound makes the strategy block position queries at once, and
        // the wait needs that block to lift after the unreadable sound fails.
        auto.playStartAudio();
        assertTrue(auto.isInterceptQueryData());
        Screens.waitFor(() -> !auto.isInterceptQueryData());
        assertFalse(auto.isInterceptQueryData());
    }

    @Test
    public void anAutoPlayGroupWithoutTheAreaDetailsPlaysWhatThePositionFinds() throws Exception {
        AMapLocationClient.setStandInLocation(30.2470, 120.1446);
        AudioGroup group = new AudioGroup();
        // Builds the automatic-type group id for s1001; the group has no items, and the empty
        // Bundle passes no area details.
        group.setGroupID(AudioGroupIDFactory.getInstance().getGroupIdBeanByType("ScenicType_automatic").createGroupId("s1001"));
        group.setListAudio(new ArrayList<>());
        Field player = AudioService.class.getDeclaredField("strategyPlayer");
        player.setAccessible(true);
        ((StrategyPlayer) player.get(audio.get())).setAudioGroup(group, 5, new Bundle());
        // Its guide plays after the chime.
        Screens.waitFor(() -> AudioCoordinatorManage.getInstance().isPlaying("id_remind"));
        assertTrue(AudioCoordinatorManage.getInstance().isPlaying("id_remind"));
    }
}
