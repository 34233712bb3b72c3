/*
 * Checks two parts of a city's tour-guide page, opened through TravelUi.openCity against a stub
 * backend that is started and logged in for each test. The food test moves the pager to its food
 * page, waits until the dishes and street markers are in, reads the second dish's texts and checks
 * the single street marker. The video test follows the city card's video button and checks that
 * the URL the page fetched reaches the player. It then opens the video page with key clips/none
 * and type 2, and expects the page to finish with a failure toast.
 */
package com.zalvarex.travel.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.amap.api.maps.model.Marker;
import com.zalvarex.travel.activity.TravelVideoActivity;
import com.zalvarex.travel.bean.FoodStreetInfo;
import com.zalvarex.travel.fragment.LocalFoodFragment;
import com.zalvarex.travel.fragment.TourGuideFragment;
import com.zalvarex.xiyoutu.XiyoutuApplication;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class CityTabsTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000713");
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFoodTabShowsTheCitysDishesOneByOneAndItsFoodStreetsOnTheMap() throws Exception {
        TourGuideFragment tour = TravelUi.openCity("浙江省", "杭州市");
        // Passing false switches pages without a smooth scroll; index 2 is the page that holds
        // localFoodFragment.
        tour.binding.viewPager.setCurrentItem(2, false);
        // One wait covers the fragment, both dish tabs and at least one map marker, so none of
        // them is read half-loaded.
        Backend.idleUntil(() -> tour.localFoodFragment != null && ((LocalFoodFragment) tour.localFoodFragment).binding.tabLayout.getTabCount() == 2
                && !((LocalFoodFragment) tour.localFoodFragment).binding.mapView.getMap().getMarkers().isEmpty());
        LocalFoodFragment food = (LocalFoodFragment) tour.localFoodFragment;
        assertTrue(TravelUi.shows(food.binding.tabLayout, "西湖醋鱼"));
        // Selecting tab 1 swaps the history and make-method texts to the second dish.
        food.binding.tabLayout.selectTab(food.binding.tabLayout.getTabAt(1));
        assertEquals("苏东坡任杭州知州时所创", food.binding.includeHistory.tvContent.getText().toString());
        assertEquals("五花肉加黄酒小火焖制", food.binding.includeMakeMethod.tvContent.getText().toString());

        List<Marker> streets = food.binding.mapView.getMap().getMarkers();
        assertEquals(1, streets.size());
        // The marker's object carries the FoodStreetInfo it was made from.
        assertEquals("河坊街", ((FoodStreetInfo) streets.get(0).getObject()).name);
    }

    @Test
    public void theCityCardsVideoButtonPlaysTheCitysVideoAndAnUnknownVideoClosesThePage() throws Exception {
        TourGuideFragment tour = TravelUi.openCity("浙江省", "杭州市");
        tour.binding.includedHeader.includedCity.ibtnVideoExplanation.performClick();
        TravelVideoActivity video = TravelUi.follow(tour.getActivity(), TravelVideoActivity.class);
        Backend.idleUntil(() -> video.videoUrl != null);
        // The URL is passed as the failure message, so a wrong path shows what was loaded.
        assertTrue(video.videoUrl, video.videoUrl.endsWith("/media/video/city-330100.mp4"));
        // The same URL must reach the player's current data source.
        assertEquals(video.videoUrl, video.binding.videoPlayer.jzDataSource.getCurrentUrl().toString());

        Intent unknown = new Intent(ApplicationProvider.getApplicationContext(), TravelVideoActivity.class)
                .putExtra("key", "clips/none").putExtra("type", "2");
        // Built directly from the intent rather than followed from another page.
        TravelVideoActivity none = Robolectric.buildActivity(TravelVideoActivity.class, unknown).setup().get();
        Backend.idleUntil(none::isFinishing);
        assertTrue(none.isFinishing());
        assertEquals("获取视频失败", ShadowToast.getTextOfLatestToast());
    }
}
