/*
 * Tests the share flows down to ShareAction, whose static SHARED list records each share and is
 * cleared in setUp. Covered are a route plan's share dialog to WeChat, the image dialog to
 * Moments, a route URL with code 18001 through ServiceHelper, and a ShareHelper link with a
 * default thumb and listener events. Dialogs are found among the host's fragments, and share
 * targets are tapped by their label.
 */
package com.zalvarex.common;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalvarex.common.dialog.ShareDialog;
import com.zalvarex.common.dialog.ShareImageDialog;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.ShareHelper;
import com.zalvarex.travel.bean.RoutePlanningBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.scenic.api.ChatApi;
import app.scenic.config.WebUrls;
import net.ellazo.NetworkClient;
import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private BackendServer server;
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        ShareAction.SHARED.clear();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void routePlanShareDialogHandsTheLinkToWeChat() throws Exception {
        Backend.login(server, "13800000002");
        ChatApi api = NetworkClient.getService(ChatApi.class);
        Map<String, Object> ask = new HashMap<>();
        ask.put("end", "杭州市");
        ask.put("days", 2);
        // Creates a two-day plan ending in Hangzhou, reads the new id from the returned data map,
        // then fetches the plan's detail.
        String id = String.valueOf(api.createRoutePlan(ask).blockingFirst().getData().get("id"));
        RoutePlanningBean plan = api.getRouteDetail(id, new HashMap()).blockingFirst().getData();

        plan.share(host);
        Backend.idleUntil(() -> dialog(ShareDialog.class) != null);
        // "微信" is the WeChat target's label in the dialog's grid.
        click(dialog(ShareDialog.class).binding.dataList, "微信");

        ShareAction shared = ShareAction.SHARED.get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        UMWeb web = (UMWeb) shared.media;
        // The link is built from the plan id, the title is the plan's show name, and the thumb is
        // its city photo.
        assertEquals(WebUrls.routeShareUrl(id), web.url);
        assertEquals(plan.getShowName(), web.title);
        assertEquals(plan.cityPhoto, web.thumb.url);
    }

    @Test
    public void shareImageDialogSharesTheShownPictureToMoments() throws Exception {
        ShareImageDialog.ShareImageSource source = new ShareImageDialog.ShareImageSource();
        source.url = server.baseUrl() + "media/img/share.png";
        ShareImageDialog dialog = new ShareImageDialog();
        dialog.setImages(Collections.singletonList(source));
        dialog.show(host.getSupportFragmentManager(), null);
        Backend.idleUntil(() -> dialog.binding != null);
        // "朋友圈" is the Moments target's label.
        click(dialog.binding.dataList, "朋友圈");

        ShareAction shared = ShareAction.SHARED.get(0);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.platform);
        assertEquals(source.url, ((UMImage) shared.media).url);
    }

    @Test
    public void shareImageRouteFromAPageGoesThroughShareHelper() {
        String image = server.baseUrl() + "media/img/poster.png";
        // Route code 18001 with scene 0 and an encoded imageUrl; the share is checked right away,
        // without idling.
        ServiceHelper.routeTo(host, "xytService://router.example:2000/start?xyt_route_code=18001&scene=0&imageUrl=" + Uri.encode(image), null);

        ShareAction shared = ShareAction.SHARED.get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertEquals(image, ((UMImage) shared.media).url);
    }

    @Test
    public void aLinkShareWithoutThumbCarriesTheAppLogoAndReportsTheResult() throws Exception {
        final List<String> events = new ArrayList<>();
        Bundle page = new Bundle();
        // The bundle has no thumb, so the share must fall back to the app logo.
        page.putString("url", "https://h5.guide-app.example/a.html");
        page.putString("title", "西湖");
        ShareHelper.share(host, ShareHelper.ShareType.TYPE_WEB, SHARE_MEDIA.WEIXIN, page, new UMShareListener() {
            public void onStart(SHARE_MEDIA p) { events.add("start"); }
            public void onResult(SHARE_MEDIA p) { events.add("result"); }
            public void onError(SHARE_MEDIA p, Throwable t) { events.add("error"); }
            public void onCancel(SHARE_MEDIA p) { events.add("cancel"); }
        });
        // Waits for exactly two events; an error or cancel would show up in the string check
        // below.
        Backend.idleUntil(() -> events.size() == 2);

        UMWeb web = (UMWeb) ShareAction.SHARED.get(0).media;
        assertEquals(ServiceHelper.getAppLogo(), web.thumb.resId);
        assertEquals("[start, result]", events.toString());
    }

    /**
     * Returns the first fragment of the given type, or null; callers poll it until the dialog is
     * added.
     */
    private <T extends Fragment> T dialog(Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Lays the grid out and taps the cell whose label is the given text. */
    private static void click(RecyclerView grid, String label) {
        // Measuring and laying out the grid makes it create its cells; only cells laid out this
        // way are searched.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup cell = (ViewGroup) grid.getChildAt(i);
            // Each cell's second child is taken as its label; the first cell whose label matches
            // is clicked.
            if (label.equals(((TextView) cell.getChildAt(1)).getText().toString())) {
                cell.performClick();
                return;
            }
        }
        throw new AssertionError("no share target " + label + " among " + grid.getChildCount());
    }
}
