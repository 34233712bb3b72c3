package auth;

import android.content.Context;

/**
 * One-key (carrier number) login. The carrier's sign-in SDK is not available in this build, so
 * this helper is a plain stand-in: it only records that it was set up, one-key login is not
 * offered, and the app signs in through the SMS login page (UserSession.ensureLogin). A carrier
 * token obtained elsewhere is sent with LoginVM.loginWithToken.
 */
public class OneKeyLoginHelper {
    public static OneKeyLoginHelper instance;

    public Context context;

    private OneKeyLoginHelper() {
    }

    public static synchronized OneKeyLoginHelper getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginHelper();
        }
        return instance;
    }

    public void initAuthHelper(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
