/*
 * Exercises an area's guide page and the pages opened from it: the spot list, a spot's exhibits,
 * the level-2 map, route lines and the route editor, the more-tools dialog, the overview page and
 * walking directions. All of it runs against a local backend after a login and the privacy
 * consent. Most tests reach the area page through openScenic, which goes through the travel
 * service from the main screen and waits for the area's details and spot list. Taps that must pass
 * through the window's hit testing use tap, while others call performClick directly. The map
 * helpers find markers by their exact position.
 */
package com.zalvarex.travel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;

import app.scenic.api.ScenicApi;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.base.library.callback.LoadingCallback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityCustomizeScenicRouteBinding;
import com.zalvarex.tarvel.databinding.TravelItemDialogMoreScenicMenuBinding;
import com.zalvarex.tarvel.databinding.TravelItemDialogScenicCollectBinding;
import com.zalvarex.tarvel.databinding.TravelItemFragmentScenicLineDescriptionBinding;
import com.zalvarex.tarvel.databinding.TravelItemScenicLineV3DataBinding;
import com.zalvarex.travel.activity.CustomizeScenicRouteActivity;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.activity.ScenicLevel2MapActivity;
import com.zalvarex.travel.activity.ScenicOverviewActivity;
import com.zalvarex.travel.audio.AudioService;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.bean.ScenicLineItem;
import com.zalvarex.travel.dialog.FeedBackTipsDialog;
import com.zalvarex.travel.dialog.ScenicLineListDialogV3;
import com.zalvarex.travel.dialog.ScenicMapZoomTipsDialog;
import com.zalvarex.travel.dialog.ScenicMoreToolsDialog;
import com.zalvarex.travel.dialog.ScenicSubDialogFragment;
import com.zalvarex.travel.dialog.ScenicSubListDialogFragment;
import com.zalvarex.travel.fragment.ScenicLineFragment;
import com.zalvarex.travel.repository.ScenicLineRepository;
import com.zalvarex.travel.viewModel.CustomizeScenicRouteVM;
import com.zalvarex.xiyoutu.XiyoutuApplication;
import com.zalvarex.xiyoutu.activity.MainActivity;

