// Stand-in for the MSA OAID SDK (com.bun.miitmdid, handed out as a local aar, not served by any
// registry). There is no device id service here, so every request is answered at once as not
// supported, with no supplier; callers then go on without an OAID.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static void InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
    }
}
