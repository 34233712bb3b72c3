/*
 * Gives static shortcuts to common user and app service calls. Each call goes through
 * ServiceRouter.getInstance() and looks up the service again, so results reflect whatever that
 * lookup returns at call time.
 */
package com.zalvarex.common.routeService;

import android.content.Context;

import app.common.SdkController;
import app.tour.AppEnvironment;

/**
 * Abstract with only static members, so it cannot be instantiated directly.
 */
public abstract class ServiceHelper {

    /**
     * Reads the channel from AppEnvironment, not from IAppService.getChannel.
     */
    public static String getChannel() {
        return AppEnvironment.getEnvName();
    }

    public static boolean isLogin2() {
        return ServiceRouter.getInstance().getUserService().isLogin();
    }

    public static boolean isVip2() {
        return ServiceRouter.getInstance().getUserService().isVip();
    }

    public static int getAppLogo() {
        return ServiceRouter.getInstance().getAppService().getAppLogo();
    }

    public static String getUserId2() {
        return ServiceRouter.getInstance().getUserService().getUserId();
    }

    public static String getUserPhone() {
        return ServiceRouter.getInstance().getUserService().getUserPhone();
    }

    public static String getUserToken2() {
        return ServiceRouter.getInstance().getUserService().getUserToken();
    }

    public static boolean showLoginDialog2(Context context) {
        return ServiceRouter.getInstance().getUserService().showLoginDialog(context);
    }

    public static boolean showLoginDialogWithTip(Context context, String tip) {
        return ServiceRouter.getInstance().getUserService().showLoginDialog(context, tip);
    }

    /**
     * Builds a new SdkController on every call.
     */
    public static boolean isPrivacyAgreed() {
        return new SdkController().isPrivacyAgreed();
    }

    public static void routeTo(Context context, String path, ServiceRouter.ResultCallback callback) {
        ServiceRouter.getInstance().getAppService().routeing(context, path, callback);
    }

    /** Routes url at once; true when a route handled it (a missing route or login gate gives false). */
    public static boolean openPage(Context context, String url) {
        // Uses a one-element array because a lambda cannot assign a captured local variable.
        final boolean[] opened = {false};
        // The flag becomes true only when resultType equals the current value of the mutable
        // static navigationCount, which starts at 0.
        routeTo(context, url, (resultType, statusMessage, extraData) -> opened[0] = resultType == ServiceRouter.navigationCount);
        // Reads the flag right after routeTo returns, so it is true only if the callback already
        // ran before that return.
        return opened[0];
    }

}
