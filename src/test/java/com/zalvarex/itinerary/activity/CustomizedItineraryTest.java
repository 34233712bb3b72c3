/*
 * Robolectric tests of the customised-itinerary form and of its date picker, run against the stub
 * backend. setUp grants the location permissions and gives AMapLocationClient a fixed location
 * whose province and city are 上海市, which is how the form's start city becomes 上海市; tearDown clears
 * that location. The first test fills in a place, a date range, a travel mode and a preference,
 * and checks each field of the planning request that reaches the animation page. The other two
 * bind calendar cells directly to check reuse and clearing.
 */
package com.zalvarex.itinerary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.widget.SelectionDateView;
import com.zalvarex.itinerary.Itineraries;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.dialog.CustomizedItinearayOptionalDialog;
import com.zalvarex.itinerary.dialog.ItineraryDateSelectDialog;
import com.zalvarex.itinerary.fragment.CustomizedSearchHotFragment;
import com.zalvarex.itinerary.fragment.RoutePlanningFragment;
import com.zalvarex.itinerary.https.req.RoutePlantReq;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class CustomizedItineraryTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000803");
        Itineraries.consent();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setProvince("上海市");
        here.setCity("上海市");
        // Set before any page asks for a location, so the start city can fill in.
        AMapLocationClient.setStandInLocation(here);
    }

    @After
    public void tearDown() {
        // Cleared so later tests do not inherit the fixed location.
        AMapLocationClient.setStandInLocation(null);
        server.stop();
    }

    /** The day cell showing the given day on the page of the given month (0 = this month) of the calendar. */
    static View day(ViewPager2 pager, int page, String day) throws Exception {
        // Page 0 is this month and page 1 is next month. Switching without smooth scrolling makes
        // the page current at once, but its view holder may still bind later, hence the wait.
        pager.setCurrentItem(page, false);
        Backend.idleUntil(() -> ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page) != null);
        View month = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(page).itemView;
        return Itineraries.text(month, day);
    }

    @Test
    public void aPlaceDatesAndTravelModeGoIntoThePlanningRequestAndNothingIsPlannedWithoutAPlace() throws Exception {
        RoutePlanningFragment hub = Itineraries.hub();
        hub.getView().findViewById(R.id.iv_customized).performClick();
        CustomizedItineraryActivityV2 custom = Itineraries.follow(hub.getActivity(), CustomizedItineraryActivityV2.class);
        Backend.idleUntil(() -> custom.binding.tvStartCity.getText().length() > 0);
        assertEquals("上海市", custom.binding.tvStartCity.getText().toString());
        Backend.idleUntil(() -> Itineraries.row(custom.binding.rvRecommended, "颐和园") != null);
        assertTrue(custom.binding.clRecommend.isShown());

        // With no place chosen, pressing create shows no options dialog.
        custom.binding.tvCreateItinerary.performClick();
        assertNull(Itineraries.shown(CustomizedItinearayOptionalDialog.class));

        custom.binding.layoutLocation.performClick();
        IntentForResult pick = shadowOf(custom).getNextStartedActivityForResult();
        // startActivityForResult also records the intent among the plain started activities.
        // Removing it here keeps the later follow from custom finding the search page.
        shadowOf(custom).getNextStartedActivity();
        CustomizedLocationSearchActivity search = Robolectric.buildActivity(CustomizedLocationSearchActivity.class, pick.intent).setup().get();
        CustomizedSearchHotFragment hot = search.hotFragment;
        // The lambda cannot assign a local variable, so the found row is captured in an array.
        View[] place = new View[1];
        Backend.idleUntil(() -> (place[0] = Itineraries.row(hot.searchHotBinding.rvContent, "西湖风景名胜区")) != null);
        place[0].performClick();
        assertTrue(search.isFinishing());
        // The search page's result is handed back to the form by hand.
        shadowOf(custom).receiveResult(pick.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Backend.idleUntil(() -> custom.binding.rvSelected.getChildCount() == 1 && Itineraries.row(custom.binding.rvHotSpot, "灵隐寺") != null);
        assertTrue(custom.binding.llHotSpot.isShown());

        custom.binding.includeDate.clDays.performClick();
        custom.binding.includeDate.tabLayout.getTabAt(1).select();
        Backend.idleUntil(() -> custom.binding.includeDate.selectionDateView.isShown());
        ViewPager2 pager = custom.binding.includeDate.selectionDateView.findViewById(com.base.library.R.id.vpDate);
        day(pager, 1, "1").performClick();
        // Picking next month's 1st and 3rd gives a three-day range, matching the days == 3
        // asserted later.
        day(pager, 1, "3").performClick();
        String range = custom.binding.includeDate.tvDays.getText().toString();
        assertTrue(range, range.matches("\\d{4}\\.\\d\\d\\.01-\\d{4}\\.\\d\\d\\.03"));
        custom.binding.includeDate.tvConfirm.performClick();

        // A place and dates are still not enough: the dialog appears only once a travel mode is
        // checked.
        custom.binding.tvCreateItinerary.performClick();
        assertNull(Itineraries.shown(CustomizedItinearayOptionalDialog.class));
        custom.binding.includeTravelType.radioGroup.check(R.id.rb_stype3);
        custom.binding.tvCreateItinerary.performClick();
        CustomizedItinearayOptionalDialog options = Itineraries.shown(CustomizedItinearayOptionalDialog.class);
        // The confirm view stays disabled until a preference is picked.
        assertFalse(options.binding.g.isEnabled());
        Backend.idleUntil(() -> Itineraries.row(options.binding.e, "历史人文") != null);
        Itineraries.row(options.binding.e, "历史人文").performClick();
        assertTrue(options.binding.g.isEnabled());
        options.binding.g.performClick();

        ItineraryPlaneAnimationActivity animation = Itineraries.follow(custom, ItineraryPlaneAnimationActivity.class);
        RoutePlantReq req = animation.getIntent().getParcelableExtra("req");
        assertEquals("西湖风景名胜区", req.end);
        // Picking the scenic area adds its id as a must-visit.
        assertEquals(Arrays.asList("s1001"), req.mustVisitScenicIds);
        assertEquals(3, req.days);
        assertEquals(range, req.dateTime);
        assertEquals("飞机/高铁/火车", req.typeDesc);
        // The chosen preference is written into extraDemands in the form "旅行偏好:历史人文。".
        assertEquals("旅行偏好:历史人文。", req.extraDemands);
        assertEquals("上海市", req.start);
        assertTrue(custom.isFinishing());
        Itineraries.follow(animation, ItineraryPlanningActivity.class);
        // The request's end was the scenic area, but the saved route ends at its city, 杭州市.
        assertEquals("杭州市", Itineraries.mine().get(0).getRoute().getEnd());
    }

    @Test
    public void aDayCellReusedForAndFromTheStartDateKeepsNeitherItsClickNorItsBackground() throws Exception {
        RoutePlanningFragment hub = Itineraries.hub();
        ItineraryDateSelectDialog dialog = new ItineraryDateSelectDialog(hub.getActivity());
        dialog.show();
        ViewPager2 pager = dialog.binding.dateView.findViewById(com.base.library.R.id.vpDate);
        Backend.idleUntil(() -> ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0) != null);
        // The day grid of this month's page, whose adapter is bound by hand below.
        RecyclerView month = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView.findViewById(com.base.library.R.id.rvDayOfMonth);
        SelectionDateView.DayOfMonthAdapter days = (SelectionDateView.DayOfMonthAdapter) month.getAdapter();
        // The cell first shows the 1st of next month, then the list reuses it for today, the start date.
        DefaultViewHolder cell = days.onCreateViewHolder(month, 0);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        days.setMonthCalendar(next);
        days.onBindViewHolder(cell, next.get(Calendar.DAY_OF_WEEK) - 1);
        Calendar first = Calendar.getInstance();
        days.setMonthCalendar(first);
        days.onBindViewHolder(cell, first.get(Calendar.DAY_OF_WEEK) - 2 + Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), ((TextView) cell.getView(com.base.library.R.id.tvDay)).getText().toString());
        assertTrue(cell.getView(com.base.library.R.id.tvDay).getBackground() != null);
        cell.getView(com.base.library.R.id.tvDay).performClick();
        // Clicking the reused start-date cell leaves selectedDate empty.
        assertEquals("", dialog.selectedDate);
        // Reused again for the 1st of next month, it drops the start-date background.
        days.setMonthCalendar(next);
        days.onBindViewHolder(cell, next.get(Calendar.DAY_OF_WEEK) - 1);
        // Rebinding to a day that is not the start date must clear the background set for the
        // start date.
        assertNull(cell.getView(com.base.library.R.id.tvDay).getBackground());
    }

    @Test
    public void clearingTheSelectedDatesUnchecksTheirCells() throws Exception {
        ItineraryDateSelectDialog dialog = new ItineraryDateSelectDialog(Itineraries.hub().getActivity());
        dialog.show();
        ViewPager2 pager = dialog.binding.dateView.findViewById(com.base.library.R.id.vpDate);
        day(pager, 1, "1").performClick();
        assertTrue(((CheckedTextView) day(pager, 1, "1")).isChecked());
        dialog.binding.dateView.ClearSelectionDate();
        // The cell is looked up again after the clear, so the check reads the view as rebound.
        assertFalse(((CheckedTextView) day(pager, 1, "1")).isChecked());
    }
}
