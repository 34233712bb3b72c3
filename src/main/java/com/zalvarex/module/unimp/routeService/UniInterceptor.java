/*
 * Intercepts ARouter navigations. When the postcard's extras carry a non-empty
 * JUMP_UNMP_APPID_KEY, it launches the resolved destination through
 * UnimpService.startActivityForUniMPTask and stops ARouter's own start. Otherwise the navigation
 * continues unchanged.
 */
package com.zalvarex.module.unimp.routeService;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import com.alibaba.android.arouter.core.LogisticsCenter;

@Interceptor(priority = 10, name = "")
public class UniInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback interceptorCallback) {
        Log.i("UniInterceptor", "进入UniInterceptor");
        BaseBundle extras = postcard.getExtras();
        if (extras != null) {
            String appid = extras.getString("JUMP_UNMP_APPID_KEY");
            if (!TextUtils.isEmpty(appid)) {
                Log.i("UniInterceptor", "appid=" + appid);
                UnimpService unimpService = new UnimpService();
                // Resolves the route so getDestination returns the target class; without it the
                // explicit Intent below would have no component.
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(postcard.getContext(), postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                unimpService.startActivityForUniMPTask(appid, intent);
                // Interrupting with a null exception tells ARouter not to start the activity
                // itself, so the destination is opened only through the uni task.
                interceptorCallback.onInterrupt(null);
                return;
            } else {
                Log.i("UniInterceptor", "");
            }
        }
        Log.i("UniInterceptor", "执行默认跳转");
        interceptorCallback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {

    }
}
