/*
 * Exercises the favourites list and the area feedback pages against a stub backend that is started
 * and logged in for each test. Favourites are seeded through ScenicApi.addCollect before
 * MainActivity is built, so the list page finds them on its first load. Deletion, from manage mode
 * and from a row's swipe menu, is checked in the adapter; the manage-mode test also queries the
 * backend's first collect page. The feedback test is refused with no text, then sends a rating and
 * a comment, gets a success page with an activation code, and finds the comment in the history
 * opened from a fresh feedback page.
 */
package com.zalvarex.travel.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import app.scenic.api.ScenicApi;

import com.base.library.http.model.PageReq;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicCollectBinding;
import com.zalvarex.travel.activity.ScenicActivity;
import com.zalvarex.travel.activity.ScenicCollectListActivity;
import com.zalvarex.travel.activity.ScenicCorrectiveFeedbackActivity;
import com.zalvarex.travel.activity.ScenicCorrectiveSuccessActivity;
import com.zalvarex.travel.activity.ScenicFeedbackHistoryActivity;
import com.zalvarex.xiyoutu.activity.MainActivity;

import java.util.Collections;

import net.ellazo.NetworkClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class FavouritesAndFeedbackTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.login(server, "13800000711");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Collects an area as the star on its page does. */
    static void collect(String scenicId) {
        // blockingFirst waits for the first response, so the favourite exists before any page
        // loads.
        NetworkClient.getService(ScenicApi.class).addCollect(Collections.singletonMap("scenicId", scenicId)).blockingFirst();
    }

    @Test
    public void theUsersFavouritesOpenTheirAreaAndAreDeletedInManageMode() throws Exception {
        collect("s1001");
        // Two favourites, hence the wait below for exactly two rows.
        collect("s1003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opened by route path from the main activity, then built with TravelUi.follow.
        RouteHelper.navigate(main, "/tarvel/ScenicCollectListActivity");
        ScenicCollectListActivity list = TravelUi.follow(main, ScenicCollectListActivity.class);
        Backend.idleUntil(() -> list.recyclerView.getChildCount() == 2);
        // The manage button is visible once the list has rows.
        assertEquals(View.VISIBLE, list.titleBinding.tvRight.getVisibility());

        TravelItemActivityScenicCollectBinding row = DataBindingUtil.getBinding(TravelUi.row(list.recyclerView, "故宫博物院"));
        // Tapping the row's left part opens the area page with that favourite's scenicId, here
        // s1003.
        row.layoutLeft.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ScenicActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("s1003", open.getStringExtra("scenicId"));

        list.titleBinding.tvRight.performClick();
        assertEquals("取消", list.titleBinding.tvRight.getText().toString());
        // In manage mode the delete button stays disabled until something is checked.
        assertTrue(!list.binding.button.isEnabled());
        // The page's checkbox is checked before delete is pressed.
        list.binding.checkBox.setChecked(true);
        list.binding.button.performClick();
        // btn1 of the confirm dialog carries out the deletion.
        ShadowDialog.getLatestDialog().findViewById(com.base.library.R.id.btn1).performClick();
        Backend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
        // Page 1 of the backend's collect list is also empty, so the deletion reached the server
        // and not only the adapter.
        assertTrue(NetworkClient.getService(ScenicApi.class).queryCollectList(new PageReq(1))
                .blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void aTapOnARowsSwipeMenuRemovesThatFavourite() throws Exception {
        collect("s1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RouteHelper.navigate(main, "/tarvel/ScenicCollectListActivity");
        ScenicCollectListActivity list = TravelUi.follow(main, ScenicCollectListActivity.class);
        Backend.idleUntil(() -> list.recyclerView.getChildCount() == 1);
        TravelItemActivityScenicCollectBinding row = DataBindingUtil.getBinding(list.recyclerView.getChildAt(0));
        // layoutRight is the delete area of the swipe menu; a click on it deletes without a swipe
        // gesture.
        row.layoutRight.performClick();
        Backend.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void feedbackOnAnAreaIsSentRewardedWithACodeAndListedInTheHistory() throws Exception {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ScenicCorrectiveFeedbackActivity.class)
                .putExtra("scenicId", "s1001").putExtra("scenicName", "西湖风景名胜区");
        ScenicCorrectiveFeedbackActivity feedback = Robolectric.buildActivity(ScenicCorrectiveFeedbackActivity.class, open).setup().get();
        // The question section becomes visible once the page has loaded.
        Backend.idleUntil(() -> feedback.binding.layoutQuestion.getVisibility() == View.VISIBLE);
        feedback.binding.btnSubmit.performClick();
        // Submitting with no text is refused with a toast, and the page stays open.
        assertEquals("请录入您的反馈内容", ShadowToast.getTextOfLatestToast());
        feedback.binding.ratingBar.setStar(4);
        // A four-star rating highlights the fourth tab, index 3, in the main color.
        TextView fourth = (TextView) feedback.binding.layoutRatingTabs.getChildAt(3);
        assertEquals("满意", fourth.getText().toString());
        assertEquals(feedback.getColor(com.base.library.R.color.mainColor), fourth.getCurrentTextColor());

        feedback.binding.etAdvice.setText("断桥的讲解年代有误");
        feedback.binding.btnSubmit.performClick();
        ScenicCorrectiveSuccessActivity success = TravelUi.follow(feedback, ScenicCorrectiveSuccessActivity.class);
        // Sending succeeds by finishing the feedback page and starting the success page.
        assertTrue(feedback.isFinishing());
        Backend.idleUntil(() -> success.binding.layoutVip.getVisibility() == View.VISIBLE);
        // The reward code shown starts with the FB prefix.
        assertTrue(success.binding.tvActiveCode.getText().toString().startsWith("激活码:FB"));

        Intent again = new Intent(ApplicationProvider.getApplicationContext(), ScenicCorrectiveFeedbackActivity.class)
                .putExtra("scenicId", "s1001").putExtra("scenicName", "西湖风景名胜区");
        // A new feedback page is built because the first one finished.
        ScenicCorrectiveFeedbackActivity page = Robolectric.buildActivity(ScenicCorrectiveFeedbackActivity.class, again).setup().get();
        page.titleBinding.tvRight.performClick();
        ScenicFeedbackHistoryActivity history = TravelUi.follow(page, ScenicFeedbackHistoryActivity.class);
        Backend.idleUntil(() -> history.recyclerView.getChildCount() == 1);
        // The history holds the single comment just sent.
        assertTrue(TravelUi.shows(history.recyclerView.getChildAt(0), "断桥的讲解年代有误"));
    }
}
