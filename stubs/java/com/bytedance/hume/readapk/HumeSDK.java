// Stand-in for ByteDance's HumeSDK (channel written into the APK signing block), which no
// registry here serves. This build is not packaged with a Hume channel, so there is none to read.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    /** The channel stored in the installed APK, or null when the package carries none. */
    public static String getChannel(Context context) {
        return null;
    }
}
