// Stand-in for the DCloud uni-app SDK's page instance (no registry serves the SDK): what a native
// module sees of the mini program page that called it - the page's Context (an Activity).
package io.dcloud.feature.uniapp;

import android.content.Context;

public class AbsSDKInstance {
    private final Context context;

    public AbsSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
