/*
 * Sends a notify_pay event carrying isPay true to the mini-program whose id comes from the
 * uniAppId parameter. It requires login and reports success even when building the JSON fails.
 */
package app.route;

import android.content.Context;
import android.net.Uri;

import com.zalvarex.common.routeService.ServiceRouter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果通知
 */
public class PayNotifyRoute extends RouteHandler {
    @Override
    public boolean isLogin() {
        return true;
    }

    @Override
    public void handle(Context context, String url, String appId) {
        try {
            Uri intent = Uri.parse(url);
            // The value read here is the target mini-program id, not a payment flag.
            String isPayStr = intent.getQueryParameter("uniAppId");
            JSONObject data = new JSONObject();
            data.put("isPay", true);
            ServiceRouter.getInstance().getUnimpService().sendToMp(isPayStr, "notify_pay", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notifyResult(true);
    }
}
