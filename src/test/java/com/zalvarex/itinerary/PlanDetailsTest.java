/*
 * Covers the details page of the two-day 杭州 plan created in setUp, plus one plan opened by id that
 * belongs to someone else. openLatest reaches the page through the hub's last-trip card, and page
 * returns whatever fragment the tag_plan fragment currently shows. goods and strokeOnServer read
 * the luggage and the plan back from the server, so each test compares what the views did with
 * what the backend kept. The tests cover the overview's note and luggage; a luggage adapter given
 * a group without items; adding and deleting days, then saving; a spot's remark, check-in and spot
 * picker; the day header's add action in view and edit modes; and sharing a plan without changing
 * it.
 */
package com.zalvarex.itinerary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItemV2;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;
import com.zalvarex.itinerary.activity.ItineraryPlanAddSpotActivity;
import com.zalvarex.itinerary.adapter.GoodsListAdapter;
import com.zalvarex.itinerary.databinding.ItemPlanresultOverviewEditBinding;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildAddBinding;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildContentBinding;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildTitleBinding;
import com.zalvarex.itinerary.dialog.DakaSuccessDialog;
import com.zalvarex.itinerary.dialog.ScheduleEditDialog;
import com.zalvarex.itinerary.dialog.ShareDialog;
import com.zalvarex.itinerary.dialog.TravelEditDialog;
import com.zalvarex.itinerary.fragment.ItineraryPlanDayEditListFragment;
import com.zalvarex.itinerary.fragment.ItineraryPlanDayListFragment;
import com.zalvarex.itinerary.fragment.ItineraryPlanOverviewEditFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalvarex.itinerary.activity.ItineraryPlaneDetailsActivity;
import com.zalvarex.itinerary.databinding.FragmentPlanresultTripOverviewBinding;
import com.zalvarex.itinerary.databinding.ItemGoodslistSuperBinding;
import com.zalvarex.itinerary.dialog.ItineraryLuggageDialog;
import com.zalvarex.itinerary.dialog.LuggageWareHouseDialog;
import com.zalvarex.itinerary.dialog.PlaneNoteDialog;
import com.zalvarex.itinerary.fragment.ItineraryPlanFragment;
import com.zalvarex.itinerary.fragment.RoutePlanningFragment;
import com.zalvarex.itinerary.https.ApiItinerary;
import com.zalvarex.itinerary.https.bean.GoodsBean;

