/*
 * Writes to Android Logcat at debug, info or error level, under a fixed default tag or a
 * caller-supplied one. All output is gated by the static debugEnabled flag, which is false until
 * setDebugEnabled(true) is called. A null tag or message is dropped silently.
 */
package com.base.library.util;

import android.util.Log;

import com.base.library.application.MainApplication;

public abstract class LogUtils {
    /**
     * Computed once when the class first loads, from the application's external cache directory.
     */
    public static final String logDirectory = MainApplication.getDefaultExternalCacheDir() + "/log/";
    private static final String tag = "DemoApp_LOG";
    /**
     * Because this starts false, FileDownloader's error messages are also hidden until logging is
     * enabled.
     */
    public static boolean debugEnabled = false;

    /**
     * 记录日志开关
     */
    public static void setDebugEnabled(boolean debugEnabled) {
        LogUtils.debugEnabled = debugEnabled;
    }

    public static void debug(String message) {
        debugWithTag(tag, message);
    }

    public static void debugWithTag(String tag, String message) {
        if (tag != null && message != null && debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void info(String message) {
        infoWithTag(tag, message);
    }

    public static void infoWithTag(String tag, String message) {
        if (tag != null && message != null && debugEnabled) {
            Log.i(tag, message);
        }

    }

    public static void error(String message) {
        errorWithTag(tag, message);
    }

    public static void errorWithTag(String tag, String message) {
        if (tag != null && message != null && debugEnabled) {
            Log.e(tag, message);
        }
    }
}
