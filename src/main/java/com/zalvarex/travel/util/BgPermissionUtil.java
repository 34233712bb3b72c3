package com.zalvarex.travel.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * 后台运行权限: whether the app may keep running with the screen off (auto-play, route
 * navigation). On Android this is the exemption from battery optimisation; where the system has
 * no such setting the app counts as allowed.
 */
public final class BgPermissionUtil {

    private BgPermissionUtil() {
    }

    public static boolean hasBgPermission(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager == null || powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static boolean isBgPermissionGranted(Context context) {
        return hasBgPermission(context);
    }

    /**
     * The page where the user allows background running: the battery-optimisation request for
     * this app, else the app's system settings page; null when neither can be opened.
     */
    public static Intent getSettingsIntent(Context context) {
        if (context == null) {
            return null;
        }
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent request = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri);
            if (request.resolveActivity(context.getPackageManager()) != null) {
                return request;
            }
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        if (details.resolveActivity(context.getPackageManager()) != null) {
            return details;
        }
        return null;
    }
}
