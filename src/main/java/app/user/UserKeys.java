package app.user;

import com.zalvarex.common.routeService.RouteServiceUtil;

public abstract class UserKeys {

    public static String getUserKey() {
        // Returns null when not logged in. Otherwise it returns "user" followed by the user id.
        if (!RouteServiceUtil.isLogin2()) {
            return null;
        } else {
            return "user" + RouteServiceUtil.getUserId2();
        }
    }
}