import io.reactivex.Flowable;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.ellazo.NetworkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class ScenicDetailTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh process state, a new server and a new login.
        Screens.newProcess();
        server = Backend.start();
        Backend.login(server, "13800000602");
        // The start page's privacy consent, which lets the map SDKs run.
        ((XiyoutuApplication) RuntimeEnvironment.getApplication()).onPrivacyAgreed();
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops, so no page is still waiting on it.
        Screens.closeAll();
        server.stop();
    }

    /** A finger's tap at the middle of the view, through the window as the user taps it. */
    static void tap(Activity page, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The middle of the view, in window coordinates, because the decor view dispatches by
        // window position.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = page.getWindow().getDecorView();
        // Both events share the same down time, and the up event comes 50 ms later, which is well
        // within a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view runs its click handler from a message it posts on the up event, so the main
        // looper is idled to run it before the tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens an area's guide page from the main screen through the travel service, as the home list does. */
    public static ScenicActivity openScenic(String scenicId) throws Exception {
        Activity host = Screens.open(MainActivity.class, null);
        // The service only starts the activity from the host. The intent it started is then taken
        // from the host and opened as a real screen.
        ServiceRouter.getInstance().getTravelService().goScenicDetailPage(host, scenicId, "scenic");
        ScenicActivity scenic = Screens.open(ScenicActivity.class, shadowOf(host).getNextStartedActivity());
        // The page counts as open only once both the area's details and its spot list have
        // arrived.
        Backend.idleUntil(() -> scenic.scenicVM.scenicDetails != null && scenic.scenicVM.getScenicList() != null);
        return scenic;
    }

    @Test
    public void areaShowsItsSpotsAndPutsAChosenLineOnTheMap() throws Exception {
        ScenicActivity scenic = openScenic("s1001");
        assertEquals("s1001", scenic.scenicVM.scenicDetails.scenicId);

        scenic.binding.tvZone.performClick();
        // The list's rows are bound after the dialog fragment appears, so the wait also needs at
        // least one child row.
        Backend.idleUntil(() -> Screens.fragment(scenic, ScenicSubListDialogFragment.class) != null
                && Screens.fragment(scenic, ScenicSubListDialogFragment.class).binding.rvData.getChildCount() > 0);
        ScenicSubListDialogFragment spots = Screens.fragment(scenic, ScenicSubListDialogFragment.class);
        // The two spots with exhibits inside are the area's sub-areas.
        assertEquals(2, spots.binding.rvData.getAdapter().getItemCount());
        // The indoor one opens its own (level-2) map.
        spots.binding.rvData.scrollToPosition(1);
        Backend.idleUntil(() -> Screens.row(spots.binding.rvData, "雷峰塔") != null);
        Screens.row(spots.binding.rvData, "雷峰塔").performClick();
        // The started intent is kept here and only opened as a screen at the end of the test.
        Intent inner = shadowOf(scenic).getNextStartedActivity();
        assertEquals(ScenicLevel2MapActivity.class.getName(), inner.getComponent().getClassName());
        spots.binding.rvData.scrollToPosition(0);
        Backend.idleUntil(() -> Screens.row(spots.binding.rvData, "断桥残雪") != null);
        Screens.row(spots.binding.rvData, "断桥残雪").performClick();
        Backend.idleUntil(() -> Screens.fragment(scenic, ScenicSubDialogFragment.class) != null
                && Screens.fragment(scenic, ScenicSubDialogFragment.class).viewModel.exhibitList != null);
        ScenicSubDialogFragment exhibits = Screens.fragment(scenic, ScenicSubDialogFragment.class);
        // Tapping the outdoor spot opens its exhibits in a dialog that is bound to that spot's id
        // and lists one exhibit.
        assertEquals("s1001-01", exhibits.getScenicId());
        assertEquals(1, exhibits.binding.rvData.getAdapter().getItemCount());

        scenic.binding.tvScenicLine.performClick();
        ScenicLineListDialogV3 lines = scenic.routeHelper.lineListDialog;
        // The dialog's binding and its lines from the backend both arrive after the tap, so both
        // are awaited.
        Backend.idleUntil(() -> lines.binding != null && lines.viewModel.getNormalLines() != null);
        assertEquals(2, lines.viewModel.getNormalLines().size());
        View row = Screens.row(lines.binding.recyclerView, "经典环湖线");
        // Each row has its own button for putting the line on the map.
        row.findViewById(R.id.tvUseRoute).performClick();
        Backend.idleUntil(() -> scenic.routeHelper.getLineOverlay() != null);
        // The overlay drawn for a line carries its line data as its tag, and this is how the
        // chosen line is identified.
        assertEquals("l1001", ((ScenicLineData) scenic.routeHelper.getLineOverlay().getTag()).lineId);

        // The level-2 map shows the spot's exhibits.
        ScenicLevel2MapActivity level2 = Screens.open(ScenicLevel2MapActivity.class, inner);
        // The wait needs both the exhibits and at least two markers, so that the map has drawn the
        // exhibits, not just the list loaded.
        Backend.idleUntil(() -> level2.viewModel.exhibitList != null && level2.binding.map.getMap().getMarkers().size() >= 2);
        assertEquals("s1001-04", level2.viewModel.groupKey);
        assertEquals("白蛇传木雕", level2.viewModel.exhibitList.get(1).name);
    }

    @Test
    public void theSpotListClosedByItsCloseButtonTellsItsDismissListenerOnce() throws Exception {
        ScenicActivity scenic = openScenic("s1001");
        scenic.binding.tvZone.performClick();
        Backend.idleUntil(() -> Screens.fragment(scenic, ScenicSubListDialogFragment.class) != null);
        ScenicSubListDialogFragment spots = Screens.fragment(scenic, ScenicSubListDialogFragment.class);
        // A one-element array serves as the counter, because the lambda cannot assign a local
        // variable.
        int[] told = new int[1];
        spots.setOnDialogDismissListener(() -> told[0]++);
        spots.binding.btnClose.performClick();
        // The dismissal is complete once the fragment has left the manager, and only then is the
        // count read.
        Screens.waitFor(() -> Screens.fragment(scenic, ScenicSubListDialogFragment.class) == null);
        // Exactly one call: no call or a second call from the same close fails the test.
        assertEquals(1, told[0]);
    }

    @Test
    public void aLineOpenedBeforeItsDetailIsHereShowsTheLoadingPageFirst() throws Exception {
        MainActivity host = Screens.open(MainActivity.class, null);
        ScenicLineFragment line = new ScenicLineFragment();
        Bundle args = new Bundle();
        args.putString("scenicId", "s1001");
        args.putString("lineId", "l1001");
        args.putString("lineType", "1");
        line.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, line).commitNow();
        // The first page it shows, before the detail's answer (posted later) replaces it.
        for (int i = 0; i < 100 && line.loadService.getCurrentCallback() == SuccessCallback.class; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Had the detail's answer come first, the page seen here would not be the loading page.
        assertEquals(LoadingCallback.class, line.loadService.getCurrentCallback());
    }

    /** The line page opened on a line that it is handed, as its arguments allow. */
    static ScenicLineFragment lineGiven(MainActivity host, ScenicLineData data) {
        ScenicLineFragment line = new ScenicLineFragment();
        Bundle args = new Bundle();
        args.putString("scenicId", "s1001");
        args.putString("lineId", "l1001");
        // Unlike the loading test, this fragment is given line type "2" and the line itself as a
        // parcelable.
        args.putString("lineType", "2");
        args.putParcelable("scenicLine", data);
        line.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, line).commitNow();
        // Idling lets the list be laid out, so the tests can read its rows straight away.
        shadowOf(Looper.getMainLooper()).idle();
        return line;
    }

    @Test
    public void aLineHandedInWithoutStopsOpensTheRouteEditorFromItsEditButton() throws Exception {
        MainActivity host = Screens.open(MainActivity.class, null);
        ScenicLineFragment line = lineGiven(host, new ScenicLineData());
        // The first row of the list is bound to the description layout, which holds the edit
        // button.
        TravelItemFragmentScenicLineDescriptionBinding row = DataBindingUtil.getBinding(line.recyclerView.getChildAt(0));
        row.layoutEdit.performClick();
        // Screens.started answers the intent for that activity, or null if none was started.
        assertNotNull(Screens.started(host, CustomizeScenicRouteActivity.class));
    }

    @Test
    public void aLineHandedInShowsItsStops() throws Exception {
        ScenicLineItem stop = new ScenicLineItem();
        // One stop, so the list holds one row more than the description and the start.
        stop.mark = 1;
        stop.scenicId = "s1001-01";
        ScenicLineData data = new ScenicLineData();
        data.lineCoorGaode = Collections.singletonList(stop);
        ScenicLineFragment line = lineGiven(Screens.open(MainActivity.class, null), data);
        // The description, the start and the stop.
        assertEquals(3, line.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void myLineIsEditedByTappingSpotsOnTheMapAndSaved() throws Exception {
        // A plan by time keeps a one-spot line among the user's own lines (我的路线).
        Map<String, Object> plan = new HashMap<>();
        plan.put("scenicId", "s1001");
        plan.put("playHours", 0.5f);
        // Sent and awaited before the page opens, so the user's own line already exists when the
        // line list loads.
        NetworkClient.getService(ScenicApi.class).getAutoInstructions(plan).blockingFirst();
        ScenicActivity scenic = openScenic("s1001");
        scenic.binding.tvScenicLine.performClick();
        ScenicLineListDialogV3 lines = scenic.routeHelper.lineListDialog;
        // The user's own lines come in their own list, and the wait lasts until that list has at
        // least one line.
        Backend.idleUntil(() -> lines.binding != null && lines.viewModel.getSpecialLines() != null && !lines.viewModel.getSpecialLines().isEmpty());
        // The second row of the dialog's list is the user's own line, and its left button opens
        // the editor.
        TravelItemScenicLineV3DataBinding mine = DataBindingUtil.getBinding(lines.binding.recyclerView.getChildAt(1));
        mine.tvLeft.performClick();
        Intent[] edit = new Intent[1];
        // The started intent is stored inside the condition, so that the wait and the lookup
        // happen in one step.
        Backend.idleUntil(() -> (edit[0] = Screens.started(scenic, CustomizeScenicRouteActivity.class)) != null);
        CustomizeScenicRouteActivity page = Screens.open(CustomizeScenicRouteActivity.class, edit[0]);
        // The binding is found from a view inside the page's layout.
        TravelActivityCustomizeScenicRouteBinding binding = DataBindingUtil.findBinding(page.findViewById(R.id.map));
        AMap map = binding.mapView.getMap();
        // Moved over the area, the map shows its gates (here 南山路出口) beside its spots.
        LatLng gate = new LatLng(30.2320, 120.1530);
        // At zoom 16 the gate's marker is drawn once the map has moved over it.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(gate, 16f));
        // drawn matches the exact position, so only a marker placed at these coordinates counts.
        Screens.waitFor(() -> drawn(map, gate));
        assertTrue(drawn(map, gate));
        // The user moves the map onto two more spots and taps each.
        for (LatLng spot : new LatLng[]{new LatLng(30.2470, 120.1445), new LatLng(30.2386, 120.1467)}) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(spot, 16f));
            Screens.waitFor(() -> drawn(map, spot));
            // The camera is centred on the spot, so a tap at the middle of the map view lands on
            // its marker.
            tap(page, binding.mapView);
        }
        tap(page, binding.btnSave);
        // With two gates and neither chosen the page asks first; its second button saves the line as it is.
        ShadowDialog.getLatestDialog().findViewById(com.base.library.R.id.btn2).performClick();
        Screens.waitFor(page::isFinishing);
        assertTrue(page.isFinishing());

        scenic.binding.tvScenicLine.performClick();
        ScenicLineListDialogV3 after = scenic.routeHelper.lineListDialog;
        // The line's spot and the two tapped ones, 30 minutes each.
        Backend.idleUntil(() -> after.binding != null && after.binding.recyclerView.getChildCount() > 1
                && Screens.shows(after.binding.recyclerView.getChildAt(1), "90分钟"));
        assertTrue(Screens.shows(after.binding.recyclerView.getChildAt(1), "90分钟"));
    }

    @Test
    public void aLineThatCannotBeStoredIsAnsweredAsNotSaved() throws Exception {
        CustomizeScenicRouteVM vm = new CustomizeScenicRouteVM();
        vm.scenicId = "s1001";
        // The repository answers every line-detail request with an error, so saving cannot
        // complete normally.
        vm.lineRepository = new ScenicLineRepository() {
            @Override
            public Flowable buildScenicLineDetailsFlow(String scenicId, String lineId, ScenicLineData localData) {
                return Flowable.error(new IOException("storage full"));
            }
        };
        Boolean[] saved = new Boolean[1];
        // Observed forever because no lifecycle owner exists here. The array takes the answer out
        // of the lambda.
        vm.saveLine(new ScenicLineData()).observeForever(b -> saved[0] = b);
        Backend.idleUntil(() -> saved[0] != null);
        // The page waits for this answer before it closes.
        assertEquals(Boolean.FALSE, saved[0]);
    }

    @Test
    public void moreToolsOpenTheAreaOverview() throws Exception {
        ScenicActivity scenic = openScenic("s1001");
        scenic.binding.tvMoreTools.performClick();
        ScenicMoreToolsDialog tools = (ScenicMoreToolsDialog) ShadowDialog.getLatestDialog();
        Backend.idleUntil(() -> false);

        // The first entry of the bottom row of tools opens the area overview.
        tools.binding.bottomRecyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(scenic).getNextStartedActivity();
        assertEquals(ScenicOverviewActivity.class.getName(), next.getComponent().getClassName());
        ScenicOverviewActivity overview = Screens.open(ScenicOverviewActivity.class, next);
        // The overview's details and its ticket list are both awaited before the title and the
        // count are read.
        Backend.idleUntil(() -> overview.viewModel.overviewInfo != null && overview.binding.overviewBinding.rvTickets.getAdapter().getItemCount() > 0);
        assertEquals("西湖", overview.binding.tvTitle.getText().toString());
        assertEquals("4", overview.binding.overviewBinding.infoCard.tvSubCount.getText().toString());
        // Rows are bound after the adapter has items, so the test waits for at least one child
        // view too.
        Backend.idleUntil(() -> overview.binding.overviewBinding.rvTickets.getChildCount() > 0);
        assertTrue(overview.binding.overviewBinding.rvTickets.getChildCount() > 0);
    }

    @Test
    public void theOverviewsTicketsLoadedAgainShowOnceEach() throws Exception {
        // Opened directly with the area's id as an extra, without going through the area page.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScenicOverviewActivity.class).putExtra("scenicId", "s1001");
        ScenicOverviewActivity overview = Screens.open(ScenicOverviewActivity.class, open);
        Backend.idleUntil(() -> overview.binding.overviewBinding.rvTickets.getChildCount() > 0);
        int shown = overview.binding.overviewBinding.rvTickets.getAdapter().getItemCount();
        // The first value is kept by reference. The wait below ends when a new value object is
        // posted, even one with equal contents.
        Object first = overview.viewModel.mustVisitLiveData.getValue();
        overview.viewModel.loadMustVisitList();
        Backend.idleUntil(() -> overview.viewModel.mustVisitLiveData.getValue() != first);
        // Both the adapter's count and the number of bound rows stay as they were, so the reload
        // replaced the tickets instead of adding them again.
        assertEquals(shown, overview.binding.overviewBinding.rvTickets.getAdapter().getItemCount());
        assertEquals(shown, overview.binding.overviewBinding.rvTickets.getChildCount());
    }

    @Test
    public void moreToolsShowTheAreaAsCollectedWhenItIsInTheFavourites() throws Exception {
        // The area is added to the favourites on the server before the page opens, so the page
        // learns of it while loading.
        NetworkClient.getService(ScenicApi.class).addCollect(Collections.singletonMap("scenicId", "s1001")).blockingFirst();
        ScenicActivity scenic = openScenic("s1001");
        Backend.idleUntil(() -> scenic.collectVM.collected);
        scenic.binding.tvMoreTools.performClick();
        ScenicMoreToolsDialog tools = (ScenicMoreToolsDialog) ShadowDialog.getLatestDialog();
        Backend.idleUntil(() -> tools.binding.toolsRecyclerView.getChildCount() > 0);

        // The first item of the tools list is the favourite toggle, bound to its own layout.
        TravelItemDialogScenicCollectBinding collect = DataBindingUtil.getBinding(tools.binding.toolsRecyclerView.getChildAt(0));
        assertTrue(collect.collectCheck.isChecked());
        TravelItemDialogMoreScenicMenuBinding overview = DataBindingUtil.getBinding(tools.binding.bottomRecyclerView.getChildAt(0));
        // The overview entry is identified by its icon resource.
        assertEquals(R.mipmap.travel_icon_scenic_tools_overview, overview.mFunction.image);
    }

    @Test
    public void withNoSpotChosenTheSpotWindowIsHiddenAndATapOnTheBackArrowReachesIt() throws Exception {
        ScenicActivity scenic = openScenic("s1001");
        // The back arrow asks for feedback only once both the prompt flag and the area's details are in.
        Backend.idleUntil(() -> scenic.scenicVM.showFeedBackWindow && scenic.scenicVM.scenicDetails != null);
        // The spot window stays hidden while no spot is chosen.
        assertEquals(View.GONE, scenic.binding.layoutScenicSubWindow.getVisibility());

        // The tap goes through the window's hit testing, so the arrow must be reachable by touch,
        // not only by a direct click.
        tap(scenic, scenic.binding.ivBack);
        // Before the first exit the back arrow asks for a word of feedback.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedBackTipsDialog);
    }

    @Test
    public void theMapZoomTipsShowOnTheFirstVisitOnly() throws Exception {
        ScenicActivity first = openScenic("s1001");
        Backend.idleUntil(() -> first.scenicVM.showFeedBackWindow && zoomTipsShown());
        assertTrue(zoomTipsShown());
        // Closing the screens and resetting the dialog record means that only the dialogs of the
        // second visit are seen below.
        Screens.closeAll();
        ShadowDialog.reset();

        ScenicActivity again = openScenic("s1001");
        Backend.idleUntil(() -> again.scenicVM.showFeedBackWindow);
        // The second visit waits for the same flag as the first and then finds no zoom tips
        // showing.
        assertFalse(zoomTipsShown());
    }

    static boolean zoomTipsShown() {
        // Scans every dialog shown since the last reset and counts only a zoom tips dialog that is
        // still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ScenicMapZoomTipsDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aTapOnASpotsGoHereDrawsTheWalkingRouteFromTheUserToIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A position on the lake, inside the area, from which the walking route starts.
        AMapLocationClient.setStandInLocation(30.2550, 120.1500); // on the lake, inside the area
        // A tap on a spot plays its voice, so the audio service runs.
        ServiceController<AudioService> audio = Screens.startAudioService();
        // The finally block stops the service and clears the location even when an assert fails,
        // so that later tests start clean.
        try {
            ScenicActivity scenic = openScenic("s1001");
            LatLng spot = new LatLng(30.2470, 120.1445); // 苏堤春晓
            // The map is moved so that the spot lies below the middle, with room for its window above it.
            scenic.mapHelper.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(spot.latitude + 0.004, spot.longitude), 16f));
            Screens.waitFor(() -> marker(scenic, spot) != null);
            scenic.mapHelper.map.performMarkerClick(marker(scenic, spot));
            View window = scenic.mapHelper.infoWindowAdapter.infoView;
            // The button needs a width before its middle can be tapped, so the test waits for the
            // window to be shown and laid out.
            Screens.waitFor(() -> window.isShown() && window.findViewById(R.id.tvGoing).getWidth() > 0);
            assertTrue(Screens.shows(window, "苏堤春晓"));

            tap(scenic, window.findViewById(R.id.tvGoing));
            Screens.waitFor(() -> scenic.mapHelper.getScenicLayer().overlay != null);
            // The route layer records the tapped spot as its destination once the route overlay is
            // drawn.
            assertEquals(spot, scenic.mapHelper.getScenicLayer().destination);
            // The spot's window closes once the route is drawn.
            assertTrue(!window.isShown());
        } finally {
            Screens.stopAudioService(audio);
            AMapLocationClient.setStandInLocation(null);
        }
    }

    static boolean drawn(AMap map, LatLng at) {
        // Compares positions exactly, so a marker counts only if it stands at these exact
        // coordinates.
        return map.getMarkers().stream().anyMatch(m -> at.equals(m.getPosition()));
    }

    /** A marker the spot is drawn with (a tap on any of them opens the spot's window). */
    static Marker marker(ScenicActivity scenic, LatLng at) {
        for (Marker m : scenic.mapHelper.map.getMarkers()) {
            // A marker at the spot counts only if an object is attached to it; other markers at
            // the same place are skipped.
            if (at.equals(m.getPosition()) && m.getObject() != null) {
                return m;
            }
        }
        return null;
    }
}
