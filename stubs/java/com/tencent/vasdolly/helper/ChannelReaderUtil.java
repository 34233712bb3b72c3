// Stand-in for Tencent VasDolly's channel reader (channel written into the APK signing block),
// which no registry here serves. This build is not packaged with a VasDolly channel.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {

    /** The channel stored in the installed APK, or null when the package carries none. */
    public static String getChannel(Context context) {
        return null;
    }
}
