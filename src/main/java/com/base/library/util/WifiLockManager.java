/*
 * setActive and setAutoRefresh each record their flag and then call update, which holds the lock
 * only while both flags are true and releases it otherwise. The lock is made on the first
 * setActive(true).
 */
package com.base.library.util;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Keeps Wi-Fi awake while it is both active and set to stay awake. Needs the WAKE_LOCK
 * permission; without a WifiManager it does nothing.
 */
public class WifiLockManager {

    private static final String TAG = "xiyoutu:WifiLockManager";

    private final WifiManager wifiManager;
    private WifiManager.WifiLock wifiLock;
    private boolean active;
    private boolean stayAwake;

    public WifiLockManager(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public void setActive(boolean active) {
        if (active && wifiLock == null && wifiManager != null) {
            // Not reference-counted, so the acquire repeated on every update counts once and a
            // single release frees it.
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, TAG);
            wifiLock.setReferenceCounted(false);
        }
        this.active = active;
        update();
    }

    public void setAutoRefresh(boolean stayAwake) {
        this.stayAwake = stayAwake;
        update();
    }

    private void update() {
        // Before the first setActive(true) there is no lock, so setAutoRefresh only records its
        // flag until then.
        if (wifiLock == null) {
            return;
        }
        if (active && stayAwake) {
            wifiLock.acquire();
        } else if (wifiLock.isHeld()) {
            wifiLock.release();
        }
    }
}
