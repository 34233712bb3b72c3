/*
 * On a 401 code while a user is logged in, clears the login, shows a toast on the top activity,
 * and routes the first tracked activity to the main activity route. It returns false on every
 * path.
 */
package com.zalvarex.common.base;

import android.app.Activity;

import com.base.library.application.MainApplication;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;

import java.util.List;

import app.network.observer.ErrorInterceptor;
import app.ui.ToastUtils;

/**
 * 登录过期拦截器
 */
public class LoginExpiredInterceptor implements ErrorInterceptor {
    @Override
    public boolean onIntercept(int code, String message) {
        // A 401 that arrives while isLogin reports false is ignored, so no toast or navigation
        // happens.
        if (code == 401 && ServiceRouter.getInstance().getUserService().isLogin()) {
            ServiceRouter.getInstance().getUserService().clearLogin();
            ToastUtils.showToastOnTopActivity("登录失效,请重新登录");
            List activities = MainApplication.mainApplication.getActivitys();
            Activity activity = (Activity) activities.get(0);
            if (activity != null) {
                RouteHelper.navigate(activity, "/app/MainActivity");
            }
        }
        return false;
    }
}
