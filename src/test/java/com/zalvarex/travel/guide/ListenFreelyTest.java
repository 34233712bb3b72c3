/*
 * Drives the free-listening tab of the main screen against a local backend, with the audio service
 * running and the location fixed in Hangzhou's West Lake district. Each test opens the main
 * activity, switches to the second tab and waits until the nested list page's view model holds a
 * playlist. One test then checks that a renewed loading state brings in the loading page. The
 * other plays the list, steps forward and back, and reads the text tab. The playing guide is
 * followed through the audio service's static live data, and tearDown closes the screens, stops
 * the service, clears the location and stops the server that setUp started.
 */
package com.zalvarex.travel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.base.library.callback.LoadingCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.travel.audio.AudioItem;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.fragment.AudioPlayerLyricFragment;
import com.zalvarex.travel.fragment.ListenFreeListFragment;
import com.zalvarex.travel.fragment.ListenFreelyFragment;
import com.zalvarex.xiyoutu.activity.MainActivity;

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
public class ListenFreelyTest {
    private BackendServer server;
    private ServiceController<AudioService> audio;

    @Before
    public void setUp() throws Exception {
        Screens.newProcess();
        server = Backend.start();
        Backend.login(server, "13800000606");
        audio = Screens.startAudioService();
        // Location permissions are granted before the location is set, and the playlist expected
        // below begins with this city.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.2470);
        here.setLongitude(120.1446);
        here.setProvince("浙江省");
        here.setCity("杭州市");
        here.setDistrict("西湖区");
        // Every test in this class sees this location until tearDown clears it.
        AMapLocationClient.setStandInLocation(here);
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        Screens.stopAudioService(audio);
        // Cleared so that the fixed location does not carry into later tests.
        AMapLocationClient.setStandInLocation(null);
        server.stop();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
        // A fragment that is not attached has no child manager to ask, since
        // getChildFragmentManager throws then. The lookup answers null instead, and waitFor simply
        // tries again.
        if (!parent.isAdded()) {
            return null;
        }
        // Answers the first child of the requested type, or null when none is there yet.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    @Test
    public void whileTheGuidesAroundAreAskedForTheListShowsTheLoadingPage() throws Exception {
        MainActivity main = Screens.open(MainActivity.class, null);
        main.selectTab(1);
        ListenFreelyFragment listen = (ListenFreelyFragment) main.getCurrentFragment();
        // The list page is created after the tab is shown, and its playlist arrives from the
        // backend later, so both are polled.
        Screens.waitFor(() -> child(listen, ListenFreeListFragment.class) != null
                && child(listen, ListenFreeListFragment.class).listenViewModel.playList.getValue() != null);
        ListenFreeListFragment list = child(listen, ListenFreeListFragment.class);
        // As the view model posts when it asks for the list again.
        list.listenViewModel.loadState.setValue(BaseViewModel.LoadStatus.loading);
        // The page shows success first, so the wait ends on the first change away from it, and
        // that change must be the loading page.
        Screens.waitFor(() -> list.loadService.getCurrentCallback() != SuccessCallback.class);
        assertEquals(LoadingCallback.class, list.loadService.getCurrentCallback());
    }

    @Test
    public void listensToTheGuidesAroundAndStepsThroughThem() throws Exception {
        MainActivity main = Screens.open(MainActivity.class, null);
        main.selectTab(1);
        ListenFreelyFragment listen = (ListenFreelyFragment) main.getCurrentFragment();
        Screens.waitFor(() -> child(listen, ListenFreeListFragment.class) != null
                && child(listen, ListenFreeListFragment.class).listenViewModel.playList.getValue() != null);
        ListenFreeListFragment list = child(listen, ListenFreeListFragment.class);
        // The city's introduction, then its free areas with their stories (the paid temple is left out).
        assertEquals(Arrays.asList("杭州市", "s1001", "st1001-1", "st1001-2", "m2001"), AudioGuideTest.ids(list.listenViewModel.playList.getValue()));
        assertEquals("杭州市", list.binding.tvName.getText().toString());
        assertEquals("—城市介绍—", list.binding.tvDescribe.getText().toString());

        // The guides run on as time passes: what counts is the first guide played after each tap,
        // which comes before any time passes.
        List<String> played = new ArrayList<>();
        AudioService.ldPlayAudio.observeForever(item -> {
            // Consecutive repeats of one id are dropped. Announcements A, A, B record A and then
            // B, while A, B, A record all three.
            if (item != null && (played.isEmpty() || !played.get(played.size() - 1).equals(item.id))) {
                played.add(item.id);
            }
        });
        list.binding.ivPlay.performClick();
        Screens.waitFor(() -> !played.isEmpty());
        assertEquals("杭州市", played.get(0));
        // Each step counts from the guide playing at the tap, which the service may announce once more.
        AudioItem after = list.listenViewModel.getNextItem();
        played.clear();
        // Seeding the list with the current id drops a repeated announcement of it, so index 1 is
        // the first guide the tap brought on.
        played.add(list.listenViewModel.getCurrentItem().id);
        list.binding.ivNext.performClick();
        Screens.waitFor(() -> played.size() > 1);
        // Passing the identity of the item read before the tap shows that the next button follows
        // the view model's notion of the next item.
        assertEquals(after.id, played.get(1));
        AudioItem before = list.listenViewModel.getPreviousItem();
        played.clear();
        played.add(list.listenViewModel.getCurrentItem().id);
        list.binding.ivPrevious.performClick();
        Screens.waitFor(() -> played.size() > 1);
        assertEquals(before.id, played.get(1));

        // The second tab shows the playing guide's text.
        listen.binding.viewPager.setCurrentItem(1, false);
        Screens.waitFor(() -> child(listen, AudioPlayerLyricFragment.class) != null
                && child(listen, AudioPlayerLyricFragment.class).lyricVM.lyricLines.getValue() != null);
        AudioPlayerLyricFragment lyric = child(listen, AudioPlayerLyricFragment.class);
        // At least one line of text must be loaded for the guide that is playing.
        assertTrue(lyric.lyricVM.lyricLines.getValue().size() > 0);
        // Guides run on as time passes, so the text shown is of one of the list's guides, not always the last tapped.
        assertTrue(AudioGuideTest.ids(list.listenViewModel.playList.getValue()).contains(lyric.lyricVM.getCurrentItem().id));
    }
}
