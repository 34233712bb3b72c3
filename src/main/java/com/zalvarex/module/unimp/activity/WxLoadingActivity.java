/*
 * Same reflected-task loading screen as LoadingActivity, but it also hides the floating_navigation
 * overlay and recolors the status bar after creation.
 */
package com.zalvarex.module.unimp.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.R;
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
public class WxLoadingActivity extends LoadingActivity {
    // Launches this subclass itself, with the same extras that LoadingActivity reads.
    public static void startActivity(Activity activity, String appId, String taskName, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("task", taskName);
        bundle.putString("uniAppId", appId);
        RouteHelper.startActivity(activity, WxLoadingActivity.class, bundle);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // R here is the base library's R, imported above, which supplies windows_bg; the module's
        // own R has no color class.
        getWindow().setStatusBarColor(getColor(R.color.windows_bg));

    }
}
