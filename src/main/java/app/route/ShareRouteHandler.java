/*
 * Shares content described by a route URI to WeChat through the Umeng share API, needing no login.
 * The shareType given at construction decides which Bundle fields are filled: web link fields, an
 * image URL, or a text message. The scene parameter picks chat or moments. The listener ignores
 * every share outcome.
 */
package app.route;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.ShareHelper;

public class ShareRouteHandler extends RouteHandler {
    /**
     * Fixed per instance, so each share kind needs its own handler.
     */
    public ShareHelper.ShareType shareType;

    public ShareRouteHandler(ShareHelper.ShareType shareType) {
        this.shareType = shareType;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void handle(Context context, String routeCode, String appId) {
        Uri uri = Uri.parse(routeCode);
        // Only "0" and "1" lead to a share; a missing or other scene still reaches
        // notifyResult(true) without sharing.
        String scene = uri.getQueryParameter("scene");
        Bundle shareInfo = new Bundle();
        if (shareType == ShareHelper.ShareType.TYPE_WEB) {
            String imageUrl = uri.getQueryParameter("imageUrl");
            String shareUrl = uri.getQueryParameter("shareUrl");
            String title = uri.getQueryParameter("title");
            String desc = uri.getQueryParameter("description");
            // Query names are mapped to different Bundle keys: shareUrl goes to url and imageUrl
            // to thumb.
            shareInfo.putString("url", shareUrl);
            shareInfo.putString("thumb", imageUrl);
            shareInfo.putString("title", title);
            shareInfo.putString("description", desc);
            // The app logo resource id is always included alongside the thumb URL.
            shareInfo.putInt("thumbId", ServiceHelper.getAppLogo());
        } else if (shareType == ShareHelper.ShareType.TYPE_IMAGE) {
            String imageUrl = uri.getQueryParameter("imageUrl");
            shareInfo.putString("url", imageUrl);
        } else if (shareType == ShareHelper.ShareType.TYPE_MESSAGE) {
            shareInfo.putString("message", uri.getQueryParameter("message"));
        } else {
            // Any other share type returns without calling notifyResult, so no result is reported.
            return;
        }
        // Each callback is empty, so success, failure and cancel look the same to this handler.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
        if (scene != null && "0".equals(scene)) {
            // The context must be an Activity, or the cast throws ClassCastException.
            ShareHelper.share((Activity) context, shareType, SHARE_MEDIA.WEIXIN, shareInfo, listener);
        } else if (scene != null && "1".equals(scene)) {
            ShareHelper.share((Activity) context, shareType, SHARE_MEDIA.WEIXIN_CIRCLE, shareInfo, listener);
        }
        notifyResult(true);
    }
}
