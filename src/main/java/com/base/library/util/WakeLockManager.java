package com.base.library.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the CPU awake (partial wake lock) while it is both active and set to stay awake. Needs the
 * WAKE_LOCK permission; without a PowerManager it does nothing.
 */
public class WakeLockManager {

    private static final String TAG = "xiyoutu:WakeLockManager";

    private final PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private boolean active;
    private boolean stayAwake;

    public WakeLockManager(Context context) {
        powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    public void setActive(boolean active) {
        if (active && wakeLock == null && powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            wakeLock.setReferenceCounted(false);
        }
        this.active = active;
        update();
    }

    public void setAutoRefresh(boolean stayAwake) {
        this.stayAwake = stayAwake;
        update();
    }

    @SuppressLint("WakelockTimeout")
    private void update() {
        if (wakeLock == null) {
            return;
        }
        if (active && stayAwake) {
            wakeLock.acquire();
        } else if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
