/*
 * Shares a link or an image to WeChat through the UMeng share SDK, then returns to the uni mini
 * program. handle reads the share fields from the Bundle and builds the media, and share picks the
 * platform and registers a listener. The listener's result, error and cancel outcomes, as well as
 * onRestart, call finish to reopen the mini program named by uniAppId and close the host activity.
 */
package com.zalvarex.module.unimp.uniTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.module.unimp.manage.MiniProgramManage;

import java.io.File;

public class ShareTask implements IUniTask {

    Activity mContext;
    int type;
    String appid;
    String title;
    String description;
    String url;
    String imagePath;

    public void finish() {
        MiniProgramManage.getInstance().openMP(mContext, appid, null, null, null);
        mContext.finish();
    }

    @Override
    public void handle(Activity context, Bundle bundle) {
        mContext = context;
        type = bundle.getInt("type");
        title = bundle.getString("title");
        description = bundle.getString("description");
        url = bundle.getString("url");
        imagePath = bundle.getString("imagePath");
        appid = bundle.getString("uniAppId");
        ShareAction shareAction = new ShareAction(context);
        // A non-empty url makes a web share; title and description are set only when they are
        // non-empty.
        if (!TextUtils.isEmpty(url)) {
            UMWeb umWeb = new UMWeb(url);
            if (!TextUtils.isEmpty(title)) {
                umWeb.setTitle(title);
            }
            if (!TextUtils.isEmpty(description)) {
                umWeb.setDescription(description);
            }
            if (!TextUtils.isEmpty(imagePath)) {
                umWeb.setThumb(new UMImage(context, new File(imagePath)));
            } else {
                IAppService appService = ServiceRouter.getInstance().getAppService();
                umWeb.setThumb(new UMImage(context, appService.getAppLogo()));
            }
            shareAction.withMedia(umWeb);

        } else if (TextUtils.isEmpty(url) && !TextUtils.isEmpty(imagePath)) {
            UMImage umImage = new UMImage(context, new File(imagePath));
            shareAction.withMedia(umImage);
        }
        share(type, shareAction);
    }

    private void share(int type, ShareAction shareAction) {
        // Only 1 (WeChat chat) and 2 (WeChat Moments) set a platform; e.g. type 0, which getInt
        // returns when the Bundle has no "type", falls through with none set.
        switch (type) {
            case 1: {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            }
            case 2: {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            }
        }
        // Result, error and cancel all return to the mini program, so the host does not stay open
        // after the share ends; onStart does nothing.
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ShareTask.this.finish();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ShareTask.this.finish();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ShareTask.this.finish();

            }
        });
        shareAction.share();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UniTaskUtils.forwardActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRestart() {
        finish();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
