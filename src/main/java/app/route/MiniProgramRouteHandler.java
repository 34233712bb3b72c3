/*
 * Opens a mini program named by a route URI and needs no login. It takes the id from appId,
 * falling back to uniAppId, and the path. It forwards the remaining query parameters to the unimp
 * service's open-and-upgrade call, then reports success.
 */
package app.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zalvarex.common.routeService.ServiceRouter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MiniProgramRouteHandler extends RouteHandler {
    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void handle(Context context, String routeCode, String appId) {
        Uri uri = Uri.parse(routeCode);
        String uniAppId = uri.getQueryParameter("appId");
        // TextUtils.isEmpty treats both a missing and an empty appId as absent, so either falls
        // back to uniAppId.
        if (TextUtils.isEmpty(uniAppId)) {
            uniAppId = uri.getQueryParameter("uniAppId");
        }
        String path = uri.getQueryParameter("path");
        Map<String, String> params = new HashMap<>();
        Set<String> names = uri.getQueryParameterNames();
        for (String name : names) {
            // The route code and jump URL are routing data, not page arguments. Other keys,
            // including appId and path, stay in params.
            if (name.equals("xyt_route_code") || name.equals("jumpUrl")) {
                continue;
            }
            // The name set holds each distinct key once, and getQueryParameter returns its first
            // value, so repeated keys keep only their first value.
            params.put(name, uri.getQueryParameter(name));
        }
        ServiceRouter.getInstance().getUnimpService().openAndUpgradeMP(context, uniAppId, path, params, appId);
        notifyResult(true);
    }
}
