/*
 * Receives the routing result for a tapped message. It hides the loading dialog on every callback
 * and shows a network-error toast only when requestCode equals ServiceRouter.defaultMode.
 */
package com.zalvarex.user.activity.message;

import android.os.Bundle;

import com.zalvarex.common.routeService.ServiceRouter;

// -------------------- 路由回调 --------------------

public class MessageListRouteCallback implements ServiceRouter.ResultCallback {
    private final MessageListActivity activity;
    
    public MessageListRouteCallback(MessageListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void callback(int requestCode, String jsonStr, Bundle bundle) {
        activity.hideDialog();
        if (requestCode == ServiceRouter.defaultMode) {
            activity.showToast("网络异常");
        }
    }
}
