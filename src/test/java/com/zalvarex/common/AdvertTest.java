/*
 * Drives the advert components against a test backend that is started before and stopped after
 * each test. A banner loads its region's adverts, a popup is put on a DialogQueue, a gift dialog
 * appears once a channel code is bound, and a popup whose shows are spent is not shown again. Each
 * test builds its component on a WebActivity host, calls loadData, and idles until the list or the
 * queue fills. Taps are judged by the next activity the host starts. setUp also clears the static
 * MmkvStore instance before each test.
 */
package com.zalvarex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.base.library.dialog.DialogQueue;
import com.base.library.util.MmkvStore;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.component.AdvertComponent;
import com.zalvarex.common.component.AdvertDialogComponent;
import com.zalvarex.common.component.AdvertDialogV2Component;
import com.zalvarex.common.dialog.AdvterDialog;
import com.zalvarex.travel.activity.ScenicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import api.ApiService;
import net.ellazo.NetworkClient;
import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class AdvertTest {
    /**
     * The page the region's popup advert is expected to open when tapped.
     */
    private static final String GIFT_PAGE = "https://h5.guide-app.example/agreement/APP_memberShip/vipGift.html";
    private BackendServer server;
    private WebActivity host;
    private DialogQueue queue;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        MmkvStore.instance = null;
        host = Robolectric.buildActivity(WebActivity.class).setup().get();
        // Popup components are handed this queue through setDialog, and the tests read the shown
        // dialog back from its showingDialogs.
        queue = new DialogQueue(host);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeBannerShowsTheRegionsAdvertsAndATapOpensItsRoute() throws Exception {
        Backend.login(server, "13800000011");
        AdvertComponent banner = new AdvertComponent(host, "home_top");
        // Province and city select the region's adverts; this region's first banner is expected to
        // be ad4.
        banner.setRequestParams("浙江省", "杭州市");
        // The view is attached before loading so that page() can measure and lay it out.
        host.rootLayout.addView(banner.getView());
        banner.loadData();
        Backend.idleUntil(() -> banner.binding.advertPage.getList() != null);

        assertEquals("ad4", banner.binding.advertPage.getList().get(0).id);
        assertEquals(View.VISIBLE, banner.getView().getVisibility());
        // Tapping the first page must start ScenicActivity with the advert's scenic id.
        page(banner).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ScenicActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s1001", opened.getStringExtra("scenicId"));
    }

    @Test
    public void popupAdvertIsQueuedAndATapOpensItsPageAndClosesIt() throws Exception {
        AdvterDialog dialog = popup();

        assertEquals("ad3", dialog.advertInfo.id);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ivAdvter).performClick();
        assertEquals(GIFT_PAGE, shadowOf(host).getNextStartedActivity().getStringExtra("url"));
        // The same tap that opens the page also dismisses the popup.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void giftAdvertShowsOnceTheUserHasAGiftToClaim() throws Exception {
        Backend.login(server, "13800000012");
        // Binding the channel code first gives this user a gift to claim, which is what makes the
        // type 2 gift dialog appear.
        NetworkClient.getService(ApiService.class).bindChannelCode(Collections.singletonMap("channelCode", "XYT888")).blockingFirst();
        AdvertDialogV2Component gift = new AdvertDialogV2Component(host, null);
        gift.setDialog(queue);
        gift.loadData();
        Backend.idleUntil(queue::hasDialogs);

        AdvterDialog dialog = (AdvterDialog) queue.showingDialogs.get(0).dialog;
        assertEquals(2, dialog.advertInfo.type);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void anAdvertWhoseShowsAreSpentIsNotShownAgain() throws Exception {
        // Closing through ivClose spends the popup's show; the wait lets the queue empty before
        // the same region is loaded again.
        popup().findViewById(R.id.ivClose).performClick();
        Backend.idleUntil(() -> !queue.hasDialogs());

        AdvertDialogComponent again = new AdvertDialogComponent(host, null);
        again.setDialog(queue);
        again.setTimeRange("浙江省", "杭州市");
        again.loadData();
        Backend.idleUntil(() -> again.viewModel.getAdvertList().getValue() != null);
        // The advert is still in the loaded list, but no dialog is queued for it.
        assertEquals("ad3", again.viewModel.getAdvertList().getValue().get(0).id);
        assertFalse(queue.hasDialogs());
    }

    @Test
    public void advertsWithoutARouteStayPutWhenTapped() {
        // An AdvertInfo with only an id set carries no route, so a tap neither closes the dialog
        // nor starts an activity.
        AdvertInfo placeholder = new AdvertInfo();
        placeholder.id = "local";
        AdvterDialog dialog = new AdvterDialog.Builder(host).setAdvertInfo(placeholder).build();
        dialog.show();
        dialog.findViewById(R.id.ivAdvter).performClick();
        assertTrue(dialog.isShowing());

        AdvertComponent banner = new AdvertComponent(host, "home_top");
        host.rootLayout.addView(banner.getView());
        // updateList feeds the list directly without a network load.
        banner.updateList(Collections.singletonList(placeholder));
        page(banner).performClick();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** The popup advert of the region, as TourGuideFragment asks for it. */
    private AdvterDialog popup() throws Exception {
        // Needs host and queue from setUp; returns the first dialog the queue shows for this
        // region.
        AdvertDialogComponent popup = new AdvertDialogComponent(host, null);
        popup.setDialog(queue);
        popup.setTimeRange("浙江省", "杭州市");
        popup.loadData();
        Backend.idleUntil(queue::hasDialogs);
        return (AdvterDialog) queue.showingDialogs.get(0).dialog;
    }

    /** Lays the banner out and returns the page the pager shows. */
    private static View page(AdvertComponent banner) {
        View root = banner.getView();
        // The width is exactly 1080 and the height at most 1920, so the pager lays out its pages
        // and child 0 is the one shown.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        ViewGroup pager = banner.binding.advertPage.getLoopViewPager().getViewPager();
        return pager.getChildAt(0);
    }
}
