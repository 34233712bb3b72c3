/*
 * Runs the same reflected task flow as LoadingActivity, but also hides the floating_navigation
 * overlay, and its startActivity launches this class.
 */
package com.zalvarex.module.unimp.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.widget.floating.DisableFloating;
import com.base.library.widget.floating.DisableFloatingType;
import com.base.library.widget.floating.DisableFloatings;
import com.zalvarex.common.util.RouteHelper;

@Route(path = "/UniMP/LoadingActivity")
@DisableFloatings({
        @DisableFloating(name = "floating_audio", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_gpt", type = DisableFloatingType.DISABLE),
        @DisableFloating(name = "floating_navigation", type = DisableFloatingType.DISABLE),
})
public class HostTaskLoadingActivity extends LoadingActivity {
    // Stores the task class name under "task", the key LoadingActivity.initIntent reads, and the
    // app id under "uniAppId". A null bundle is replaced with a new one; otherwise the caller's
    // bundle is modified.
    public static void startActivity(Activity activity, String appId, String taskName, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("task", taskName);
        bundle.putString("uniAppId", appId);
        RouteHelper.startActivity(activity, HostTaskLoadingActivity.class, bundle);
    }
}
