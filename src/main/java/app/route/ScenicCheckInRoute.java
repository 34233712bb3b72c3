/*
 * Posts a check-in event on the LiveDataBus with the scenic, activity and point ids from the URL,
 * and requires login.
 */
package app.route;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.base.library.util.LiveDataBus;

/**
 * 活动增加打卡
 */
public class ScenicCheckInRoute extends RouteHandler {
    @Override
    public boolean isLogin() {
        return true;
    }
    @Override
    public void handle(Context context, String url, String appId) {
        Uri intent = Uri.parse(url);
        String cityId = intent.getQueryParameter("appScenicId");
        String actId = intent.getQueryParameter("activityId");
        String pointId = intent.getQueryParameter("pointId");
        Bundle bundle = new Bundle();
        // The parameter read is appScenicId but the key written is scenicId; missing parameters
        // are stored as null.
        bundle.putString("scenicId", cityId);
        bundle.putString("activityId", actId);
        bundle.putString("pointId", pointId);
        LiveDataBus.getInstance().post("BUS_KEY_SCENIC_ACTIVITY_CHECK_IN", bundle);
    }
}
