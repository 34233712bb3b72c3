/*
 * Robolectric tests of the search pages against the stub backend. Each test opens one activity
 * directly from an intent and types into its search field. It then polls with clockUntil until a
 * row with the wanted text appears, and checks the started intent, the result intent or view-model
 * state. open builds the intent from string key and value pairs. find, row and waitRow locate
 * shown views by exact text; row returns the first list child that holds a match. setUp starts and
 * logs in to a fresh server and tearDown stops it.
 */
package com.zalvarex.travel.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.MoveDefaultAdapter;
import com.zalvarex.tarvel.R;
import com.zalvarex.travel.activity.RoutePlanningMapSearchActivity;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.activity.SearchAddressActivity;
import com.zalvarex.travel.activity.SearchPathwayActivity;
import com.zalvarex.travel.activity.SearchScenicLevel2Activity;
import com.zalvarex.travel.activity.SearchV2Activity;
import com.zalvarex.travel.activity.SelectCityActivity;
import com.zalvarex.xiyoutu.XiyoutuApplication;

import java.util.ArrayList;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class SearchPagesTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000703");
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper, moving its clock on, until the condition holds (delayed posts run too). */
    static void clockUntil(BooleanSupplier done) throws InterruptedException {
        // Each poll advances the main looper clock by 100 ms before checking, so debounced or
        // delayed searches get to run.
        Backend.idleUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return done.getAsBoolean();
        });
    }

    /**
     * Extras come as alternating key and value, both cast to String. open(X, "a", "b") puts one
     * extra; an odd count throws ArrayIndexOutOfBoundsException.
     */
    static <T extends Activity> T open(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The shown view under v whose text is the given one. */
    static View find(View v, String text) {
        // Exact text only, and views that are not shown are skipped.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The row of the list that shows the given text. */
    static View row(ViewGroup list, String text) {
        // Scans from the top and returns the first matching child, unlike TravelUi.row, which
        // returns the last.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static View waitRow(ViewGroup list, String text) throws Exception {
        View[] r = new View[1];
        clockUntil(() -> (r[0] = row(list, text)) != null);
        // The searched text is the failure message when no row appeared.
        assertNotNull(text, r[0]);
        return r[0];
    }

    @Test
    public void scenicSearchShowsHotTagsFindsByNameOpensTheAreaAndKeepsTheWordInItsHistory() throws Exception {
        SearchV2Activity search = open(SearchV2Activity.class);
        // Picking the hot city loads its spots into the second hot list, polled next.
        waitRow(search.binding.rvHotTab, "北京市").performClick();
        waitRow(search.binding.rvHot, "颐和园");
        assertNotNull(find(search.binding.rvHot, "切换到该地区")); // the region link above 北京市 says what its tap does

        // Only the field's text is set; the results are polled for below.
        search.binding.titleV2Binding.etSearch.setText("西湖");
        waitRow(search.binding.rvData, "西湖风景名胜区").performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ScenicActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped result must open the area page with its scenic id.
        assertEquals("s1001", detail.getStringExtra("scenicId"));

        // A new page must show the word typed on the first page in its history.
        SearchV2Activity again = open(SearchV2Activity.class);
        waitRow(again.binding.historyBinding.rvHistory, "西湖").performClick();
        assertEquals("西湖", again.binding.titleV2Binding.etSearch.getText().toString());
    }

    @Test
    public void searchInsideAnAreaListsItsMatchingSpots() throws Exception {
        // Both ids are passed as string extras. The search waits for the area's detail so the
        // query runs inside it.
        SearchScenicLevel2Activity search = open(SearchScenicLevel2Activity.class, "rootParentId", "s1001", "scenicId", "s1001-01");
        Backend.idleUntil(() -> search.viewModel.scenicDetail != null);
        search.dataBinding.levelTwoBinding.etSearch.setText("断桥");
        waitRow(search.recyclerView, "断桥");
        // Only the matching spot may be listed.
        assertEquals(1, search.recyclerView.getChildCount());
    }

    @Test
    public void pathwaySearchAddsFoundPlacesOnceAndReturnsThem() throws Exception {
        SearchPathwayActivity pathway = open(SearchPathwayActivity.class);
        pathway.binding.titleBinding.etSearch.setText("灵隐");
        View hit = waitRow(pathway.recyclerView, "灵隐寺");
        hit.performClick();
        // A second tap on the same place must not add it again, as the size check shows.
        hit.performClick();
        Backend.idleUntil(() -> true);
        assertEquals(1, pathway.viewModel.ldPathway.getValue().size());
        pathway.binding.successText.performClick();
        assertTrue(pathway.isFinishing());
        // The finished page returns the picked names as a string list under pathway.
        ArrayList<String> picked = shadowOf(pathway).getResultIntent().getStringArrayListExtra("pathway");
        assertEquals("灵隐寺", picked.get(0));
    }

    @Test
    public void aPathwayChipHeldDownIsLiftedForDragging() throws Exception {
        SearchPathwayActivity pathway = open(SearchPathwayActivity.class);
        pathway.binding.titleBinding.etSearch.setText("灵隐");
        waitRow(pathway.recyclerView, "灵隐寺").performClick();
        RecyclerView chips = pathway.binding.pathwayRecycler;
        clockUntil(() -> chips.getChildCount() == 1);
        ItemTouchHelper drag = null;
        // The drag helper is found among the item decorations. If there were several, the last one
        // is kept.
        for (int i = 0; i < chips.getItemDecorationCount(); i++) {
            if (chips.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                drag = (ItemTouchHelper) chips.getItemDecorationAt(i);
            }
        }
        // As a long press does: the held chip is lifted for dragging.
        drag.startDrag(chips.getChildViewHolder(chips.getChildAt(0)));
        // startDrag must set the adapter's moving flag, as a long press would.
        assertTrue(((MoveDefaultAdapter) chips.getAdapter()).moving);
    }

    @Test
    public void addressSearchReturnsThePickedPlace() throws Exception {
        // With isReturn set, a tapped row finishes the page with a result, checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class).putExtra("isReturn", true);
        SearchAddressActivity address = Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
        address.searchBinding.searchTitleBinding.etSearch.setText("拙政园");
        View hit = waitRow(address.recyclerView, "拙政园");
        // The row's address names the province, city and district once, then the street.
        assertNotNull(find(hit, "江苏省苏州市姑苏区东北街178号"));
        hit.performClick();
        assertTrue(address.isFinishing());
        // The result carries the picked place's city.
        assertEquals("苏州市", shadowOf(address).getResultIntent().getStringExtra("city"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // the screen the layouts are made for: the results sit below the hot cities
    public void cityPickerSearchOpensAFoundArea() throws Exception {
        SelectCityActivity city = open(SelectCityActivity.class);
        city.binding.titleV2Binding.etSearch.setText("故宫");
        waitRow(city.binding.rvData, "故宫博物院").performClick();
        Intent detail = shadowOf(city).getNextStartedActivity();
        // A found area opens with its scenic id in the started intent.
        assertEquals("s1003", detail.getStringExtra("scenicId"));
    }

    @Test
    public void routeMapSearchFindsTheCitysPlacesByKeyword() throws Exception {
        // day 1 is shown as 第2天, so the day extra counts from zero. The city coordinates centre
        // the map camera.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoutePlanningMapSearchActivity.class)
                .putExtra("day", 1).putExtra("dayCount", 2).putExtra("searchCity", "330100")
                .putExtra("cityLatitude", 30.2741).putExtra("cityLongitude", 120.1551);
        RoutePlanningMapSearchActivity search = Robolectric.buildActivity(RoutePlanningMapSearchActivity.class, intent).setup().get();
        assertEquals("第2天", search.mainBinding.routePlanningBottomLayout.tvDay.getText().toString());
        assertEquals(30.2741, search.mainBinding.map.getMap().getCameraPosition().target.latitude, 1e-6);
        search.mainBinding.routePlanningSearchLayout.etSearch.setText("西湖");
        // Waits until the keyword is taken and the result state has left loading.
        Backend.idleUntil(() -> "西湖".equals(search.viewModel.keyword) && search.viewModel.resultLiveData.getValue() != null
                && search.viewModel.resultLiveData.getValue() != com.zalvarex.common.base.BaseViewModel.LoadStatus.loading);
        // The first result carries its name and city, and its address appears as a row.
        assertEquals("西湖风景名胜区", search.viewModel.poiResults.get(0).name);
        assertEquals("杭州市", search.viewModel.poiResults.get(0).cityname);
        assertNotNull(waitRow(search.mainBinding.rvData, "浙江省杭州市西湖区龙井路1号"));
    }
}
