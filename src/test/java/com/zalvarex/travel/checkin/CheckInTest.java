/*
 * Tests the scenic check-in activities: listing them for a city, joining one, reminding the
 * visitor at a point, marking a point checked in, and closing the registration page after payment.
 * Each test runs against a local backend with location permissions granted. A real
 * ActCheckInService is created by hand and registered for bindService, so pages that bind get that
 * instance and the tests can read its helpers. Positions come from at, either set on LocationLD or
 * as the location client's fix, which tearDown resets. Time moves with TravelUi.pass inside
 * Backend.idleUntil polls, and web pages report back through Router.navigate with route codes
 * 17000, 17001 and 17002.
 */
package com.zalvarex.travel.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.test.core.app.ApplicationProvider;

import app.route.Router;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.base.library.util.LiveDataBus;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.tarvel.databinding.TravelDialogScenicCheckInReminderBinding;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicActivityLineBinding;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicActivityCheckInBinding;
import com.zalvarex.travel.activity.CheckInActivityListActivity;
import com.zalvarex.travel.activity.ScenicActPlaySuccessActivity;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.dialog.ScenicCheckInReminderDialog;
import com.zalvarex.travel.fragment.CheckInActivityListFragment;
import com.zalvarex.travel.fragment.ScenicActivityDetailsFragment;
import com.zalvarex.travel.fragment.ScenicActivityLineFragment;
import com.zalvarex.travel.fragment.TourGuideFragment;
import com.zalvarex.travel.pages.TravelUi;
import com.zalvarex.travel.service.ActCheckInService;
import com.zalvarex.travel.viewModel.ScenicActivityVM;
import com.zalvarex.xiyoutu.XiyoutuApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    private BackendServer server;
    /**
     * Kept so tests can read the service's check-in and sports helpers and tearDown can destroy
     * it.
     */
    private ServiceController<ActCheckInService> checkIn;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The seed's user who signed up for the Forbidden City activity (5002).
        Backend.login(server, "13800000001");
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
        // Robolectric runs no bound services itself: the page gets the real ActCheckInService.
        checkIn = Robolectric.buildService(ActCheckInService.class).create();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // onBind(null) supplies the binder Robolectric hands to any bindService call for this
        // component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ActCheckInService.class), checkIn.get().onBind(null));
    }

    @After
    public void tearDown() {
        checkIn.destroy();
        // The cast selects the AMapLocation overload, resetting the fix a test set to null.
        AMapLocationClient.setStandInLocation((AMapLocation) null);
        server.stop();
    }

    /**
     * Only provider gps, latitude, longitude and city are set; every other field keeps the value
     * of a new AMapLocation.
     */
    static AMapLocation at(double lat, double lng, String city) {
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setCity(city);
        return here;
    }

    @Test
    public void theHomeTabAndTheFullListShowTheChosenCitysActivitiesAndOpenOneOnItsScenicArea() throws Exception {
        TourGuideFragment tour = TravelUi.openCity("北京市", "北京市");
        tour.binding.viewPager.setCurrentItem(1, false);
        // checkInFragment stays null until the tab exists, so it is tested before the cast.
        Backend.idleUntil(() -> tour.checkInFragment != null && ((CheckInActivityListFragment) tour.checkInFragment).recyclerView.getChildCount() == 1);
        CheckInActivityListFragment home = (CheckInActivityListFragment) tour.checkInFragment;
        assertTrue(TravelUi.shows(home.recyclerView.getChildAt(0), "紫禁城中轴线挑战"));
        // Scrolled to the end, the home tab offers the full list.
        home.refreshLayout.autoLoadMore();
        View[] more = new View[1];
        Backend.idleUntil(() -> {
            // Each poll advances 300 ms before looking for the link.
            TravelUi.pass(300);
            return (more[0] = TravelUi.find(home.getView(), "更多活动")) != null;
        });
        more[0].performClick();
        Intent full = shadowOf(tour.getActivity()).getNextStartedActivity();
        assertEquals(CheckInActivityListActivity.class.getName(), full.getComponent().getClassName());

        // Set before the list page is built so the row's distance is measured from this position.
        LocationLD.getInstance().setValue(at(39.9253, 116.3972, "北京市")); // 1 km north of the area
        CheckInActivityListActivity page = Robolectric.buildActivity(CheckInActivityListActivity.class, full).setup().get();
        CheckInActivityListFragment list = (CheckInActivityListFragment) page.getSupportFragmentManager().getFragments().get(0);
        Backend.idleUntil(() -> list.recyclerView.getChildCount() == 1);
        View row = list.recyclerView.getChildAt(0);
        assertTrue(TravelUi.shows(row, "用时2h"));
        assertTrue(TravelUi.shows(row, "去打卡"));
        assertNotNull(TravelUi.find(row, "故宫博物院 | 距离1.0km"));
        row.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ScenicActivity.class.getName(), next.getComponent().getClassName());
        // The row opens the scenic page with the same extras the other tests build by hand: scenic
        // id s1003 and isOpenAct.
        assertEquals("s1003", next.getStringExtra("scenicId"));
        assertTrue(next.getBooleanExtra("isOpenAct", false));
    }

    @Test
    public void reachingAPointOfTheJoinedLineRemindsAndTheCheckInPageMarksIt() throws Exception {
        // 0.0021 degrees of latitude, about 230 m, south of the first point reached below at
        // 39.9151.
        AMapLocationClient.setStandInLocation(at(39.9130, 116.3972, "北京市"));
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ScenicActivity.class)
                .putExtra("scenicId", "s1003").putExtra("isOpenAct", true);
        ScenicActivity scenic = Robolectric.buildActivity(ScenicActivity.class, open).setup().get();
        ScenicActivityVM act = scenic.getViewModel(ScenicActivityVM.class);
        // Waits for both: the page offers check-in, and the bound service has taken up the joined
        // line.
        Backend.idleUntil(() -> act.buttonState.getValue() == ScenicActivityVM.ActivityButtonState.CHECK_IN
                && checkIn.get().checkInHelper.lineId != null);
        assertEquals("al5002-1", checkIn.get().checkInHelper.lineId);
        ScenicActivityLineFragment line = (ScenicActivityLineFragment) scenic.getSupportFragmentManager().findFragmentByTag("checkin_line_fragment");
        // The joined line has two points, the first shown in row 0.
        Backend.idleUntil(() -> line.recyclerView.getChildCount() == 2);
        assertTrue(TravelUi.shows(line.recyclerView.getChildAt(0), "太和殿"));
        // The second point lies 601 m north of the first.
        assertTrue(TravelUi.shows(line.recyclerView.getChildAt(1), "距离下个打卡点601m"));
        // The details fragment is added alongside the line fragment under its own tag.
        assertTrue(scenic.getSupportFragmentManager().findFragmentByTag("checkin_details") instanceof ScenicActivityDetailsFragment);

        // The visitor walks to the Hall of Supreme Harmony; fixes come every second.
        AMapLocationClient.setStandInLocation(at(39.9151, 116.3972, "北京市"));
        Dialog[] reminder = new Dialog[1];
        // The visitor closes the map tips shown before the reminder.
        Backend.idleUntil(() -> {
            // Each poll advances one second, the fix interval, so every poll can deliver a new
            // fix.
            TravelUi.pass(1000);
            reminder[0] = ShadowDialog.getLatestDialog();
            // && binds tighter than ||, so closeTopDialog is called only while the latest dialog
            // is not a showing reminder.
            return reminder[0] instanceof ScenicCheckInReminderDialog && reminder[0].isShowing() || TravelUi.closeTopDialog();
        });
        TravelDialogScenicCheckInReminderBinding b = (TravelDialogScenicCheckInReminderBinding) ((ScenicCheckInReminderDialog) reminder[0]).getBinding();
        assertEquals("已到达【太和殿】景点", b.tvTitle.getText().toString());
        b.btnCheckIn.performClick();
        Intent web = shadowOf(scenic).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The check-in web page learns which point it is for from the pointId query parameter.
        assertEquals("p5002-1", Uri.parse(web.getStringExtra("url")).getQueryParameter("pointId"));

        // The check-in page reports the point back through the app's router.
        Router.navigate(scenic, Router.buildRouteUrl("17001") + "&activityId=5002&pointId=p5002-1&appScenicId=s1003");
        // The first point's checkin flag becomes 1 once the route's report reaches the view model,
        // and the next point is then the garden.
        Backend.idleUntil(() -> act.getLineDetails().getPointList().get(0).getCheckin() == 1);
        assertEquals("御花园", act.getNextPoint().getName());

        // Checked in, the visitor walks on 601 m to the Imperial Garden: the panel counts the walk and
        // the time, and the garden's check-in page gets them. The app takes a fix every 5 s; the
        // first one after the check-in starts the count.
        Backend.idleUntil(() -> {
            TravelUi.pass(1000);
            // A non-null lastLocation means the first fix after check-in has been taken, so the
            // walk is counted from here.
            return checkIn.get().sportsHelper.lastLocation != null;
        });
        // 0.0054 degrees north of 39.9151, about 600 m, the garden's point.
        AMapLocationClient.setStandInLocation(at(39.9205, 116.3972, "北京市"));
        TravelLayoutScenicActivityCheckInBinding panel = (TravelLayoutScenicActivityCheckInBinding) scenic.binding.stubActivityCheckIn.getBinding();
        Backend.idleUntil(() -> {
            TravelUi.pass(1000);
            // The panel reads 公里 0km until some distance has been counted.
            return !"公里 0km".equals(panel.tvDistance.getText().toString());
        });
        // About 600 m, shown in kilometres to two places.
        assertEquals("公里 0.60km", panel.tvDistance.getText().toString());
        // Under an hour of elapsed time, shown as 0 and one decimal in hours.
        assertTrue(panel.tvDuration.getText().toString().matches("用时 0\\.\\dh"));
        TravelItemFragmentScenicActivityLineBinding garden = DataBindingUtil.getBinding(line.recyclerView.getChildAt(1));
        garden.tvCheckin.performClick();
        Uri next = Uri.parse(shadowOf(scenic).getNextStartedActivity().getStringExtra("url"));
        assertEquals("p5002-2", next.getQueryParameter("pointId"));
        // The distance is in metres and must be within 2 of 600.
        assertEquals(600, Float.parseFloat(next.getQueryParameter("distance")), 2);
        assertTrue(Integer.parseInt(next.getQueryParameter("duration")) > 0);
    }

    @Test
    public void thePaymentRouteShowsTheSuccessPageWhichClosesTheRegistrationPageAndRefreshesTheActivity() throws Exception {
        // The list page under the registration page is the lifecycle owner for the bus observer.
        CheckInActivityListActivity below = Robolectric.buildActivity(CheckInActivityListActivity.class).setup().get();
        WebActivity registration = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", server.baseUrl() + "scenic/activity/registration")).setup().get();
        Bundle[] joined = new Bundle[1];
        // Records the bundle posted on the join key; stays null if nothing is posted.
        LiveDataBus.getInstance().observe("BUS_KEY_SCENIC_ACTIVITY_JOIN", below, (Observer<Bundle>) b -> joined[0] = b);

        // The registration page reports the paid order through the app's router.
        Router.navigate(registration, Router.buildRouteUrl("17002") + "&orderNo=AO202401010001");
        Intent next = shadowOf(registration).getNextStartedActivity();
        // Building the success page from the started intent is what closes the registration page,
        // as the wait below checks.
        ScenicActPlaySuccessActivity success = Robolectric.buildActivity(ScenicActPlaySuccessActivity.class, next).setup().get();
        Backend.idleUntil(registration::isFinishing);
        assertTrue(registration.isFinishing());
        // The paid order belongs to activity 5002, which the bus reports.
        assertEquals("5002", joined[0].getString("activityId"));
        assertEquals(View.GONE, success.binding.layoutExchange.getVisibility());
        // An activity order has nothing to claim: no redemption code or address.
        assertFalse(success.binding.btnCode.isShown() || success.binding.btnAddress.isShown());
        success.binding.btnClose.performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void aVisitorNotSignedUpGetsTheJoinPanelAndACheckInAwayFromThePointIsRefused() throws Exception {
        // Replaces the setUp login with an account not signed up for activity 5002.
        Backend.login(server, "13800000702");
        AMapLocationClient.setStandInLocation(at(39.9130, 116.3972, "北京市"));
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ScenicActivity.class)
                .putExtra("scenicId", "s1003").putExtra("isOpenAct", true);
        ScenicActivity scenic = Robolectric.buildActivity(ScenicActivity.class, open).setup().get();
        ScenicActivityVM act = scenic.getViewModel(ScenicActivityVM.class);
        // Waits for the join state and for the join panel's binding to be inflated.
        Backend.idleUntil(() -> act.buttonState.getValue() == ScenicActivityVM.ActivityButtonState.JOIN
                && scenic.joinHelper.joinBinding != null);
        assertEquals("紫禁城中轴线挑战", scenic.joinHelper.joinBinding.titleText.getText().toString());
        scenic.joinHelper.joinBinding.joinActionText.performClick();
        Intent registration = shadowOf(scenic).getNextStartedActivity();
        Uri url = Uri.parse(registration.getStringExtra("url"));
        assertTrue(url.getPath().endsWith("scenic/activity/registrationInformation"));
        assertEquals("al5002-1", url.getQueryParameter("lineId"));
        // The join link opens the registration form for line al5002-1 with payMode 1.
        assertEquals("1", url.getQueryParameter("payMode"));

        // Signed up (as the seed's user), the line's check-in button works only at the point.
        Backend.login(server, "13800000001");
        // Route 17000 reloads the scenic page for the activity, now as the signed-up user, so the
        // line fragment appears.
        Router.navigate(scenic, Router.buildRouteUrl("17000") + "&scenicId=s1003&activityId=5002");
        // The fragment is looked up inside the condition because it may not exist yet.
        Backend.idleUntil(() -> scenic.getSupportFragmentManager().findFragmentByTag("checkin_line_fragment") != null
                && ((ScenicActivityLineFragment) scenic.getSupportFragmentManager().findFragmentByTag("checkin_line_fragment")).recyclerView.getChildCount() == 2);
        ScenicActivityLineFragment line = (ScenicActivityLineFragment) scenic.getSupportFragmentManager().findFragmentByTag("checkin_line_fragment");
        TravelItemFragmentScenicActivityLineBinding first = DataBindingUtil.getBinding(line.recyclerView.getChildAt(0));
        // The fix is still about 230 m south of the first point, so the check-in is refused with a
        // toast.
        first.tvCheckin.performClick();
        assertEquals("请到达打卡点再打卡！", ShadowToast.getTextOfLatestToast());
    }
}
