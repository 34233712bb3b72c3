// Stand-in for Huawei's secure log helper (com.huawei.secure.android.common.util.LogsUtil,
// Huawei's repository only): writes to Android's log.
package com.huawei.secure.android.common.util;

import android.util.Log;

public class LogsUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg == null ? "" : msg);
    }
}
