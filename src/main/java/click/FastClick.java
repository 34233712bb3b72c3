package click;

import android.os.SystemClock;

/** Guards against double taps: a click within 500 ms of the previous accepted one is "fast". */
public class FastClick {
    private static final long MIN_INTERVAL_MS = 500L;
    private static long lastClickTime;

    /** True when this click follows the last accepted click too closely and should be ignored. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
