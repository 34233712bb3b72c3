/*
 * Opens MainActivity on a fixed tab under the tab key. When a mini-program appId is present, it
 * also goes into the bundle under UNMP_APPID_KEY.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.xiyoutu.activity.MainActivity;

/**
 * 跳转主App的Tab页面
 */
public class MainTabRoute extends RouteHandler {
    /**
     * Tab index fixed at registration; for example, Router maps code 10003 to 0, 10004 to 1 and
     * 13002 to 2.
     */
    public int tabIndex;

    public MainTabRoute(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void handle(Context context, String url, String appId) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tabIndex);
        if (!TextUtils.isEmpty(appId)) {
            // 使用占位符对appId进行一次Bundle数据传递
            bundle.putString("UNMP_APPID_KEY", appId);
        }
        RouteHelper.startActivity(context, MainActivity.class, bundle);
        notifyResult(true);
    }
}
