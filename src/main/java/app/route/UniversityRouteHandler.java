/*
 * Opens a university content page from a route URI, after login. It copies universityId and
 * typeName into a Bundle, parses the numeric type, and adds the mini-program app id when present.
 * Type 1 opens the celebrity page and any other number opens the single copywriting page.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.travel.activity.CelebrityActivity;
import com.zalvarex.travel.activity.SingleCopywritingActivity;

public class UniversityRouteHandler extends RouteHandler {
    @Override
    public boolean isLogin() {
        return true;
    }

    @Override
    public void handle(Context context, String routeCode, String appId) {
        Uri uri = Uri.parse(routeCode);
        Bundle b = new Bundle();
        String universityId = uri.getQueryParameter("universityId");
        String typeStr = uri.getQueryParameter("type");
        String typeName = uri.getQueryParameter("typeName");
        b.putString("universityId", universityId);
        b.putString("typeName", typeName);
        int type;
        // A missing or non-numeric type makes parseInt throw. That reports failure and starts no
        // activity.
        try {
            type = Integer.parseInt(typeStr);
            b.putInt("type", type);
        } catch (Exception ex) {
            notifyResult(false);
            return;
        }
        // The app id is passed only when non-empty, so the target screens see it just for launches
        // from a mini program.
        if (!TextUtils.isEmpty(appId)) {
            b.putString("UNMP_APPID_KEY", appId);
        }
        // For example, type=1 opens CelebrityActivity, while type=2 or type=0 both open
        // SingleCopywritingActivity.
        if (type == 1) {
            RouteHelper.startActivity(((Activity) context), CelebrityActivity.class, b); // 名人介绍
        } else {
            RouteHelper.startActivity(((Activity) context), SingleCopywritingActivity.class, b);
        }
        notifyResult(true);
    }
}
