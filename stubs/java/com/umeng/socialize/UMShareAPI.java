// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): the per-activity
// share handle; release() forgets callbacks of shares still waiting for their result.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void release() {
        ShareAction.releasePending();
    }
}
