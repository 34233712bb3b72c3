package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.library.util.SharedPrefsHelper;

import java.util.function.BooleanSupplier;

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
        return server;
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
