/*
 * Drives mini-program routing end to end against a backend server that is started before each test
 * and stopped after it. The first test follows a deep link from the routing activity, through the
 * loading activity, into the mini-program page. It then checks that the splash overlay comes off
 * after one second. The second test checks that an ARouter navigation carrying a mini-program's
 * app id is interrupted once the target activity has started. The third test stops the server
 * first and expects the mini-program to open from its built-in package at version 106.
 */
package app.route;

import static com.zalvarex.module.unimp.MiniPrograms.APP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.airbnb.lottie.LottieAnimationView;
import com.zalvarex.module.unimp.MiniPrograms;
import com.zalvarex.module.unimp.activity.HostTaskLoadingActivity;
import com.zalvarex.module.unimp.manage.MiniProgramManage;
import com.zalvarex.payment.activity.BankCardDetailActivity;
import com.zalvarex.xiyoutu.activity.RoutingTransferActivity;

import io.dcloud.feature.sdk.UniMPActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class MiniProgramRouteHandlerTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aLinkWithCode15000OpensTheMiniProgramAtItsPageBehindTheSplash() throws Exception {
        MiniPrograms.startAppAndUpgrade();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(MiniPrograms.link("&path=pages/detail&from=web")));
        RoutingTransferActivity transfer = Robolectric.buildActivity(RoutingTransferActivity.class, link).setup().get();

        Intent loadingIntent = MiniPrograms.started(HostTaskLoadingActivity.class);
        // The link's path query parameter reaches the loading activity as its page extra.
        assertEquals("pages/detail", loadingIntent.getStringExtra("page"));
        HostTaskLoadingActivity loading = Robolectric.buildActivity(HostTaskLoadingActivity.class, loadingIntent).setup().get();
        // The open finishes asynchronously, so the test idles until the loading activity finishes.
        // By then both the routing activity and the loading activity have closed themselves, and
        // the manager reports the mini-program as open.
        Backend.idleUntil(loading::isFinishing);
        assertTrue(transfer.isFinishing());
        assertTrue(loading.isFinishing());
        assertTrue(MiniProgramManage.getInstance().isOpenMP(APP));

        UniMPActivity page = MiniPrograms.page(MiniPrograms.started(UniMPActivity.class));
        // The content view's first child is the page frame. While the splash shows, it holds two
        // children: the page view, and an overlay whose first child is the Lottie animation.
        FrameLayout container = (FrameLayout) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, container.getChildCount());
        assertTrue(((ViewGroup) container.getChildAt(1)).getChildAt(0) instanceof LottieAnimationView);
        // Advancing the main looper's clock by one second removes the overlay, which leaves only
        // the page's text view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, container.getChildCount());
        String shown = ((TextView) container.getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("页面 pages/detail"));
        // Here the bracketed number is 107, against the 106 that the third test reads when it
        // opens without the backend.
        assertTrue(shown, shown.contains("(107)"));
    }

    @Test
    public void aPageAskedForInAMiniProgramsTaskOpensThereAndTheNavigationEndsAtOnce() throws Exception {
        MiniPrograms.startApp();
        // A one-element array lets the anonymous callback set a flag that the test thread reads
        // afterwards. A plain local boolean would have to be effectively final.
        boolean[] interrupted = {false};
        ARouter.getInstance().build("/payment/BankCardDetail").withString("JUMP_UNMP_APPID_KEY", APP)
                .navigation(RuntimeEnvironment.getApplication(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {
                        interrupted[0] = true;
                    }
                });
        MiniPrograms.started(BankCardDetailActivity.class);
        // The interrupt callback can run later on the looper, so the test idles until it has
        // fired.
        Backend.idleUntil(() -> interrupted[0]);
        assertTrue(interrupted[0]);
    }

    @Test
    public void withoutTheBackendTheBuiltInPackageOpens() throws Exception {
        // With the server stopped before the app starts, every request fails, so the opening has
        // to use the package shipped with the app.
        server.stop();
        MiniPrograms.startApp();
        MiniPrograms.openByLink("");
        assertTrue(MiniProgramManage.getInstance().isOpenMP(APP));
        assertEquals(106, MiniProgramManage.getInstance().getMPVersion(APP));
    }
}
