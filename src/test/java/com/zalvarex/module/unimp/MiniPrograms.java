package com.zalvarex.module.unimp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.base.library.util.SharedPrefsHelper;
import com.umeng.socialize.ShareAction;
import com.zalvarex.module.unimp.activity.HostTaskLoadingActivity;
import com.zalvarex.module.unimp.manage.MiniProgramManage;
import com.zalvarex.module.unimp.manage.UniMPUpgradeManage;
import com.zalvarex.xiyoutu.XiyoutuApplication;
import com.zalvarex.xiyoutu.activity.ImagePageActivity;
import com.zalvarex.xiyoutu.activity.RoutingTransferActivity;

import java.lang.reflect.Field;

import app.common.SdkController;
import app.route.Router;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.UniMPActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.BackendServer;
import testing.Backend;

/** What the mini-program tests share: the app's start of the SDK, a host page and opening by route link. */
public final class MiniPrograms {
    public static final String APP = "__UNI__4870E03";

    private MiniPrograms() {
    }

    /**
     * Clears what earlier tests left in the SDK singletons, then accepts the privacy policy as the
     * start page does: the app starts its SDKs, the mini-program SDK among them.
     */
    public static XiyoutuApplication startApp() throws Exception {
        for (Object[] f : new Object[][]{{MiniProgramManage.class, "miniProgramManage"},
                {UniMPUpgradeManage.class, "instance"}, {DCUniMPSDK.class, "instance"}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        ShareAction.SHARED.clear();
        XiyoutuApplication app = (XiyoutuApplication) RuntimeEnvironment.getApplication();
        SharedPrefsHelper.getInstance().putBoolean(SdkController.SP_PRIVACY_AGREED, true).apply();
        app.onPrivacyAgreed();
        return app;
    }

    /** startApp, then waits for its upgrade check: the backend offers build 107, which is installed. */
    public static void startAppAndUpgrade() throws Exception {
        startApp();
        Backend.idleUntil(() -> MiniProgramManage.getInstance().getMPVersion(APP) == 107);
    }

    /** An app page the user is on (the image viewer with one backend image), under which the mini program runs. */
    public static ImagePageActivity hostPage(BackendServer server) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePageActivity.class)
                .putExtra("image", server.baseUrl() + "media/img/poster.png");
        return Robolectric.buildActivity(ImagePageActivity.class, intent).setup().get();
    }

    /** A route link (code 15000) opening the mini program, with more query parameters. */
    public static String link(String query) {
        return Router.buildRouteUrl("15000") + "&appId=" + APP + query;
    }

    /**
     * Opens the mini program from a link handed to the app from outside (RoutingTransferActivity),
     * runs the loading page that checks for an upgrade, and returns the mini program's page.
     */
    public static UniMPActivity openByLink(String query) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link(query)));
        Robolectric.buildActivity(RoutingTransferActivity.class, intent).setup();
        return runLoadingPage();
    }

    /** Opens the mini program from a host page's route link and returns its page. */
    public static UniMPActivity open(Activity host) throws Exception {
        Router.navigate(host, link(""));
        return runLoadingPage();
    }

    private static UniMPActivity runLoadingPage() throws Exception {
        Robolectric.buildActivity(HostTaskLoadingActivity.class, started(HostTaskLoadingActivity.class)).setup();
        return page(started(UniMPActivity.class));
    }

    public static UniMPActivity page(Intent intent) {
        return Robolectric.buildActivity(UniMPActivity.class, intent).setup().get();
    }

    /** The next started page of class cls; pages started through ARouter arrive off the main thread. */
    public static Intent started(Class<?> cls) throws InterruptedException {
        final Intent[] found = new Intent[1];
        Backend.idleUntil(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("no " + cls.getSimpleName() + " started");
        }
        return found[0];
    }

    /** The events the host sent to the running mini program, by name, oldest first. */
    public static java.util.List<String> eventsToMiniProgram() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object[] e : DCUniMPSDK.getInstance().getOpened(APP).receivedEvents) {
            names.add((String) e[0]);
        }
        return names;
    }
}
