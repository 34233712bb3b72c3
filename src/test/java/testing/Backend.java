package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import auth.UserSession;

import com.base.library.util.SharedPrefsHelper;
import com.zalvarex.user.bean.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.ApiService;
import net.ellazo.NetworkClient;
import stubs.server.BackendServer;

/** Starts the backend replacement and points the app at it through its own custom-host setting. */
public final class Backend {
    private Backend() {
    }

    public static BackendServer start() throws Exception {
        BackendServer server = BackendServer.start(0);
        SharedPrefsHelper.instance = null;
        SharedPrefsHelper.getInstance().putInt("SP_NET_TYPE", 3).putString("SP_NET_HOST", server.baseUrl()).apply();
        NetworkClient.clearCache();
        UserSession.logout();
        return server;
    }

    /** Logs in with an SMS code, as LoginVM does, and keeps the user as the app does. */
    public static UserInfo login(BackendServer server, String phone) {
        Map<String, String> send = new HashMap<>();
        send.put("mobile", phone);
        send.put("bizCode", "login");
        NetworkClient.getService(ApiService.class).sendLoginCode(send).blockingFirst();
        Map<String, String> login = new HashMap<>();
        login.put("loginAccount", phone);
        login.put("smsCaptcha", server.lastSmsCode(phone));
        UserInfo user = NetworkClient.getService(ApiService.class).smsLogin(login).blockingFirst().getData();
        UserSession.setCurrentUser(user);
        UserSession.saveUser();
        return user;
    }

    /** Runs the main looper until the condition holds (at most about ten seconds). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
