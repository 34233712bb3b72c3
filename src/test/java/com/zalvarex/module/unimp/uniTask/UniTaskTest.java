/*
 * Checks the host tasks a mini program asks for through YxApiModule: login, cashier payment,
 * sharing a web page, opening another app's mini program, routing a link, and going back to the
 * host. A module call starts a loading page, which the tests find through MiniPrograms.started and
 * build with Robolectric. The loading page runs the task, finishes, and brings UniMPActivity back.
 * Cashier results are fed into the loading page through its shadow, and the events sent back to
 * the mini program are checked afterwards.
 */
package com.zalvarex.module.unimp.uniTask;

import static com.zalvarex.module.unimp.MiniPrograms.APP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.zalvarex.module.unimp.MiniPrograms;
import com.zalvarex.module.unimp.activity.HostTaskLoadingActivity;
import com.zalvarex.module.unimp.activity.LoadingActivity;
import com.zalvarex.module.unimp.activity.WxLoadingActivity;
import com.zalvarex.module.unimp.unimodule.YxApiModule;
import com.zalvarex.payment.activity.CashierActivity;
import com.zalvarex.user.activity.LoginActivity;

import io.dcloud.feature.sdk.UniMPActivity;

import java.util.ArrayList;
import java.util.List;

import app.route.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.BackendServer;
import testing.Backend;

/** The host tasks a mini program asks for through YxApiModule, each run by a loading page. */
@RunWith(RobolectricTestRunner.class)
public class UniTaskTest {
    private BackendServer server;
    private UniMPActivity page;
    private YxApiModule yx;
    private final List<Object> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        MiniPrograms.startAppAndUpgrade();
        page = MiniPrograms.open(MiniPrograms.hostPage(server));
        yx = (YxApiModule) page.getModule("YxApiModule");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JSONObject args(String... kv) {
        JSONObject o = new JSONObject();
        // Every argument object carries uniAppId. The remaining varargs are read as key/value
        // pairs, so an odd count throws ArrayIndexOutOfBoundsException at kv[i + 1].
        o.put("uniAppId", APP);
        for (int i = 0; i < kv.length; i += 2) {
            o.put(kv[i], kv[i + 1]);
        }
        return o;
    }

    private static <T extends Activity> T run(Class<T> cls) throws Exception {
        // Waits for the next started intent of cls, then creates the page from it and runs it
        // through setup.
        return Robolectric.buildActivity(cls, MiniPrograms.started(cls)).setup().get();
    }

    /** Waits until the loading page closed and the mini program was brought back. */
    private static void assertBackInMiniProgram(Activity loading) throws Exception {
        Backend.idleUntil(loading::isFinishing);
        assertTrue(loading.isFinishing());
        // started throws an AssertionError if the mini program page is never started again.
        MiniPrograms.started(UniMPActivity.class);
    }

    @Test
    public void loginOpensTheLoginPageWhenLoggedOutAndGoesBackWhenLoggedIn() throws Exception {
        yx.login(args(), answers::add);
        assertEquals("{}", answers.get(0).toString());
        LoadingActivity loading = run(LoadingActivity.class);
        Intent login = MiniPrograms.started(LoginActivity.class);
        // While logged out, the login page gets loginSource set to the code-1003 route link with
        // uniAppId, and the loading page stays open.
        assertEquals(Router.buildRouteUrl("1003") + "&uniAppId=" + APP, login.getStringExtra("loginSource"));
        assertFalse(loading.isFinishing());

        Backend.login(server, "13800138000");
        yx.login(args(), answers::add);
        // Once logged in, the same call needs no login page, so the loading page closes at once.
        assertBackInMiniProgram(run(LoadingActivity.class));
    }

    @Test
    public void paymentOpensTheCashierAndAnUnpaidReturnGoesBackWithoutNotice() throws Exception {
        yx.payment(args("orderNo", "o2", "amount", "12.5"), answers::add);
        assertEquals("{}", answers.get(0).toString());
        WxLoadingActivity loading = run(WxLoadingActivity.class);
        Intent cashier = MiniPrograms.started(CashierActivity.class);
        assertEquals("MALL_SHOPPING", cashier.getStringExtra("payScene"));
        assertEquals("o2", cashier.getStringExtra("orderNo"));
        // The amount is passed through as the string "12.5", not as a number.
        assertEquals("12.5", cashier.getStringExtra("amount"));

        // A cancelled cashier result sends the user back without a notify_pay event.
        shadowOf(loading).receiveResult(cashier, Activity.RESULT_CANCELED, null);
        assertBackInMiniProgram(loading);
        assertFalse(MiniPrograms.eventsToMiniProgram().contains("notify_pay"));
    }

    @Test
    public void aPaidReturnTellsTheMiniProgram() throws Exception {
        Backend.login(server, "13800138000");
        yx.payment(args("orderNo", "o3", "amount", "1"), answers::add);
        WxLoadingActivity loading = run(WxLoadingActivity.class);
        Intent cashier = MiniPrograms.started(CashierActivity.class);
        // RESULT_OK is the case that sends notify_pay to the mini program.
        shadowOf(loading).receiveResult(cashier, Activity.RESULT_OK, null);
        assertBackInMiniProgram(loading);
        assertTrue(MiniPrograms.eventsToMiniProgram().contains("notify_pay"));
    }

    @Test
    public void shareHandsTheWebPageToWeChatAndGoesBack() throws Exception {
        yx.shareWeb(1, "旅行搭子", "", "一起出发", "https://example.com/trip", APP);
        WxLoadingActivity loading = run(WxLoadingActivity.class);
        assertBackInMiniProgram(loading);
        // ShareAction.SHARED records each share action and is cleared in startApp, so index 0 is
        // this test's share.
        ShareAction shared = ShareAction.SHARED.get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertEquals("https://example.com/trip", ((UMWeb) shared.media).url);
    }

    @Test
    public void aWeChatMiniProgramIsAskedForAndTheMiniProgramComesBackOnReturn() throws Exception {
        yx.openWxMiniProgram("gh_123", "pages/a", APP);
        Intent intent = MiniPrograms.started(WxLoadingActivity.class);
        assertEquals("gh_123", intent.getStringExtra("wxMpId"));
        ActivityController<WxLoadingActivity> c = Robolectric.buildActivity(WxLoadingActivity.class, intent).setup();
        assertFalse(c.get().isFinishing());
        // The loading page stays open until the user comes back. The pause-to-resume cycle acts
        // out leaving for the other app and returning, which is what makes it close.
        c.pause().stop().restart().start().resume();
        assertBackInMiniProgram(c.get());
    }

    @Test
    public void routeHostPageRunsTheLinkInTheHostAndGoesBack() throws Exception {
        Backend.login(server, "13800138000");
        yx.routeHostPage(args("msg", Router.buildRouteUrl("1003") + "&uniAppId=" + APP), answers::add);
        // routeHostPage answers with status 0 before the loading page runs the link.
        assertEquals(0, ((JSONObject) answers.get(0)).getIntValue("status"));
        assertBackInMiniProgram(run(WxLoadingActivity.class));
        assertTrue(MiniPrograms.eventsToMiniProgram().contains("user_info_event"));
    }

    @Test
    public void backHostClosesItsPageWithoutTheLoadingView() throws Exception {
        yx.backHost();
        HostTaskLoadingActivity back = run(HostTaskLoadingActivity.class);
        assertTrue(back.isFinishing());
        // backHost's page finishes during setup and keeps its viewLoading view hidden.
        assertEquals(View.GONE, back.findViewById(com.zalvarex.module.unimp.R.id.viewLoading).getVisibility());
    }
}
