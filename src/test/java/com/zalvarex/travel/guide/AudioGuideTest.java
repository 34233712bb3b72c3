/*
 * Robolectric tests of the area audio guide, run against a local backend with a logged-in user and
 * a started AudioService. Most tests follow one path: open an area page, start its guide from the
 * audio bar, then read what AudioService publishes in its static LiveData (state, playing item,
 * timer) and the controller's audio group. Other tests go on from the guide to the player page and
 * the voice style page. The last test checks MergingMediaSource on its own, with no page involved.
 * Each test starts from a fresh process state, and tearDown closes the screens before stopping the
 * service and the server.
 */
package com.zalvarex.travel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;


import com.zalvarex.tarvel.databinding.TravelItemActivityAudioStyleBinding;
import com.zalvarex.travel.activity.AudioPlayerActivity;
import com.zalvarex.user.activity.ButVipDialogActivity;
import com.zalvarex.travel.activity.AudioStyleActivity;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.audio.AudioBgMusicController;
import com.zalvarex.travel.audio.AudioControllerUtil;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.audio.AudioState;
import com.zalvarex.travel.audio.multi_audio.MergingMediaSource;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.fragment.AudioPlayerListFragment;
import com.zalvarex.travel.fragment.AudioStoryListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class AudioGuideTest {
    private BackendServer server;
    /**
     * Set to null by a test that stops the service itself, so tearDown does not stop it again.
     */
    private ServiceController<AudioService> audio;

    @Before
    public void setUp() throws Exception {
        Screens.newProcess();
        server = Backend.start();
        Backend.login(server, "13800000603");
        audio = Screens.startAudioService();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        // Skipped when the test has already stopped the service and cleared the field.
        if (audio != null) {
            Screens.stopAudioService(audio);
        }
        server.stop();
    }

    /**
     * Keeps the list order, so a whole playlist can be compared with one assertEquals.
     */
    static List<String> ids(List<AudioItem> items) {
        List<String> ids = new ArrayList<>();
        for (AudioItem i : items) {
            ids.add(i.id);
        }
        return ids;
    }

    /**
     * Returns the id of the item AudioService last published as playing, or null if none has been
     * published.
     */
    public static String playing() {
        return AudioService.ldPlayAudio.getValue() == null ? null : AudioService.ldPlayAudio.getValue().id;
    }

    /** Opens the area's guide page and starts its guide from the audio bar. */
    public static ScenicActivity playArea(String scenicId) throws Exception {
        ScenicActivity scenic = ScenicDetailTest.openScenic(scenicId);
        scenic.binding.audioBar.playButton.performClick();
        // Waits until the player state and a playing item are both published, so callers start
        // with an item already playing.
        Screens.waitFor(() -> AudioService.ldVoiceState.getValue() == AudioState.STATE_PLAYER && playing() != null);
        return scenic;
    }

    @Test
    public void areaGuidePlaysItsSpotsInOrderPausesAndSteps() throws Exception {
        ScenicActivity scenic = ScenicDetailTest.openScenic("s1001");
        scenic.binding.audioBar.playButton.performClick();
        Screens.waitFor(() -> playing() != null);
        // The group holds the area's four spots in backend order, and the media browser holds one
        // media item for each spot.
        assertEquals(Arrays.asList("s1001-01", "s1001-02", "s1001-03", "s1001-04"), ids(AudioControllerUtil.getAudioGroup().getListAudio()));
        assertEquals(4, com.zalvarex.travel.audio.AudioControllerManage.getInstance().getMediaBrowser().getMediaItemCount());
        assertEquals("s1001-01", playing());

        // Paused while it loads.
        AudioControllerUtil.pause(scenic);
        // Pause is requested while the first item may still be loading, and the wait ends once the
        // pause state is published.
        Screens.waitFor(() -> AudioService.ldVoiceState.getValue() == AudioState.STATE_PAUSE);
        assertEquals(AudioState.STATE_PAUSE, AudioService.ldVoiceState.getValue());
        // The audio bar still shows the paused first spot's name.
        assertEquals("断桥残雪", scenic.binding.audioBar.audioNameText.getText().toString());
        // Each guide is mixed with the backend's background music, fetched when the first one loads.
        assertTrue(AudioBgMusicController.getInstance().haveBgMusic());

        AudioControllerUtil.nextAudio(scenic);
        // Also waits for totalTime, which is set only once the next recording has loaded; stepping
        // once from index 0 gives index 1.
        Screens.waitFor(() -> "s1001-02".equals(playing()) && AudioService.ldPlayAudio.getValue().totalTime > 0);
        assertEquals(1, AudioControllerUtil.getCurrentMediaItemIndex());
        // The guide's length is read from the backend's recording (3 s); the service reports its progress.
        assertEquals(3, AudioService.ldPlayAudio.getValue().totalTime);
        // The timer LiveData names the item whose progress it reports.
        assertEquals("s1001-02", AudioService.ldTimer.getValue().audioItemId);

        // Stepping back from index 1 returns to index 0, the first spot.
        AudioControllerUtil.previousAudio(scenic);
        Screens.waitFor(() -> "s1001-01".equals(playing()));
        assertEquals(0, AudioControllerUtil.getCurrentMediaItemIndex());
    }

    @Test
    public void aProgressTickQueuedAsTheServiceStopsIsDroppedWithThePlayer() throws Exception {
        playArea("s1001");
        // The progress timer ticks on its own thread and posts each tick to the main thread, where it waits
        // until the service has stopped and released its player.
        Thread.sleep(1100);
        // The controller is kept in a local and the field is cleared, so tearDown skips its own
        // stop.
        ServiceController<AudioService> stopped = audio;
        audio = null;
        Screens.stopAudioService(stopped);
        // Once the stop has run, the published state must read idle.
        assertEquals(AudioState.STATE_IDLE, AudioService.ldVoiceState.getValue());
    }

    /** Opens the player page from the guide page's audio list button. */
    static AudioPlayerActivity openPlayer(ScenicActivity scenic) throws Exception {
        // The button only starts an intent, and the page is built from the intent that Robolectric
        // recorded.
        scenic.binding.audioBar.audioListButton.performClick();
        Intent open = shadowOf(scenic).getNextStartedActivity();
        AudioPlayerActivity player = Screens.open(AudioPlayerActivity.class, open);
        // Waits for both the story list and the spot list, because the callers read both.
        Screens.waitFor(() -> !player.storyListVM.audioList.getValue().isEmpty() && !player.scenicVM.audioList.getValue().isEmpty());
        return player;
    }

    /** The style page's row of the given voice. */
    static View styleRow(AudioStyleActivity style, String voiceId) {
        // Only rows the RecyclerView has laid out as children are scanned, so a voice whose row is
        // not laid out gives null.
        for (int i = 0; i < style.recyclerView.getChildCount(); i++) {
            View row = style.recyclerView.getChildAt(i);
            // Rows from other layouts have another binding type or none, so the type is checked
            // before the cast.
            if (DataBindingUtil.getBinding(row) instanceof TravelItemActivityAudioStyleBinding
                    && voiceId.equals(((TravelItemActivityAudioStyleBinding) DataBindingUtil.getBinding(row)).mAudioStyle.voiceId)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void styleSavedForTheAreaRebuildsItsGuideInTheChosenVoice() throws Exception {
        ScenicActivity scenic = playArea("s1001");
        AudioPlayerActivity player = openPlayer(scenic);
        player.binding.layoutAudioStyle.performClick();
        Intent open = shadowOf(player).getNextStartedActivity();
        // The style page opens for the area whose guide is playing, passed in the scenicId extra.
        assertEquals("s1001", open.getStringExtra("scenicId"));
        AudioStyleActivity style = Screens.open(AudioStyleActivity.class, open);
        // The row for voice "2" exists only after the style list has loaded and been laid out.
        Screens.waitFor(() -> styleRow(style, "2") != null);
        assertEquals(3, style.viewModel.styleList.size());
        // Each voice shows its own picture and its demo's length.
        TravelItemActivityAudioStyleBinding voice = DataBindingUtil.getBinding(styleRow(style, "2"));
        Screens.waitFor(() -> voice.imageIcon.getDrawable() != null);
        assertNotNull(voice.imageIcon.getDrawable());
        // The length is shown in the style row's title text.
        assertEquals("2’’", voice.titleText.getText().toString());

        styleRow(style, "2").performClick();
        assertEquals("2", style.viewModel.voiceId);
        style.binding.bgMusic.cbBgMusic.setChecked(false);
        // Saving voice "2" with background music unchecked closes the page, which the next line
        // waits for.
        style.binding.btnSave.performClick();
        Screens.waitFor(style::isFinishing);
        assertEquals("2", AudioControllerUtil.querySelectStyleAudioStyle("s1001").voiceId);
        // The saved choice is read back for the area, and background music turned off is stored as
        // 0.
        assertEquals(0, AudioControllerUtil.querySelectStyleAudioStyle("s1001").needBgMusic);
        // The playing group is rebuilt after the save, so the test waits until its first item
        // carries the new voice; the rebuilt items hold needBgMusic as a boolean.
        Screens.waitFor(() -> "2".equals(AudioControllerUtil.getAudioGroup().getListAudio().get(0).voiceId));
        assertFalse(AudioControllerUtil.getAudioGroup().getListAudio().get(0).needBgMusic);
    }

    @Test
    public void playerPageListsSpotsAndStoriesAndPlaysTheChosenOneWithItsLyric() throws Exception {
        AudioPlayerActivity player = openPlayer(playArea("s1001"));
        assertEquals(4, player.scenicVM.audioList.getValue().size());
        assertEquals(Arrays.asList("st1001-1", "st1001-2"), ids(player.storyListVM.audioList.getValue()));

        // The pager adapter holds both list fragments.
        AudioPlayerActivity.AudioPlayerPagerAdapter pages = (AudioPlayerActivity.AudioPlayerPagerAdapter) player.binding.viewPager.getAdapter();
        AudioPlayerListFragment list = (AudioPlayerListFragment) pages.playListFragment;
        Screens.waitFor(() -> Screens.row(list.binding.audioList, "苏堤春晓") != null);
        Screens.row(list.binding.audioList, "苏堤春晓").performClick();
        // Waits until the lyric for the playing group and item is loaded, before the lyric button
        // is tapped.
        Screens.waitFor(() -> "s1001-02".equals(playing()) && player.lyricVM.hasLyrics(AudioControllerUtil.getPlayGroupId(), "s1001-02"));
        assertTrue(player.lyricVM.hasLyrics(AudioControllerUtil.getPlayGroupId(), "s1001-02"));
        player.binding.audioControl.ivLyric.performClick();
        Screens.waitFor(() -> Screens.fragment(player, AudioLyricDialog.class) != null);
        assertNotNull(Screens.fragment(player, AudioLyricDialog.class));

        // Page 1 is shown without animation, and the wait covers the story fragment, its binding
        // and the row, each of which may still be missing at first.
        player.binding.viewPager.setCurrentItem(1, false);
        Screens.waitFor(() -> pages.storyListFragment != null && ((AudioStoryListFragment) pages.storyListFragment).binding != null
                && Screens.row(((AudioStoryListFragment) pages.storyListFragment).binding.audioList, "白蛇传的故事") != null);
        Screens.row(((AudioStoryListFragment) pages.storyListFragment).binding.audioList, "白蛇传的故事").performClick();
        Screens.waitFor(() -> "st1001-1".equals(playing()));
        assertEquals("st1001-1", playing());
    }

    @Test
    public void paidAreaGuideIsRefusedToANonMemberWithTheMembershipOffer() throws Exception {
        ScenicActivity scenic = ScenicDetailTest.openScenic("s1002");
        scenic.binding.audioBar.playButton.performClick();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] offer = new Intent[1];
        // Tapping play starts the membership offer page instead of playback, and the offer carries
        // the area id.
        Screens.waitFor(() -> (offer[0] = Screens.started(scenic, ButVipDialogActivity.class)) != null);
        assertEquals("s1002", offer[0].getStringExtra("scenicId"));
        assertFalse(AudioControllerUtil.isPlay());
        assertEquals(null, playing());
    }

    @Test
    public void aMergedGuideReportsTheMediaIdItWasGivenOncePrepared() throws Exception {
        // Both sources read the same bundled asset: the first has its own media id "voice", the
        // second has none.
        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(RuntimeEnvironment.getApplication());
        MediaSource voice = factory.createMediaSource(new MediaItem.Builder().setUri("asset:///audio/travel_dingdong.mp3").setMediaId("voice").build());
        MediaSource bg = factory.createMediaSource(MediaItem.fromUri("asset:///audio/travel_dingdong.mp3"));
        // The merged source is given "guide" as its id, and the test checks that the prepared
        // timeline reports that id rather than the first source's.
        MergingMediaSource merged = new MergingMediaSource(true, true, "guide", new String[]{null, "ADUIO_TYPE_BG"}, voice, bg);
        // Holds the timeline the caller receives, because the lambda cannot assign a local.
        Timeline[] prepared = new Timeline[1];
        merged.prepareSource((source, timeline) -> prepared[0] = timeline, PlayerId.UNSET, DefaultBandwidthMeter.getSingletonInstance(RuntimeEnvironment.getApplication()));
        Screens.waitFor(() -> prepared[0] != null);
        assertEquals("guide", prepared[0].getWindow(0, new Timeline.Window()).mediaItem.mediaId);
    }
}
