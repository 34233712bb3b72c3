/*
 * Tests the user's itinerary list, reached through the hub's flXc entry, which openList performs.
 * setUp logs in a fresh user, so each test first creates what it needs with Itineraries.plan. The
 * tests cover newest-first listing with titles, day counts and dates; deleting only after the
 * confirm button; renaming with blank names refused and spaces trimmed; importing a note that
 * names a city; and toggling the done tag. Each result is checked in the views and again on the
 * server through Itineraries.mine.
 */
package com.zalvarex.itinerary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalvarex.itinerary.activity.ItineraryListActivity;
import com.zalvarex.itinerary.activity.ItineraryPlaneAnimationActivity;
import com.zalvarex.itinerary.activity.ItineraryPlaneDetailsActivity;
import com.zalvarex.itinerary.databinding.ItemItineraryListBinding;
import com.zalvarex.itinerary.dialog.ItineraryEditNameDialog;
import com.zalvarex.itinerary.dialog.ItineraryImportDialog;
import com.zalvarex.itinerary.fragment.RoutePlanningFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class ItineraryListTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000801");
        Itineraries.consent();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The i-th child matches the i-th item only while the list is at its top, which is how
     * openList leaves it.
     */
    static ItemItineraryListBinding row(ItineraryListActivity list, int i) {
        return DataBindingUtil.getBinding(list.recyclerView.getChildAt(i));
    }

    static ItineraryListActivity openList() throws Exception {
        RoutePlanningFragment hub = Itineraries.hub();
        hub.getView().findViewById(R.id.flXc).performClick();
        ItineraryListActivity list = Itineraries.follow(hub.getActivity(), ItineraryListActivity.class);
        // Waits until every item has a child view and at least one item exists, so row(list, i)
        // can reach any item.
        Backend.idleUntil(() -> list.recyclerView.getChildCount() == list.getDataCount() && list.getDataCount() > 0);
        return list;
    }

    @Test
    public void theTabListsTheUsersItinerariesAndDeletesOneOnlyOnceConfirmed() throws Exception {
        Itineraries.plan("杭州市", 2);
        Itineraries.plan("苏州市", 1);
        ItineraryListActivity list = openList();
        assertEquals(2, list.getDataCount());
        // Newest first: the one-day 苏州 plan made last is row 0.
        assertEquals("苏州1日游", row(list, 0).tvTitle.getText().toString());
        // Row 1 is the two-day 杭州 plan, shown as 2天1夜: two days, one night.
        assertEquals("2天1夜", row(list, 1).tvDays.getText().toString());
        // The creation date is today's date in yyyy.MM.dd followed by 生成, so the expected text is
        // built from the current date.
        assertEquals(new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date()) + "生成", row(list, 0).tvCreateTime.getText().toString());

        row(list, 0).ivMore.performClick();
        Itineraries.topDialog().findViewById(R.id.tvDel).performClick();
        // btn2 dismisses without deleting: both plans are still on the server afterwards.
        Itineraries.topDialog().findViewById(com.base.library.R.id.btn2).performClick();
        Backend.idleUntil(() -> true);
        assertEquals(2, Itineraries.mine().size());

        row(list, 0).ivMore.performClick();
        Itineraries.topDialog().findViewById(R.id.tvDel).performClick();
        // btn1 confirms the delete; the list drops to one item.
        Itineraries.topDialog().findViewById(com.base.library.R.id.btn1).performClick();
        Backend.idleUntil(() -> list.getDataCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The plan left on the server is the older 杭州 one, so the delete hit row 0.
        assertEquals("杭州2日游", Itineraries.mine().get(0).getTitle());
    }

    @Test
    public void renamingRefusesABlankNameAndSavesANewOne() throws Exception {
        long id = Itineraries.plan("杭州市", 2);
        ItineraryListActivity list = openList();
        list.recyclerView.getChildAt(0).performClick();
        ItineraryPlaneDetailsActivity details = Itineraries.follow(list, ItineraryPlaneDetailsActivity.class);
        Backend.idleUntil(() -> "杭州2日游".equals(details.binding.titleText.getText().toString()));

        details.binding.editTitleButton.performClick();
        Backend.idleUntil(() -> Itineraries.fragment(details, ItineraryEditNameDialog.class) != null);
        ItineraryEditNameDialog rename = Itineraries.fragment(details, ItineraryEditNameDialog.class);
        // The counter shows the current length over 20; the default title 杭州2日游 has 5 characters,
        // hence "5/20".
        assertEquals("5/20", rename.binding.countText.getText().toString());
        // A name of spaces only counts as blank: a toast appears, the dialog stays and the server
        // keeps the old title.
        rename.binding.titleInput.setText("   ");
        rename.binding.confirmButton.performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isAdded());
        assertEquals("杭州2日游", Itineraries.mine().get(0).getTitle());

        // Leading and trailing spaces are trimmed, so both the view and the server hold 西湖慢游.
        rename.binding.titleInput.setText(" 西湖慢游 ");
        rename.binding.confirmButton.performClick();
        Backend.idleUntil(() -> !rename.isAdded());
        assertEquals("西湖慢游", details.binding.titleText.getText().toString());
        assertEquals("西湖慢游", Itineraries.mine().get(0).getTitle());
        // The id is unchanged, so the plan was renamed rather than replaced.
        assertEquals(String.valueOf(id), Itineraries.mine().get(0).getId());
    }

    @Test
    public void anImportedNoteIsPlannedForTheCityItNamesAndAnUnknownOneIsRefused() throws Exception {
        ItineraryListActivity list = openList();
        list.findViewById(R.id.rlImport).performClick();
        Backend.idleUntil(() -> Itineraries.fragment(list, ItineraryImportDialog.class) != null);
        ItineraryImportDialog dialog = Itineraries.fragment(list, ItineraryImportDialog.class);

        // Text that names no city is refused with a toast and starts no page.
        dialog.binding.linkEditText.setText("周末随便走走");
        dialog.binding.identifyText.performClick();
        Backend.idleUntil(() -> "未能识别目的地，请补充城市信息".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未能识别目的地，请补充城市信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // A note that names a city plans for that city and opens the animation page.
        dialog.binding.linkEditText.setText("周末去苏州看园林 https://www.xiaohongshu.com/explore/1");
        dialog.binding.identifyText.performClick();
        ItineraryPlaneAnimationActivity animation = Itineraries.follow(list, ItineraryPlaneAnimationActivity.class);
        long id = animation.getIntent().getLongExtra("itineraryId", 0);
        // The id handed to the animation page is that of the newest plan on the server, which ends
        // in 苏州市.
        assertEquals(String.valueOf(id), Itineraries.mine().get(0).getId());
        assertEquals("苏州市", Itineraries.mine().get(0).getRoute().getEnd());
        // The import dialog closes once the new page starts.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void markingAnItineraryDoneTagsItAndMarkingItAgainUndoesIt() throws Exception {
        Itineraries.plan("杭州市", 2);
        ItineraryListActivity list = openList();
        assertEquals(View.GONE, row(list, 0).completedTag.getVisibility());
        // The same menu action runs twice: the first pass must set status 1 and show the tag, the
        // second must set 0 and hide it again.
        for (int expected : new int[]{1, 0}) {
            row(list, 0).ivMore.performClick();
            Itineraries.topDialog().findViewById(R.id.tvStatus).performClick();
            Itineraries.topDialog().findViewById(com.base.library.R.id.btn1).performClick();
            // Waits on the server status and the row's tag together, so neither assertion below
            // reads a value from before the change.
            Backend.idleUntil(() -> Itineraries.mine().get(0).getStatus() == expected && row(list, 0).completedTag.getVisibility() == (expected == 1 ? View.VISIBLE : View.GONE));
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals(expected == 1 ? View.VISIBLE : View.GONE, row(list, 0).completedTag.getVisibility());
        }
    }
}
