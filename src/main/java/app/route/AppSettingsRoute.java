/*
 * Opens the system app-details settings screen for this application through a package: URI built
 * from the application id. It reports success only when some activity can handle that intent, and
 * it needs no login.
 */
package app.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.base.library.application.MainApplication;

/**
 * 应用设置（系统权限列表）
 */
public class AppSettingsRoute extends RouteHandler {
    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void handle(Context context, String url, String appId) {
        Uri uri = Uri.parse("package:" + MainApplication.getApplicationId());
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
        // resolveActivity returns null when no activity matches, so the route reports failure
        // instead of starting an intent nothing can receive.
        if(intent.resolveActivity(context.getPackageManager())!=null){
            context.startActivity(intent);
            notifyResult(true);
        }else {
            notifyResult(false);
        }
    }
}
