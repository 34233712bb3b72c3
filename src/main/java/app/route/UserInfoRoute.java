/*
 * Sends the logged-in user's id, IM token, name, token, phone and avatar URL as a user_info_event
 * to the mini-program named by uniAppId. It requires login and reports success even when nothing
 * is sent or JSON building fails.
 */
package app.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.zalvarex.common.routeService.IUserService;
import com.zalvarex.common.routeService.ServiceRouter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取登录用户信息
 */
public class UserInfoRoute extends RouteHandler {
    @Override
    public boolean isLogin() {
        return true;
    }

    @Override
    public void handle(Context context, String url, String appId) {
        try {
            Uri intent = Uri.parse(url);
            IUserService userService = ServiceRouter.getInstance().getUserService();
            String uniAppId = intent.getQueryParameter("uniAppId");
            JSONObject data = new JSONObject();
            data.put("userId", userService.getUserId());
            data.put("imToken", userService.getUserImToken());
            data.put("userName", userService.getUserName());
            data.put("userToken", userService.getUserToken());
            data.put("userPhone", userService.getUserPhone());
            data.put("userHead", userService.getUserHeadImageUrl());
            // Sends only when uniAppId is given and the caller is either not a mini-program or
            // that same one. With appId A, uniAppId A sends and uniAppId B does not; an empty
            // appId sends to any uniAppId.
            if (uniAppId != null && (TextUtils.isEmpty(appId) || uniAppId.equals(appId))) {
                ServiceRouter.getInstance().getUnimpService().sendToMp(uniAppId, "user_info_event", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        notifyResult(true);
    }
}
