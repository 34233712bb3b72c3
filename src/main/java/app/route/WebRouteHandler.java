/*
 * Opens the generic web page for a route URI, needing no login. It takes the url parameter,
 * appends the other route query parameters to it except the route code, and starts WebActivity.
 * The activity gets the merged URL, the title, a close-button flag set to true, and the app id
 * when non-empty.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.util.RouteHelper;

import java.util.Set;

/**
 * 在加载url时，需要加入url中添加的其他参数
 */
public class WebRouteHandler extends RouteHandler {
    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void handle(Context context, String routeCode, String appId) {
        Uri uri = Uri.parse(routeCode);
        String title = uri.getQueryParameter("title");
        String url = uri.getQueryParameter("url");
        // An absent url reports failure and opens nothing, but an empty url is not rejected.
        if (url == null) {
            notifyResult(false);
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        Set<String> names = uri.getQueryParameterNames();
        for (String name : names) {
            if (name.equals("xyt_route_code")) {
                continue;
            }
            if (name.equals("url")) {
                continue;
            }
            // Appending never replaces, so a name already in the url ends up duplicated. Only the
            // first value of each route name is copied.
            builder.appendQueryParameter(name, uri.getQueryParameter(name));
        }
        uri = builder.build();
        url = uri.toString();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("url", url);
        // Set unconditionally, so every page opened through this route gets a close button.
        b.putBoolean("isShowCloseBtn", true);
        if (!TextUtils.isEmpty(appId)) {
            b.putString("UNMP_APPID_KEY", appId);
        }
        // The cast needs an Activity context, or it throws ClassCastException.
        RouteHelper.startActivity(((Activity) context), WebActivity.class, b);
        notifyResult(true);
    }
}