import net.ellazo.NetworkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class PlanDetailsTest {
    private BackendServer server;
    /**
     * Id of the plan created in setUp; the server reads in the tests use it.
     */
    private long id;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000804");
        Itineraries.consent();
        id = Itineraries.plan("杭州市", 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The latest itinerary, opened from the itinerary tab's "last trip" card. */
    static ItineraryPlaneDetailsActivity openLatest() throws Exception {
        RoutePlanningFragment hub = Itineraries.hub();
        View last = hub.getView().findViewById(R.id.clLast);
        // The card is clicked only once it is shown, since it is what starts the details page.
        Backend.idleUntil(last::isShown);
        last.performClick();
        ItineraryPlaneDetailsActivity details = Itineraries.follow(hub.getActivity(), ItineraryPlaneDetailsActivity.class);
        // Ready once the view model holds the plan details and the edit button is shown.
        Backend.idleUntil(() -> details.viewModel.getPlanDetails() != null && details.binding.editButtonLayout.isShown());
        return details;
    }

    static Fragment page(ItineraryPlaneDetailsActivity details) {
        // currentFragment is whichever page the plan's tabs show now, which lets the tests tell
        // the overview, day list and edit pages apart.
        return ((ItineraryPlanFragment) details.getSupportFragmentManager().findFragmentByTag("tag_plan")).currentFragment;
    }

    static GoodsBean goods(long id) {
        // The plan's note and luggage summary as the server stores them.
        return NetworkClient.getService(ApiItinerary.class).requestGoodsList(String.valueOf(id)).blockingFirst().getData();
    }

    @Test
    public void theOverviewListsTheDaysAndKeepsANoteAndThePackedLuggage() throws Exception {
        ItineraryPlaneDetailsActivity details = openLatest();
        // findBinding climbs from ivNote to the binding of the overview's layout.
        FragmentPlanresultTripOverviewBinding overview = DataBindingUtil.findBinding(page(details).getView().findViewById(R.id.ivNote));
        // Reaching a count of 9 in the luggage title also means the goods list has loaded.
        Backend.idleUntil(() -> overview.tvLuggageTitle.getText().toString().equals("行李清单(9)"));
        // One child per day of the two-day plan.
        assertEquals(2, overview.llTrip.getChildCount());

        overview.ivNote.performClick();
        Backend.idleUntil(() -> Itineraries.fragment(details, PlaneNoteDialog.class) != null);
        PlaneNoteDialog note = Itineraries.fragment(details, PlaneNoteDialog.class);
        note.binding.etNote.setText("带好身份证");
        note.binding.tvSubmit.performClick();
        Backend.idleUntil(() -> !note.isAdded());
        // The note is saved on the server and shown on the overview.
        assertEquals("带好身份证", goods(id).getMemorandumDescribe());
        assertEquals("带好身份证", overview.tvNoteContent.getText().toString());

        overview.ivLuggage.performClick();
        Backend.idleUntil(() -> Itineraries.fragment(details, ItineraryLuggageDialog.class) != null
                && Itineraries.row(Itineraries.fragment(details, ItineraryLuggageDialog.class).binding.luggageList, "身份证") != null);
        ItineraryLuggageDialog luggage = Itineraries.fragment(details, ItineraryLuggageDialog.class);
        ItemGoodslistSuperBinding idCard = DataBindingUtil.getBinding(Itineraries.row(luggage.binding.luggageList, "身份证"));
        // Ticking the ID card marks one item as prepared.
        idCard.ivCheck.performClick();
        luggage.binding.headerBinding.warehouseText.performClick();
        Backend.idleUntil(() -> Itineraries.fragment(details, LuggageWareHouseDialog.class) != null
                && Itineraries.row(Itineraries.fragment(details, LuggageWareHouseDialog.class).binding.recyclerView, "驾驶证") != null);
        LuggageWareHouseDialog warehouse = Itineraries.fragment(details, LuggageWareHouseDialog.class);
        Itineraries.row(warehouse.binding.recyclerView, "驾驶证").performClick();
        warehouse.binding.tvConfirm.performClick();
        // Confirming the warehouse pick takes 驾驶证 out of the luggage list; the wait ends once its
        // row is gone.
        Backend.idleUntil(() -> Itineraries.row(luggage.binding.luggageList, "驾驶证") == null);
        luggage.binding.summaryText.performClick();
        Backend.idleUntil(() -> !luggage.isAdded());
        // 9 items minus the removed 驾驶证 leaves 8, one of which is ticked: 已准备1/8件. The server
        // value is read only after the dialog has closed.
        assertEquals("已准备1/8件", goods(id).getGoodsDescribe());
    }

    @Test
    public void aLuggageGroupWithoutAnItemListIsTickedAndTakesANewItem() throws Exception {
        GoodsBean.GoodsGroupItem papers = new GoodsBean.GoodsGroupItem();
        papers.setGoodsName("证件");
        // A group whose item list is null, given to an adapter created with null and rebuilt
        // directly, with no page behind it.
        papers.setGoodsList(null);
        GoodsBean luggage = new GoodsBean();
        luggage.setGoodsList(new ArrayList<>(Collections.singletonList(papers)));
        GoodsListAdapter adapter = new GoodsListAdapter(null);
        adapter.rebuildRows(luggage);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Three rows for one group with no items. The assertions below show that the ivCheck at
        // row 0 ticks the group and the ivCheck at row 1 adds an item.
        Backend.idleUntil(() -> list.getChildCount() == 3);
        ((ItemGoodslistSuperBinding) DataBindingUtil.getBinding(list.getChildAt(0))).ivCheck.performClick();
        // Waits for the relayout after the first click, so getChildAt(1) reads the rebound rows.
        Backend.idleUntil(() -> !list.isLayoutRequested());
        ((ItemGoodslistSuperBinding) DataBindingUtil.getBinding(list.getChildAt(1))).ivCheck.performClick();
        assertEquals(1, papers.getGroupStatus());
        // The null list now holds the one new item.
        assertEquals(1, papers.getGoodsList().size());
        // The 3 rows plus the new item make 4.
        assertEquals(4, adapter.getItemCount());
    }

    static JsonObject strokeOnServer(long id) {
        Map<String, Object> q = new HashMap<>();
        q.put("id", id);
        // Serialises the plan with Gson and parses it back, so tests read fields such as mapInfo
        // and scenicInfos by their JSON names.
        return JsonParser.parseString(new Gson().toJson(NetworkClient.getService(ApiItinerary.class).requestPlanDetails(q).blockingFirst().getData())).getAsJsonObject();
    }

    @Test
    public void editingAddsAndRemovesDaysAndSavesThePlan() throws Exception {
        ItineraryPlaneDetailsActivity details = openLatest();
        // The button reads 编辑行程 outside edit mode and 完成 while editing.
        assertEquals("编辑行程", details.binding.editText.getText().toString());
        details.binding.editButtonLayout.performClick();
        // Entering edit mode shows TravelEditDialog, which is dismissed at once.
        Itineraries.shown(TravelEditDialog.class).dismiss();
        Backend.idleUntil(() -> page(details) instanceof ItineraryPlanDayEditListFragment);
        ItineraryPlanFragment plan = (ItineraryPlanFragment) details.getSupportFragmentManager().findFragmentByTag("tag_plan");
        plan.planBinding.addButton.performClick();
        plan.planBinding.tabLayout.getTabAt(0).select();
        // The tabs are the overview plus one per day, so adding a day to two days gives 4. Tab 0
        // then shows the overview editor.
        Backend.idleUntil(() -> plan.planBinding.tabLayout.getTabCount() == 4 && page(details) instanceof ItineraryPlanOverviewEditFragment);
        assertEquals("完成", details.binding.editText.getText().toString());

        ItineraryPlanOverviewEditFragment days = (ItineraryPlanOverviewEditFragment) page(details);
        // Three rows, one per day after the addition.
        Backend.idleUntil(() -> days.planSubBinding.recyclerView.getChildCount() == 3);
        ItemPlanresultOverviewEditBinding first = DataBindingUtil.getBinding(days.planSubBinding.recyclerView.getChildAt(0));
        first.delete.performClick();
        Itineraries.topDialog().findViewById(com.base.library.R.id.btn1).performClick();
        // Deleting day 1 and confirming with btn1 leaves two days and 3 tabs.
        Backend.idleUntil(() -> plan.planBinding.tabLayout.getTabCount() == 3);

        // The same button now saves and leaves edit mode.
        details.binding.editButtonLayout.performClick();
        Backend.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray saved = strokeOnServer(id).getAsJsonArray("mapInfo");
        assertEquals(2, saved.size());
        assertEquals("第1天", saved.get(0).getAsJsonObject().get("groupName").getAsString());
        assertEquals("飞来峰造像", saved.get(0).getAsJsonObject().getAsJsonArray("scenicInfos").get(0).getAsJsonObject().get("scenicName").getAsString());
        // The server keeps two days. The old second day is renumbered 第1天 and starts at 飞来峰造像,
        // followed by the added day, which has no spots.
        assertEquals(0, saved.get(1).getAsJsonObject().getAsJsonArray("scenicInfos").size());
        assertEquals("编辑行程", details.binding.editText.getText().toString());
    }

    /** The first spot row of the day list shown for the given day tab. */
    static ItemPlanresultScheduleChildContentBinding firstSpot(ItineraryPlaneDetailsActivity details, int day) throws Exception {
        ItineraryPlanFragment plan = (ItineraryPlanFragment) details.getSupportFragmentManager().findFragmentByTag("tag_plan");
        // Tab index day shows that day, because tab 0 is the overview.
        plan.planBinding.tabLayout.getTabAt(day).select();
        Backend.idleUntil(() -> page(details) instanceof ItineraryPlanDayListFragment && page(details).isResumed()
                && ((ItineraryPlanDayListFragment) page(details)).planSubBinding.recyclerView.getChildCount() > 2);
        RecyclerView list = ((ItineraryPlanDayListFragment) page(details)).planSubBinding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DataBindingUtil.getBinding(list.getChildAt(i)) instanceof ItemPlanresultScheduleChildContentBinding) {
                return DataBindingUtil.getBinding(list.getChildAt(i));
            }
        }
        // null when none of the bound children is a spot row.
        return null;
    }

    @Test
    public void aSpotOfTheDayTakesARemarkAndAClockInAndTheSpotPickerNeedsAPick() throws Exception {
        ItineraryPlaneDetailsActivity details = openLatest();
        ItemPlanresultScheduleChildContentBinding spot = firstSpot(details, 1);
        // The first spot of day 1 is 断桥残雪.
        assertTrue(spot.tvTitle.getText().toString().contains("断桥残雪"));

        spot.rlRemark.performClick();
        Backend.idleUntil(() -> Itineraries.fragment(details, ScheduleEditDialog.class) != null);
        ScheduleEditDialog remark = Itineraries.fragment(details, ScheduleEditDialog.class);
        remark.binding.etRemark.setText("清晨人少");
        remark.binding.tvSave.performClick();
        Backend.idleUntil(() -> !remark.isAdded());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject kept = strokeOnServer(id).getAsJsonArray("mapInfo").get(0).getAsJsonObject().getAsJsonArray("scenicInfos").get(0).getAsJsonObject();
        // The remark is stored on the server on the first spot of the first day.
        assertEquals("清晨人少", kept.get("remark").getAsString());

        spot.tvClock.performClick();
        // A check-in shows DakaSuccessDialog, which is dismissed here.
        Itineraries.shown(DakaSuccessDialog.class).dismiss();
        Backend.idleUntil(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server now counts one check-in for this user.
        assertEquals(1, NetworkClient.getService(ApiItinerary.class).requestLocation().blockingFirst().getData().getCheckInCount());

        RecyclerView list = ((ItineraryPlanDayListFragment) page(details)).planSubBinding.recyclerView;
        // Scrolls to the last item, so the add row at the end of the day list gets laid out and
        // can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Backend.idleUntil(() -> Itineraries.row(list, "添加地点/景点") != null);
        ItemPlanresultScheduleChildAddBinding add = DataBindingUtil.getBinding(Itineraries.row(list, "添加地点/景点"));
        add.add.performClick();
        IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        // The picker is started for a result and receives the plan's city in recommendCity.
        assertEquals("杭州市", pick.intent.getStringExtra("recommendCity"));
        ItineraryPlanAddSpotActivity spots = Robolectric.buildActivity(ItineraryPlanAddSpotActivity.class, pick.intent).setup().get();
        spots.findViewById(R.id.tvComplete).performClick();
        assertEquals("请选择景区", ShadowToast.getTextOfLatestToast());
        // Completing with nothing chosen shows a toast and keeps the picker open.
        assertFalse(spots.isFinishing());
        // The places of the city are listed (AMap's POI search); a chosen one goes back to the plan.
        Backend.idleUntil(() -> Itineraries.row(spots.recyclerView, "西湖风景名胜区") != null);
        Itineraries.row(spots.recyclerView, "西湖风景名胜区").performClick();
        spots.findViewById(R.id.tvComplete).performClick();
        assertTrue(spots.isFinishing());
        // The chosen place returns in infoList of the result intent.
        ArrayList<PoiItemV2> chosen = shadowOf(spots).getResultIntent().getParcelableArrayListExtra("infoList");
        assertEquals("西湖风景名胜区", chosen.get(0).getTitle());
    }

    @Test
    public void theAddTextOfTheSecondDaysHeaderPicksSpotsForTheSecondDay() throws Exception {
        ItineraryPlaneDetailsActivity details = openLatest();
        // Tab 2 shows day 2. Its header's add text must start the picker with daysIndex 1, the
        // zero-based index of that day.
        firstSpot(details, 2);
        RecyclerView list = ((ItineraryPlanDayListFragment) page(details)).planSubBinding.recyclerView;
        Backend.idleUntil(() -> Itineraries.row(list, "添加") != null);
        ItemPlanresultScheduleChildTitleBinding header = DataBindingUtil.getBinding(Itineraries.row(list, "添加"));
        header.addText.performClick();
        assertEquals(1, shadowOf(details).getNextStartedActivityForResult().intent.getIntExtra("daysIndex", -1));
    }

    @Test
    public void whileEditingTheAddTextOfTheSecondDaysHeaderPicksSpotsForTheSecondDay() throws Exception {
        ItineraryPlaneDetailsActivity details = openLatest();
        details.binding.editButtonLayout.performClick();
        ((ItineraryPlanFragment) details.getSupportFragmentManager().findFragmentByTag("tag_plan")).planBinding.tabLayout.getTabAt(2).select();
        // The same check in edit mode, where the day page is ItineraryPlanDayEditListFragment and
        // its list is rvData.
        Backend.idleUntil(() -> page(details) instanceof ItineraryPlanDayEditListFragment && page(details).isResumed()
                && Itineraries.row(page(details).getView().findViewById(R.id.rvData), "添加") != null);
        RecyclerView list = page(details).getView().findViewById(R.id.rvData);
        ItemPlanresultScheduleChildTitleBinding header = DataBindingUtil.getBinding(Itineraries.row(list, "添加"));
        header.addText.performClick();
        assertEquals(1, shadowOf(details).getNextStartedActivityForResult().intent.getIntExtra("daysIndex", -1));
    }

    @Test
    public void someoneElsesPlanIsSharedButNotChangedBeforeItIsAdded() throws Exception {
        // Opened directly by id, not from the user's list. For this plan the edit button offers to
        // add it instead of editing.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ItineraryPlaneDetailsActivity.class).putExtra("itineraryId", 9003L);
        ItineraryPlaneDetailsActivity details = Robolectric.buildActivity(ItineraryPlaneDetailsActivity.class, open).setup().get();
        Backend.idleUntil(() -> "苏州园林一日".equals(details.binding.titleText.getText().toString()));
        assertEquals("加入到我的行程", details.binding.editText.getText().toString());
        firstSpot(details, 1).tvClock.performClick();
        // Checking in is refused with a toast until the plan has been added.
        assertEquals("请点击“加入我的行程”后操作", ShadowToast.getTextOfLatestToast());

        // Cleared first, so the later wait reacts only to this share.
        ShareAction.SHARED.clear();
        details.binding.shareButton.performClick();
        Backend.idleUntil(() -> Itineraries.fragment(details, ShareDialog.class) != null);
        ShareDialog share = Itineraries.fragment(details, ShareDialog.class);
        Backend.idleUntil(() -> Itineraries.row(share.binding.dataList, "微信") != null);
        Itineraries.row(share.binding.dataList, "微信").performClick();
        Backend.idleUntil(() -> !ShareAction.SHARED.isEmpty());
        UMWeb web = (UMWeb) ShareAction.SHARED.get(0).media;
        assertEquals("苏州园林一日", web.title);
        // The shared link carries the plan's number, and the message shows the whole url if the
        // check fails.
        assertTrue(web.url, web.url.contains("itineraryNumber=9003"));
        // The user still has only the plan from setUp, so sharing added nothing.
        assertEquals(1, Itineraries.mine().size());
    }
}
