package auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.base.library.util.SharedPrefsHelper;
import com.google.gson.Gson;
import com.zalvarex.user.activity.LoginActivity;
import com.zalvarex.user.bean.UserInfo;

/**
 * The logged-in user. The user is kept in memory and, after saveUser(), in shared preferences
 * (SP_USER_INFO, as JSON), so a login survives app restarts. Logged in means a user with a token.
 */
public class UserSession {
    public static final String SP_USER_INFO = "SP_USER_INFO";
    private static final Gson GSON = new Gson();

    private static UserInfo currentUser;
    private static boolean loaded;

    /** The current user, or null when nobody is logged in. */
    public static synchronized UserInfo getCurrentUser() {
        if (!loaded) {
            loaded = true;
            String json = SharedPrefsHelper.getInstance().getString(SP_USER_INFO, null);
            if (!TextUtils.isEmpty(json)) {
                try {
                    currentUser = GSON.fromJson(json, UserInfo.class);
                } catch (RuntimeException e) {
                    currentUser = null;
                }
            }
        }
        return currentUser;
    }

    /** Same as getCurrentUser(). */
    public static UserInfo getUserInfo() {
        return getCurrentUser();
    }

    /** Replaces the user in memory; call saveUser() to keep it. */
    public static synchronized void setCurrentUser(UserInfo userInfo) {
        loaded = true;
        currentUser = userInfo;
    }

    /** Stores the current user (or removes the stored one when there is none). */
    public static synchronized void saveUser() {
        UserInfo user = getCurrentUser();
        SharedPrefsHelper.getInstance().putString(SP_USER_INFO, user == null ? null : GSON.toJson(user)).apply();
    }

    public static boolean isLoggedIn() {
        UserInfo user = getCurrentUser();
        return user != null && !TextUtils.isEmpty(user.token);
    }

    /** Forgets the user in memory and in storage. */
    public static synchronized void logout() {
        loaded = true;
        currentUser = null;
        SharedPrefsHelper.getInstance().putString(SP_USER_INFO, null).apply();
    }

    /**
     * Opens the login page when nobody is logged in.
     *
     * @return true when the login page was opened (the caller should stop), false when a user is
     * logged in
     */
    public static boolean startLogin(Context context) {
        return ensureLogin(context, null);
    }

    /** Like startLogin; loginSource (may be null) tells the login page where the request came from. */
    public static boolean ensureLogin(Context context, String loginSource) {
        if (isLoggedIn()) {
            return false;
        }
        openLogin(context, loginSource);
        return true;
    }

    /** Logs out and opens the login page. */
    public static void startLoginFlow(Context context, String loginSource) {
        logout();
        openLogin(context, loginSource);
    }

    private static void openLogin(Context context, String loginSource) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (loginSource != null) {
            intent.putExtra("loginSource", loginSource);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
