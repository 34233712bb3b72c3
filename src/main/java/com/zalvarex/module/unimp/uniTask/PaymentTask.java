/*
 * Runs a payment from the uni process. handle saves the order fields and opens /payment/Cashier
 * for a result with request code 1, passing the whole incoming Bundle on. On RESULT_OK it reopens
 * the mini program and routes to the payment result page, finishing the host when routing calls
 * back. Any other result, or a restart, reopens the mini program and finishes at once.
 */
package com.zalvarex.module.unimp.uniTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.base.library.application.MainApplication;
import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.module.unimp.manage.MiniProgramManage;

public class PaymentTask implements IUniTask {
    Activity mContext;
    String orderNo;
    String prePayId;
    String amount;
    String bizCode;
    String appid;

    public void finish() {
        MiniProgramManage.getInstance().openMP(mContext, appid, null, null, null);
        mContext.finish();
    }

    @Override
    public void handle(Activity context, Bundle bundle) {
        mContext = context;
        orderNo = bundle.getString("orderNo");
        prePayId = bundle.getString("prePayId");
        amount = bundle.getString("amount");
        bizCode = bundle.getString("payScene");
        appid = bundle.getString("uniAppId");
        //打开收银台
        RouteHelper.navigateForResult(context, "/payment/Cashier", bundle, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        UniTaskUtils.forwardActivityResult(this, requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            MiniProgramManage.getInstance().openMP(mContext, appid, null, null, null);
            //跳转异步返回的界面
            IAppService appService = ServiceRouter.getInstance().getAppService();
            String url = appService.createPageUrl("1002");
            // Parameters are appended with '&' and no '?' is added here; e.g. orderNo A, prePayId
            // B and uniAppId C append "&orderNo=A&prePayId=B&uniAppId=C" to whatever createPageUrl
            // returned.
            url += "&orderNo=" + orderNo + "&prePayId=" + prePayId + "&uniAppId=" + appid;
            // Routes from the application's last activity rather than from mContext.
            appService.routeing(MainApplication.mainApplication.getLastActivity(), url, appid, new ServiceRouter.ResultCallback() {
                @Override
                public void callback(int resultCode, String msg, Bundle data) {
                    mContext.finish();
                }
            });
        } else {
            finish();
        }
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
