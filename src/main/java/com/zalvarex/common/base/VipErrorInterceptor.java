/*
 * On code 10120020, opens the VIP dialog route from the top activity and passes the code as
 * errorCode. It does so only when a top activity exists and the dialog activity is not found by
 * its class name. It returns false on every path.
 */
package com.zalvarex.common.base;

import android.app.Activity;

import com.base.library.application.MainApplication;
import com.zalvarex.common.util.RouteHelper;

import app.network.observer.ErrorInterceptor;

public class VipErrorInterceptor  implements ErrorInterceptor {
    @Override
    public boolean onIntercept(int code, String message) {
        if (code == 10120020) {
            Activity activity = MainApplication.mainApplication.getTopActivity();

            if (activity==null) {
                return false;
            }

            Activity dialog_activity =
                    MainApplication.mainApplication.getActivity("com.zalvarex.user.activity.ButVipDialogActivity");
            // Navigating only when this lookup finds nothing stops a second dialog from being
            // opened while one is found.
            if (dialog_activity == null){
                RouteHelper.navigate(activity, "/user/ButVipDialogActivity", "errorCode", code);
                return false;
            }
        }
        return false;
    }
}
