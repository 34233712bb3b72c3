/*
 * Contract for a route: whether it needs login, how it handles a URL, and where it reports its
 * result.
 */
package app.route;

import android.content.Context;

public interface RouteAction {
    boolean isLogin();
    void handle(Context context, String url, String appId);
    void setOnHandleSuccessListener(Router.RouteResultListener isSuccess);
}
