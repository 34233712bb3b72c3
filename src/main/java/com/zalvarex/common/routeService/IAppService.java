/*
 * Declares the app-level service: channel, identifiers, WeChat app id, logo, page URLs, a main-tab
 * fragment, upgrades, and path routing whose results come back through
 * ServiceRouter.ResultCallback.
 */
package com.zalvarex.common.routeService;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.base.library.base.BaseActivity;

public interface IAppService extends IService {

    String getChannel();

    void UpgradeApp(BaseActivity activity);

    String getOAID();

    String getWxAppId();

    Fragment geMainTabSelectFragment();

    /**
     * Gives its answer through the callback instead of a return value, unlike getOAID.
     */
    void getOaid(ServiceRouter.ResultCallback callback);

    int getAppLogo();

    String createPageUrl(String rawPath);

    /**
     * The overload with data also passes a string payload along with the path.
     */
    void routeing(Context context, String path, ServiceRouter.ResultCallback callback);

    void routeing(Context context, String path, String data, ServiceRouter.ResultCallback callback);
}
