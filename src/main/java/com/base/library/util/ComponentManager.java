/*
 * Holds two helpers built from a Context; init makes each one active with auto refresh on, and
 * release turns both off and drops them.
 */
package com.base.library.util;

import android.content.Context;

public class ComponentManager {
    public WakeLockManager firstHelper;
    public WifiLockManager secondHelper;

    public void init(Context context) {
        firstHelper = new WakeLockManager(context);
        firstHelper.setActive(true);
        firstHelper.setAutoRefresh(true);
        secondHelper = new WifiLockManager(context);
        secondHelper.setActive(true);
        secondHelper.setAutoRefresh(true);
    }

    public void release() {
        // Null checks let release run before init or more than once; each helper is switched off
        // before its reference is cleared.
        if (firstHelper != null) {
            firstHelper.setActive(false);
            firstHelper.setAutoRefresh(false);
            firstHelper = null;
        }
        if (secondHelper != null) {
            secondHelper.setActive(false);
            secondHelper.setAutoRefresh(false);
            secondHelper = null;
        }
    }
}
