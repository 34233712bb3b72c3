/*
 * Upgrades a mini program if needed and then opens it, reading the keys that
 * UnimpService.openAndUpgradeMP writes. handle reads appId, page and the JSON parameter map from
 * the Bundle, then asks the unimp service for an immediate upgrade. The callback either opens the
 * mini program or shows the failure message, and the host activity finishes in both cases.
 */
package com.zalvarex.module.unimp.uniTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.base.library.util.JsonUtils;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.common.routeService.IUnimpService;
import com.zalvarex.common.routeService.ServiceRouter;

import app.ui.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class UniOpenTask implements IUniTask {
    public String appId;

    @Override
    public void handle(Activity activity, Bundle bundle) {
        IUnimpService unimpService = ServiceRouter.getInstance().getUnimpService();
        appId = bundle.getString("appId");
        String page = bundle.getString("page");
        String parameterJson = bundle.getString("parameter");
        Map<String, String> parameter;
        // An empty or missing "parameter" leaves the map null, and openMP receives that null as
        // is.
        if (!TextUtils.isEmpty(parameterJson)) {
            parameter = (Map<String, String>) JsonUtils.getInstance().fromJson(parameterJson, new TypeToken<HashMap<String, String>>() {
            }.getType());
        } else {
            parameter = null;
        }
        unimpService.nowUpgradeMP(activity, appId, new ServiceRouter.ResultCallback() {
            @Override
            public void callback(int resultCode, String msg, Bundle data) {
                //表示未更新已经是最新的版本
                if (resultCode == ServiceRouter.navigationCount) {
                    unimpService.openMP(activity, appId, page, parameter);
                } else {
                    //更新失败提示操作
                    ToastUtils.showToastIfNotEmpty(activity, msg);
                }
                activity.finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UniTaskUtils.forwardActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // A back press closes the mini program for appId, which is still null if handle has not
        // run yet.
        ServiceRouter.getInstance().getUnimpService().closeMP(appId);
        return true;
    }

    @Override
    public void onRestart() {
        UniTaskUtils.forwardRestart(this);
    }
}
