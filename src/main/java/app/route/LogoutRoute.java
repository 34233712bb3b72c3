/*
 * Starts the login flow with a null second argument and then reports success; the route itself
 * needs no login.
 */
package app.route;

import android.content.Context;

import auth.UserSession;

/**
 * 用户退出登录
 */
public class LogoutRoute extends RouteHandler {
    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void handle(Context context, String url, String appId) {
        UserSession.startLoginFlow(context, null);

        notifyResult(true);
    }
}
