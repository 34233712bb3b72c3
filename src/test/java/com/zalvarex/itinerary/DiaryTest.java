/*
 * Follows one photo from a plan's album into its diary under Robolectric, with native graphics and
 * OsDupShadow in place. setUp starts the backend, logs in a user who has no plans, records privacy
 * consent and creates a two-day plan whose id is used later to read the album back. The test first
 * sees an empty diary list. It then opens the latest plan, answers the album's photo picker with a
 * generated PNG, waits for the upload toast and confirms on the server that one photo is stored.
 * Finally, the diary tab and the hub's diary list each lead to DiaryDetailsActivity showing that
 * plan.
 */
package com.zalvarex.itinerary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;

import com.zalvarex.itinerary.activity.DiaryDetailsActivity;
import com.zalvarex.itinerary.activity.DirayListActivity;
import com.zalvarex.itinerary.activity.ItineraryPlaneDetailsActivity;
import com.zalvarex.itinerary.databinding.ItemDirayListBinding;
import com.zalvarex.itinerary.databinding.ItemItineraryAlbumStationBinding;
import com.zalvarex.itinerary.databinding.ItemItineraryDiaryDayBinding;
import com.zalvarex.itinerary.fragment.ItineraryAlbumFragment;
import com.zalvarex.itinerary.fragment.ItinerayrDiaryFragment;
import com.zalvarex.itinerary.fragment.RoutePlanningFragment;
import com.zalvarex.itinerary.https.ApiItinerary;

import java.io.File;
import java.nio.file.Files;

import net.ellazo.NetworkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import stubs.server.Media;
import testing.Backend;

/** Photos are decoded and re-encoded before upload, which needs real graphics (and OsDupShadow). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = OsDupShadow.class)
public class DiaryTest {
    private BackendServer server;
    /**
     * Id of the plan created in setUp; the album check after the upload queries the server with
     * it.
     */
    private long id;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000805");
        Itineraries.consent();
        id = Itineraries.plan("杭州市", 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes a 320x480 PNG named after the argument into the app's cache directory and returns its
     * file URI. This is the shape of data a picker returns in its result intent.
     */
    static Uri photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        Files.write(f.toPath(), Media.png(name, 320, 480));
        return Uri.fromFile(f);
    }

    @Test
    public void aPhotoAddedToTheAlbumMakesADiaryListedUnderTheTabAndShownInFull() throws Exception {
        RoutePlanningFragment hub = Itineraries.hub();
        hub.getView().findViewById(R.id.flRj).performClick();
        DirayListActivity empty = Itineraries.follow(hub.getActivity(), DirayListActivity.class);
        // Waits on the view model's load state rather than on a row count, because an empty list
        // produces no row to wait for.
        Backend.idleUntil(() -> empty.viewModel.diaryListState.getValue() == com.zalvarex.common.base.BaseViewModel.LoadStatus.noData);
        assertEquals(0, empty.getDataCount());

        // The plan from setUp is this user's only plan, so the last-trip card opens it.
        ItineraryPlaneDetailsActivity details = PlanDetailsTest.openLatest();
        // Tab 1 holds the album. The wait needs both the fragment and the station row, because the
        // row appears only once the album has loaded.
        details.binding.tabMode.getTabAt(1).select();
        Backend.idleUntil(() -> Itineraries.fragment(details, ItineraryAlbumFragment.class) != null
                && Itineraries.row(Itineraries.fragment(details, ItineraryAlbumFragment.class).albumBinding.rvAlbum, "断桥残雪") != null);
        ItineraryAlbumFragment album = Itineraries.fragment(details, ItineraryAlbumFragment.class);
        ItemItineraryAlbumStationBinding station = DataBindingUtil.getBinding(Itineraries.row(album.albumBinding.rvAlbum, "断桥残雪"));
        // The first spot of the first day is numbered as station 1.
        assertEquals("第1站", station.spotsText.getText().toString());
        // The single child is the slot whose ivImg starts a picker for a result.
        Backend.idleUntil(() -> station.photoList.getChildCount() == 1);
        station.photoList.getChildAt(0).findViewById(R.id.ivImg).performClick();
        IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        // Answers the picker with RESULT_OK and the cached PNG's URI, which sets off the decode,
        // re-encode and upload described above.
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo("断桥")));
        Backend.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Read straight from the server: first album group, first detail, and its photo list must
        // hold the one upload.
        assertEquals(1, NetworkClient.getService(ApiItinerary.class).requestTravelAlbum(String.valueOf(id)).blockingFirst()
                .getData().getTravelAlbumPojo().get(0).getDetails().get(0).getPhotos().size());

        // Tab 2 holds the diary fragment; its ivFoward is clicked only once it is shown.
        details.binding.tabMode.getTabAt(2).select();
        Backend.idleUntil(() -> Itineraries.fragment(details, ItinerayrDiaryFragment.class) != null
                && Itineraries.fragment(details, ItinerayrDiaryFragment.class).getView().findViewById(R.id.ivFoward).isShown());
        Itineraries.fragment(details, ItinerayrDiaryFragment.class).getView().findViewById(R.id.ivFoward).performClick();
        DiaryDetailsActivity diary = Itineraries.follow(details, DiaryDetailsActivity.class);
        // The diary title joins the city and the day count, so 杭州 with 2 days gives 杭州2日游.
        assertEquals("杭州2日游", diary.binding.tvTitle.getText().toString());
        Backend.idleUntil(() -> Itineraries.row(diary.binding.rvContent, "断桥残雪") != null);
        // The day row numbers the day before the day's own title.
        ItemItineraryDiaryDayBinding day = DataBindingUtil.getBinding(diary.binding.rvContent.getChildAt(0));
        // Day 1 is followed by its spots joined with "-".
        assertEquals("第1天 断桥残雪-苏堤春晓-三潭印月", day.titleText.getText().toString());

        // A second click on the hub's entry starts a fresh list, which should now hold the one
        // diary.
        hub.getView().findViewById(R.id.flRj).performClick();
        DirayListActivity diaries = Itineraries.follow(hub.getActivity(), DirayListActivity.class);
        Backend.idleUntil(() -> diaries.recyclerView.getChildCount() == 1);
        ItemDirayListBinding row = DataBindingUtil.getBinding(diaries.recyclerView.getChildAt(0));
        // The row summary counts the uploaded photos, so one upload reads 1张照片.
        assertEquals("1张照片", row.tvDes.getText().toString());
        row.getRoot().performClick();
        // The same detail page is reachable from the list row as well as from the diary tab.
        DiaryDetailsActivity opened = Itineraries.follow(diaries, DiaryDetailsActivity.class);
        Backend.idleUntil(() -> "杭州2日游".equals(opened.binding.tvTitle.getText().toString()));
        assertNotNull(Itineraries.row(opened.binding.rvContent, "断桥残雪"));
    }
}
