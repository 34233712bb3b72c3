/*
 * Opens the phone dialer with the number from the phone query parameter. An Activity caller with
 * no appId starts it directly; otherwise the intent goes through startActivityForUniMPTask on the
 * unimp service.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zalvarex.common.routeService.ServiceRouter;

/**
 * 拨打电话
 */
public class DialPhoneRoute extends RouteHandler {

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void handle(Context context, String url, String appId) {
        String phone = Uri.parse(url).getQueryParameter("phone");

        // A missing phone parameter is concatenated as is, giving the text tel:null.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // With an empty appId but a non-Activity context, the else branch runs and passes the
        // empty appId on.
        if (TextUtils.isEmpty(appId) && context instanceof Activity) {
            ((Activity) context).startActivity(intent);
        } else {
            ServiceRouter.getInstance().getUnimpService().startActivityForUniMPTask(appId, intent);
        }
    }
}
