/*
 * Checks the main screen's tour-guide tab against a backend server with a signed-in user. It
 * covers choosing a city in the picker, the header's lecture, banner and advert, the paged area
 * list, collapsing the header by dragging, and the nearby-area prompt. openTourGuide is the shared
 * path: it opens the picker from the title bar, taps a province and then a city, and hands the
 * picker's result back to the main screen by hand. drag and bottomInWindow send raw touch events
 * through the window and measure views in window pixels. closeTopDialog and shown work over every
 * dialog Robolectric has recorded as shown.
 */
package com.zalvarex.travel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.ui.DensityUtil;

import com.amap.api.location.AMapLocation;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicListBinding;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.activity.SelectCityActivity;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.bean.ScenicBean;
import com.zalvarex.travel.dialog.AudioLyricDialog;
import com.zalvarex.travel.fragment.ScenicListFragment;
import com.zalvarex.travel.fragment.TourGuideFragment;
import com.zalvarex.xiyoutu.activity.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class TourGuideHomeTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Resets the singletons a new process would lack, before the backend starts and any screen
        // opens.
        Screens.newProcess();
        server = Backend.start();
        Backend.login(server, "13800000601");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
        server.stop();
    }

    /** Opens the tour-guide tab and picks a province's hot city in the city picker, as the title bar does. */
    static TourGuideFragment openTourGuide(String province, String city) throws Exception {
        MainActivity main = Screens.open(MainActivity.class, null);
        // The cast takes the tab the main screen opens on to be the tour guide; any other fragment
        // throws ClassCastException.
        TourGuideFragment tour = (TourGuideFragment) main.getCurrentFragment();
        tour.binding.includedTitleBar.viewCity.performClick();
        // The click only records the picker's intent. The picker is built from it next, and its
        // result is later delivered against this same intent.
        Intent pick = shadowOf(main).getNextStartedActivity();
        SelectCityActivity picker = Screens.open(SelectCityActivity.class, pick);
        // The multi-select bar (its confirm returns no city) belongs to the via-city picker only.
        assertEquals(View.GONE, picker.binding.cityListBinding.getRoot().getVisibility());
        // The one-slot array lets the lambda below store the row it finds, since a lambda may only
        // capture effectively final locals.
        View[] hot = new View[1];
        // Rows arrive from the backend asynchronously, so the looper runs until a row showing the
        // province is in the province tab list.
        Backend.idleUntil(() -> (hot[0] = Screens.row(picker.binding.rvHotTab, province)) != null);
        hot[0].performClick();
        // Picking the province loads its hot cities into a second list, and the city row is looked
        // up the same way.
        Backend.idleUntil(() -> (hot[0] = Screens.row(picker.binding.rvHot, city)) != null);
        hot[0].performClick();
        // Tapping a hot city must finish the picker on its own, with no confirm step.
        assertTrue(picker.isFinishing());
        // Robolectric does not return a finished activity's result to its caller, so the picker's
        // code and intent are handed to main under the original request intent.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The city details answer after the result is applied; waiting for them means the returned
        // fragment has the chosen city loaded.
        Backend.idleUntil(() -> tour.tourGuideVM.cityDetailsLD.getValue() != null);
        return tour;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void cityPickListsItsScenicsPageByPageAndOpensADetail() throws Exception {
        TourGuideFragment tour = openTourGuide("浙江省", "杭州市");
        assertEquals("杭州市", tour.binding.includedTitleBar.viewCity.getText().toString());
        // The city lecture is a request of its own, answered after the city details.
        Backend.idleUntil(() -> tour.binding.includedHeader.includedCity.tvLyricText.length() > 0);
        assertEquals("讲解词", tour.binding.includedHeader.includedCity.tvLyricText.getText().toString());

        // The city's banner heads the header at 330dp under the clear title bar, and a finger on the served advert
        // (below the location notice) opens its area.
        List<?>[] ads = new List<?>[1];
        // The advert list may still be empty or hold an earlier list. The wait therefore needs the
        // first advert to be the one served for this city, and it keeps that list in ads[0] for
        // the assertion below.
        Backend.idleUntil(() -> tour.advertComponent != null && (ads[0] = tour.advertComponent.binding.advertPage.getList()) != null
                && "西湖首页推荐".equals(((AdvertInfo) ads[0].get(0)).name));
        assertEquals("西湖首页推荐", ((AdvertInfo) ads[0].get(0)).name);
        View window = tour.getActivity().getWindow().getDecorView();
        View banner = tour.binding.includedHeader.layoutBanner;
        int[] at = new int[2];
        int[] titleAt = new int[2];
        banner.getLocationInWindow(at);
        tour.binding.includedTitleBar.getRoot().getLocationInWindow(titleAt);
        // The banner and the title bar share a top edge, so the banner is drawn behind the title
        // bar rather than pushed below it.
        assertEquals(titleAt[1], at[1]);
        // Under the hdpi qualifier the density is 1.5, so 330dp is 495px.
        assertEquals(DensityUtil.dpToPx(tour.getActivity(), 330), banner.getHeight());
        long t = SystemClock.uptimeMillis();
        // The tap lands two thirds down the banner: with a 495px banner it falls 330px below the
        // shared top edge.
        float tapY = at[1] + banner.getHeight() * 2 / 3f;
        // A down and an up at the same instant and point make a tap that goes through the whole
        // window. Whatever view really lies at that point receives it, unlike performClick on a
        // chosen view.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, window.getWidth() / 2f, tapY, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, window.getWidth() / 2f, tapY, 0));
        // idle runs the posted click handling before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent advert = shadowOf(tour.getActivity()).getNextStartedActivity();
        assertEquals(ScenicActivity.class.getName(), advert.getComponent().getClassName());
        assertEquals("s1001", advert.getStringExtra("scenicId"));

        ScenicListFragment list = (ScenicListFragment) tour.scenicListFragment;
        // The list fills only after its first page arrives and its rows are laid out, so the wait
        // needs both the data and a child view.
        Backend.idleUntil(() -> list.viewModel.scenicList != null && list.recyclerView.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (ScenicBean b : list.viewModel.scenicList) {
            names.add(b.name);
        }
        assertEquals(3, names.size());
        assertTrue(names.contains("灵隐寺"));
        // pageIndex is 1 after the first page; the load-more below takes it to 2.
        assertEquals(1, list.viewModel.pageIndex);
        // A card shows the area's picture with its name and count below it.
        TravelItemFragmentScenicListBinding card = DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        Backend.idleUntil(() -> card.imageView.getDrawable() != null);
        int[] picture = new int[2];
        int[] count = new int[2];
        card.imageView.getLocationInWindow(picture);
        card.subtitleText.getLocationInWindow(count);
        // The check is on vertical order in window pixels. The picture's bottom must be at or
        // above the count's top. The count's bottom must lie within one card height measured down
        // from the picture's top.
        assertTrue(card.imageView.getDrawable() != null && card.imageView.getHeight() > 0 && card.titleText.getHeight() > 0
                && picture[1] + card.imageView.getHeight() <= count[1] && count[1] + card.subtitleText.getHeight() <= picture[1] + card.getRoot().getHeight());

        // autoLoadMore triggers the refresh layout's load-more, as reaching the end of the list
        // would.
        list.refreshLayout.autoLoadMore();
        // pageIndex 2 together with loadMoreComplete means the second page was requested and
        // answered; the unchanged size of 3 below shows it added no areas.
        Backend.idleUntil(() -> list.viewModel.pageIndex == 2 && list.viewModel.listResult.getValue() == BaseViewModel.LoadStatus.loadMoreComplete);
        assertEquals(3, list.viewModel.scenicList.size());

        // The third area lies below the first screen; a finger drag up from the header's foot collapses the header under
        // the now opaque title bar, with the tabs below it, and brings the area on; a drag down on the list opens it again.
        View third = Screens.row(list.recyclerView, "灵隐寺");
        // The drawer layout's bottom stands for the foot of the visible screen.
        int screenBottom = bottomInWindow(tour.binding.drawerLayout);
        assertTrue(bottomInWindow(third) > screenBottom);
        // The list's footer closes after the last page before the finger comes down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The finger moves from 20px above the screen's foot to 20px below the window's top. That
        // is nearly the full height upward, enough to collapse the app bar completely.
        drag(window, screenBottom - 20, 20);
        // A fully collapsed app bar sits at minus its scroll range: with 300px able to scroll
        // away, its top is -300.
        assertEquals(-tour.binding.appBar.getTotalScrollRange(), tour.binding.appBar.getTop());
        assertTrue(bottomInWindow(third) <= screenBottom);
        View titleBg = tour.binding.includedTitleBar.ivTitleBg;
        assertTrue(titleBg.getAlpha() == 1f && titleBg.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tour.binding.layoutNearbyRemindComponent.getVisibility());
        tour.binding.tabLayout.getLocationInWindow(at);
        // The tabs' top at or below the title bar's bottom means the tabs stay pinned under the
        // title bar rather than sliding behind it.
        assertTrue(at[1] >= bottomInWindow(tour.binding.includedTitleBar.getRoot()));
        // Starting 20px below the tabs keeps the finger on the list, and dragging down to the
        // screen's foot brings the app bar back to top 0.
        drag(window, bottomInWindow(tour.binding.tabLayout) + 20, screenBottom - 20);
        assertEquals(0, tour.binding.appBar.getTop());
        assertTrue(titleBg.getAlpha() == 0f && titleBg.getVisibility() == View.GONE);
        assertTrue(bottomInWindow(third) > screenBottom);

        // Clicking the first row must open the detail of the first area in the view model's list,
        // which is checked by id below.
        list.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(tour.getActivity()).getNextStartedActivity();
        assertEquals(ScenicActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(list.viewModel.scenicList.get(0).scenicId, detail.getStringExtra("scenicId"));
    }

    @Test
    public void withoutAPositionTheDefaultCityShowsItsAreasAndPlaysItsLecture() throws Exception {
        MainActivity main = Screens.open(MainActivity.class, null);
        TourGuideFragment tour = (TourGuideFragment) main.getCurrentFragment();
        // No position is posted in this test, so the tab falls back to its default city; waiting
        // for the city details makes the title text current.
        Backend.idleUntil(() -> tour.tourGuideVM.cityDetailsLD.getValue() != null);
        assertEquals("成都市", tour.binding.includedTitleBar.viewCity.getText().toString());
        ScenicListFragment list = (ScenicListFragment) tour.scenicListFragment;
        Backend.idleUntil(() -> list.viewModel.scenicList != null && !list.viewModel.scenicList.isEmpty());
        assertEquals("s1006", list.viewModel.scenicList.get(0).scenicId);

        // The header's lecture text opens the city's lecture with its subtitles.
        tour.binding.includedHeader.includedCity.tvLyricText.performClick();
        AudioLyricDialog[] lecture = new AudioLyricDialog[1];
        // Each part arrives at a different step, so the wait needs the dialog, its view model and
        // its subtitle lines all set.
        Backend.idleUntil(() -> (lecture[0] = ListenFreelyTest.child(tour, AudioLyricDialog.class)) != null
                && lecture[0].viewModel != null && lecture[0].viewModel.lyricLines.getValue() != null);
        assertTrue(lecture[0].viewModel.lyricLines.getValue().size() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void aPositionNearAnAreaListsItAndPromptsToEnterTheGuide() throws Exception {
        TourGuideFragment tour = openTourGuide("浙江省", "杭州市");
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.2437);
        here.setLongitude(120.1508);
        // The position at 30.2437, 120.1508 is posted into the shared LocationLD, as if the
        // location service had reported it.
        LocationLD.getInstance().postValue(here);
        Dialog[] prompt = new Dialog[1];
        // The user closes the ads and the upgrade offer queued before the prompt.
        Backend.idleUntil(() -> (prompt[0] = shown("您已靠近")) != null || closeTopDialog());
        // The nearby list's first area is s1001, the area the prompt names below.
        assertEquals("s1001", tour.nearbyScenicVM.nearbyScenicList.getValue().get(0).scenicId);
        assertTrue(text(prompt[0]).contains("西湖风景名胜区"));
        // The prompt's btn1 opens the area's detail screen, with the area's id passed along.
        prompt[0].findViewById(com.base.library.R.id.btn1).performClick();
        Intent next = shadowOf(tour.getActivity()).getNextStartedActivity();
        assertEquals(ScenicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1001", next.getStringExtra("scenicId"));

        // The nearby list stays closed until 查看 is tapped, so a finger on the header's 讲解 starts the city's lecture.
        ServiceController<AudioService> audio = Screens.startAudioService();
        try {
            View lecture = tour.binding.includedHeader.includedCity.ibtnAudioExplanation;
            View window = tour.getActivity().getWindow().getDecorView();
            // Half a second of idle runs posted layout work before the button's window position is
            // measured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            int[] at = new int[2];
            lecture.getLocationInWindow(at);
            long t = SystemClock.uptimeMillis();
            // The touch goes to the button's centre through the window, so it reaches the button
            // only if no other view lies over that point.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + lecture.getWidth() / 2f, at[1] + lecture.getHeight() / 2f, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, at[0] + lecture.getWidth() / 2f, at[1] + lecture.getHeight() / 2f, 0));
            // waitFor advances the looper and also sleeps in real time, and the wait ends once the
            // service posts an audio to play.
            Screens.waitFor(() -> AudioService.ldPlayAudio.getValue() != null);
            // No screen was started, so the tap reached the lecture button rather than a view that
            // opens a page.
            assertNull(shadowOf(tour.getActivity()).getNextStartedActivity());
            assertEquals("330100", AudioService.ldPlayAudio.getValue().id);
        } finally {
            Screens.stopAudioService(audio);
        }
    }

    /** A finger drag through the window down the middle of the screen, in small steps as a finger moves. */
    static void drag(View window, float fromY, float toY) {
        // x is the window's horizontal middle, and the finger stays on that column for the whole
        // drag.
        float x = window.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // There are twenty moves 16ms apart, about 320ms in all, with the looper advanced before
        // each so scrolling callbacks run between moves. Each step covers a twentieth of the
        // distance: from 1000 to 20, each move goes 49px.
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            t += 16;
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 20, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, toY, 0));
        // A second of idle lets the app bar settle and any fling end before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    static int bottomInWindow(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The window top plus the height gives the view's bottom edge in window pixels.
        return at[1] + v.getHeight();
    }

    static boolean closeTopDialog() {
        // Dismissed dialogs stay in the recorded list, so the loop stops at the first
        // still-showing one, which need not be the one drawn on top.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                d.dismiss();
                break;
            }
        }
        // It always returns false, so inside an idleUntil condition it closes at most one dialog
        // per check and never ends the wait itself.
        return false;
    }

    static String text(Dialog d) {
        // This assumes the dialog has a tvDialogText2 TextView; without one it throws
        // NullPointerException, which is why shown checks for that view first.
        return ((TextView) d.findViewById(com.base.library.R.id.tvDialogText2)).getText().toString();
    }

    /** The showing app dialog whose message contains the given words. */
    static Dialog shown(String words) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(com.base.library.R.id.tvDialogText2) != null && text(d).contains(words)) {
                return d;
            }
        }
        return null;
    }
}
