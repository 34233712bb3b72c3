/*
 * Opens a native page given either an Activity class or a route path, copying chosen query
 * parameters into a Bundle. Each key in paramKeys is copied when both the key and its value are
 * non-empty. A missing key is skipped, or ends the route with false when requireAllParams is set.
 * A class with no appId starts directly; a class with an appId starts inside the mini-program
 * task. The path form goes through RouteHelper.navigate with the appId added to the bundle. Every
 * constructor requires login until setLoginRequired changes it.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;

/**
 * 跳转主App原生页面
 */
public class NativePageRoute extends RouteHandler {
    public boolean loginRequired;
    public Class targetClass;
    public String routePath;
    public String[] paramKeys;
    /**
     * Stays false in the constructors that don't take it, so those routes skip missing parameters.
     */
    public boolean requireAllParams;

    public NativePageRoute(Class targetClass, String... paramKeys) {
        this.targetClass = targetClass;
        this.paramKeys = paramKeys;
        this.loginRequired = true;
    }

    public NativePageRoute(Class targetClass, boolean requireAllParams, String... paramKeys) {
        this.targetClass = targetClass;
        this.paramKeys = paramKeys;
        this.requireAllParams = requireAllParams;
        this.loginRequired = true;
    }

    public NativePageRoute(String routePath, String... paramKeys) {
        this.routePath = routePath;
        this.paramKeys = paramKeys;
        this.loginRequired = true;
    }

    /**
     * Returns the route itself so registration can chain it, as Router does for codes 16000 and
     * 17002.
     */
    public RouteAction setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
        return this;
    }

    @Override
    public boolean isLogin() {
        return loginRequired;
    }

    @Override
    public void handle(Context context, String url, String appId) {
        Uri intent = Uri.parse(url);
        Bundle bundle = new Bundle();
        // 针对paramKeys进行参数校验及提取
        if(paramKeys != null && paramKeys.length > 0){
            for (String key: paramKeys) {
                // For keys {"id"}, the URL ...?id=7 puts id=7 in the bundle; with id absent or
                // empty, the key is left out.
                if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(intent.getQueryParameter(key))){
                    bundle.putString(key, intent.getQueryParameter(key));
                    continue;
                }
                // Stops before any page starts, so a partial bundle is never used.
                if (requireAllParams) {
                    // 必须所有参数都存在,缺任意一个直接中断
                    notifyResult(false);
                    return;
                }
            }
        }
        // A class takes precedence; routePath is used only when no class is set.
        if (targetClass != null) {
            if (TextUtils.isEmpty(appId)) {
                RouteHelper.startActivity(context, targetClass, bundle);
            } else {
                Intent startIntent = new Intent(context, targetClass);
                startIntent.putExtras(bundle);
                ServiceRouter.getInstance().getUnimpService().startActivityForUniMPTask(appId, startIntent);
            }
        } else if (!TextUtils.isEmpty(routePath)) {
            // uniapp跳转主App页面使用
            if (!TextUtils.isEmpty(appId)) {
                // 使用占位符对appId进行一次Bundle数据传递
                bundle.putString("UNMP_APPID_KEY", appId);
            }
            RouteHelper.navigate(context, routePath, bundle);
        }
        // Reached after the page start was requested, whichever branch ran.
        notifyResult(true);
    }
}
