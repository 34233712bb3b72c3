/*
 * Reads the device's ANDROID_ID secure setting through the application's content resolver, and
 * returns null when that read throws SecurityException.
 */
package com.base.library.util;

import android.provider.Settings;

import com.base.library.application.MainApplication;

public abstract class DeviceIdUtil {

    public static String getAndroidId() {
        try {
            return Settings.Secure.getString(MainApplication.mainApplication.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (SecurityException e) {
            return null;
        }
    }
}
