/*
 * Launches a WeChat mini program from the uni process and returns to the uni mini program
 * afterwards. handle stores the host activity and ids, then sends the launch request. The host
 * stays open until onRestart, which calls finish to reopen the uni mini program named by uniAppId
 * and close the host.
 */
package com.zalvarex.module.unimp.uniTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.base.library.application.MainApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.module.unimp.manage.MiniProgramManage;

import app.tour.AppEnvironment;

/**
 * 打开微信小程序，并拉起原来
 */
public class OpenWxMiniProgramTask implements IUniTask {


    Activity mContext;
    String wxMpId;
    String path;
    String appid;


    public void finish() {
        MiniProgramManage.getInstance().openMP(mContext, appid, null, null, null);
        mContext.finish();
    }

    @Override
    public void handle(Activity context, Bundle bundle) {
        mContext = context;
        wxMpId = bundle.getString("wxMpId");
        path = bundle.getString("path");
        appid = bundle.getString("uniAppId");
        openWxMiniProgram(wxMpId, path);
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

    /**
     * @description 跳起微信小程序
     */
    public boolean openWxMiniProgram(String wxMpId, String path) {
        IAppService appService = ServiceRouter.getInstance().getAppService();
        // This local appid is the host app's WeChat id and shadows the field holding the uni app
        // id.
        String appid = appService.getWxAppId();
        // registerApp runs before sendReq so the request goes out under that WeChat id.
        IWXAPI api = WXAPIFactory.createWXAPI(MainApplication.appContext, appid, true);
        api.registerApp(appid);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = path;
        // 原始 ID，在小程序助手查看
        req.userName = wxMpId;
        // Production environments open the released mini program; all others open the preview
        // build.
        if (AppEnvironment.isPro()) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }
        return api.sendReq(req);
    }
}
