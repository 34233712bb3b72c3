/*
 * Opens a scenic detail page through the travel service, passing scenicTag along with a bundle
 * whose id key depends on that tag. It requires login and reports success once the page is
 * requested.
 */
package app.route;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvarex.common.routeService.ServiceRouter;

/**
 * 景区详情
 */
public class ScenicDetailRoute extends RouteHandler {
    @Override
    public boolean isLogin() {
        return true;
    }
    @Override
    public void handle(Context context, String url, String appId) {
        Uri intent = Uri.parse(url);
        String cityId = intent.getQueryParameter("scenicId");
        String scenicTag = intent.getQueryParameter("scenicTag");
        String mType = intent.getQueryParameter("type");
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(appId)) {
            // 使用占位符对appId进行一次Bundle数据传递
            bundle.putString("UNMP_APPID_KEY", appId);
        }
        // 针对各模块对参数Id不统一的处理
        if("university".equals(scenicTag)){
            // University pages take the id under id; museum and any other tag, including none,
            // take it under scenicId.
            bundle.putString("id", cityId);
        }else if("museum".equals(scenicTag)){
            bundle.putString("scenicId", cityId);
        }else {
            bundle.putString("scenicId", cityId);
            // Only the fallback tags check type; for example, no scenicTag and type=4 gives
            // scenicId plus isOpenAct true.
            if(mType != null && "4".equals(mType)){
                bundle.putBoolean("isOpenAct", true);
            }
        }
        ServiceRouter.getInstance().getTravelService().goScenicDetailPageToBundle(context,scenicTag, bundle);
        notifyResult(true);
    }
}
