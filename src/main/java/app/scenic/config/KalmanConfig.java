/*
 * Reads a Kalman switch from MMKV storage, defaulting to enabled when no value is stored.
 */
package app.scenic.config;

import com.base.library.util.MmkvStore;

public abstract class KalmanConfig {

    public static Boolean isKalmanEnabled() {

        Boolean aBoolean = MmkvStore.getInstance().getBoolean("MMKV_KV_TEST_ID", "KV_TEST_KALMAN_ENABLE", true);

        return aBoolean;
    }
}
