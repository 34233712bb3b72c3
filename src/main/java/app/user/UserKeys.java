/*
 * Builds a per-user key, "user" followed by the logged-in user's id, or null when nobody is logged
 * in.
 */
package app.user;

import com.zalvarex.common.routeService.ServiceHelper;

public abstract class UserKeys {

    public static String getUserKey() {
        if (!ServiceHelper.isLogin2()) {
            return null;
        } else {
            return "user" + ServiceHelper.getUserId2();
        }
    }
}
