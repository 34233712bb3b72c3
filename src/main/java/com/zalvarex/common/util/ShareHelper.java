/*
 * Sends a share through ShareAction for one of three kinds of content chosen by ShareType, reading
 * the inputs from a Bundle under fixed keys. Web shares use url, title, description and a
 * thumbnail; image shares use url; text shares use message. The platform and listener pass
 * straight through, and a null type sends nothing.
 */
package com.zalvarex.common.util;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceRouter;

public abstract class ShareHelper {
    public enum ShareType {
        TYPE_WEB,
        TYPE_IMAGE,
        TYPE_MESSAGE
    }

    public static void share(Activity activity, ShareType type, SHARE_MEDIA share_media, Bundle bundle, UMShareListener shareListener) {
        if (ShareType.TYPE_WEB == type) {
            String url = bundle.getString("url");
            String title = bundle.getString("title");
            String thumb = bundle.getString("thumb");
            // Integer.MIN_VALUE marks an absent thumbId. The thumbnail comes from the thumb
            // string, then thumbId, then the app logo from IAppService, so a web share always
            // carries one.
            int thumbId = bundle.getInt("thumbId", Integer.MIN_VALUE);
            String description = bundle.getString("description");
            UMWeb web = new UMWeb(url);
            // An empty or missing title or description is left unset rather than set to an empty
            // value.
            if (!TextUtils.isEmpty(title))
                web.setTitle(title);
            if (!TextUtils.isEmpty(description))
                web.setDescription(description);
            if (!TextUtils.isEmpty(thumb)) {
                web.setThumb(new UMImage(activity, thumb));
            } else if (thumbId != Integer.MIN_VALUE) {
                web.setThumb(new UMImage(activity, thumbId));
            } else {
                IAppService appService = ServiceRouter.getInstance().getAppService();
                web.setThumb(new UMImage(activity, appService.getAppLogo()));
            }

            new ShareAction(activity)
                    .setPlatform(share_media).
                    withMedia(web).
                    setCallback(shareListener).
                    share();
        } else if (ShareType.TYPE_IMAGE == type) {
            // The url string goes to UMImage unchanged, with no null or empty check here.
            String url = bundle.getString("url");
            new ShareAction(activity)
                    .setPlatform(share_media)
                    .withMedia(new UMImage(activity, url))
                    .setCallback(shareListener).
                    share();
        } else if (ShareType.TYPE_MESSAGE == type) {
            // message is null when the key is absent and is passed to withText as it is.
            String message = bundle.getString("message");
            new ShareAction(activity)
                    .setPlatform(share_media)
                    .withText(message)
                    .setCallback(shareListener).
                    share();
        }
    }
}
