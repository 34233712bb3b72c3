/*
 * Hands the "msg" string from the Bundle to the app service's router. When routing calls back with
 * any code, it reopens the uni mini program and finishes the host activity; onRestart does the
 * same with the stored fields.
 */
package com.zalvarex.module.unimp.uniTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.module.unimp.manage.MiniProgramManage;

public class RouteHostTask implements IUniTask {

    Activity mContext;
    String appid;

    @Override
    public void handle(Activity context, Bundle bundle) {
        appid = bundle.getString("uniAppId");
        mContext = context;
        String msg = bundle.getString("msg");
        IAppService appService = ServiceRouter.getInstance().getAppService();
        appService.routeing(context, msg, new ServiceRouter.ResultCallback() {
            @Override
            public void callback(int resultCode, String msg, Bundle data) {
                // Uses the handle parameters rather than the fields, so it returns to the same
                // mini program whatever resultCode routing reports.
                MiniProgramManage.getInstance().openMP(context, appid, null, null, null);
                context.finish();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UniTaskUtils.forwardActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRestart() {
        // Relies on handle having stored mContext and appid.
        MiniProgramManage.getInstance().openMP(mContext, appid, null, null, null);
        mContext.finish();
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }
}
