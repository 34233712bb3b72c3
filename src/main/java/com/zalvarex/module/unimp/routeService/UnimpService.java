/*
 * Exposes the mini-program features as an ARouter service at /UniMP/UnimpService, mostly by
 * forwarding each call to the MiniProgramManage singleton. The varargs overloads turn alternating
 * key/value strings into a map and fall through to the map overloads. openMPForResult adapts the
 * manager's map result into a Bundle for a ServiceRouter.ResultCallback. nowUpgradeMP turns
 * upgrade-task progress into callback codes, and openAndUpgradeMP packs a Bundle naming
 * UniOpenTask and navigates to /UniMP/LoadingActivity.
 */
package com.zalvarex.module.unimp.routeService;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.util.JsonUtils;
import com.zalvarex.common.routeService.IUnimpService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.routeService.ServiceRouter.ResultCallback;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.module.unimp.bean.MPVersion;
import com.zalvarex.module.unimp.config.MPConfig;
import com.zalvarex.module.unimp.manage.MiniProgramManage;
import com.zalvarex.module.unimp.manage.UniMPUpgradeTask;
import com.zalvarex.module.unimp.uniTask.UniOpenTask;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Route(path = "/UniMP/UnimpService")
public class UnimpService implements IUnimpService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void openMP(Context activity, String appid, String nextPage) {
        // Passes an empty map rather than null, so the manager receives a parameter map from this
        // overload.
        openMP(activity, appid, nextPage, new HashMap<>());
    }

    /**
     * @param data 键值对交替排列
     */
    @Override
    public void openMP(Context activity, String appid, String nextPage, String... data) throws Exception {
        // An odd count means a key without a value; for example ("a","1","b") throws, while
        // ("a","1","b","2") becomes {a=1, b=2}.
        if (data.length % 2 != 0) {
            throw new Exception("data数据数量不匹配");
        }
        Map<String, String> datas = new HashMap<>();
        for (int position = 0; position < data.length; position += 2) {
            // Even indexes are keys and the next index is the value; a repeated key keeps its last
            // value.
            datas.put(data[position], data[position + 1]);
        }
        openMP(activity, appid, nextPage, datas);
    }

    @Override
    public void openMP(Context activity, String appid, String nextPage, Map<String, String> parameter) {

        // A null listener opens the mini program without delivering a result back.
        MiniProgramManage.getInstance().openMP(activity, appid, nextPage, parameter, null);
    }

    /**
     * @param parameter 键值对交替排列
     */
    @Override
    public void openMPForResult(Context activity, String appid, String nextPage, ResultCallback resultCallback, String... parameter) throws Exception {
        // Same pairing rule as the varargs openMP: an odd length throws before anything is opened.
        if (parameter.length % 2 != 0) {
            throw new Exception("data数据数量不匹配");
        }
        Map<String, String> datas = new HashMap<>();
        for (int position = 0; position < parameter.length; position += 2) {
            datas.put(parameter[position], parameter[position + 1]);
        }
        openMPForResult(activity, appid, nextPage, datas, resultCallback);
    }

    @Override
    public void openMPForResult(Context activity, String appid, String path, Map<String, String> parameter, ResultCallback resultCallback) {
        MiniProgramManage.getInstance().openMP(activity, appid, path, parameter, new MiniProgramManage.OnResultListener() {
            @Override
            public void onResult(int resultCode, Map<String, String> result) {
                if (resultCallback != null) {
                    Bundle bundle = new Bundle();
                    // Copies every result entry as a string extra so the caller receives a Bundle;
                    // msg is always null on this path.
                    for (String key : result.keySet()) {
                        bundle.putString(key, result.get(key));
                    }
                    resultCallback.callback(resultCode, null, bundle);
                }
            }
        });
    }

    /**
     * 发送消息给小程序接口
     */
    @Override
    public void sendToMp(String appId, String event, JSONObject param) {
        MiniProgramManage.getInstance().sendToMp(appId, event, param);
    }

    /**
     * @description 开启一个uniMPActivity的TASK
     */
    @Override
    public void startActivityForUniMPTask(String appid, Intent intent) {
        MiniProgramManage.getInstance().startActivityForUniMPTask(appid, intent);
    }

    /**
     * @return java.lang.String[]
     * @description 获取所有激活进程的appid
     */
    @Override
    public String[] getActiveAppIds() {
        return MiniProgramManage.getInstance().getActiveAppIds();
    }

    /**
     * 初始化uniSdk
     */
    @Override
    public void initUniSdk(Context context) {
        MiniProgramManage.getInstance().initUniSdk(context);
    }

    /**
     * 退出所有的小程序
     */
    @Override
    public void closeMPAll() {
        MiniProgramManage.getInstance().closeMPAll();
    }

    /**
     * 是否是uni进程
     */
    @Override
    public boolean isUniProcess(Context context) {
        return MiniProgramManage.getInstance().isUniProcess(context);
    }

    /**
     * 关闭某个小程序
     */
    @Override
    public void closeMP(String appId) {
        MiniProgramManage.getInstance().closeMP(appId);
    }

    /**
     * 删除所有的小程序
     */
    @Override
    public void deleteAllMP(Context activity, ResultCallback resultCallback) {
        MiniProgramManage.getInstance().deleteAllMP(activity, resultCallback);
    }

    /**
     * 删除指定的小程序
     */
    @Override
    public void deleteMP(Context activity, String appId, ResultCallback resultCallback) {
        MiniProgramManage.getInstance().deleteMP(appId, resultCallback);
    }

    /**
     * 立即对某个小程序更新
     */
    @Override
    public void nowUpgradeMP(Context activity, String appId, ResultCallback resultCallback) {
        // Maps upgrade progress to callback codes: ServiceRouter.navigationCount means the mini
        // program can be opened, 1 means no version exists locally or in the manager, and 3 means
        // the task failed or was stopped.
        MiniProgramManage.getInstance().nowUpgradeMP(appId, new UniMPUpgradeTask.UpgradeObserver() {
            @Override
            public void onUpdate(UniMPUpgradeTask task) {
                if (task == null) {
                    // A null task with both versions at -1 means nothing was downloaded and no
                    // local copy exists; if either version is known, the existing copy is reported
                    // as openable.
                    if (MPConfig.getMPLocalVersion(appId) == -1 && MiniProgramManage.getInstance().getMPVersion(appId) == -1) {
                        //说明未更新且本地也没有
                        resultCallback.callback(1, "打开页面失败", null);
                    } else {
                        resultCallback.callback(ServiceRouter.navigationCount, null, null);
                    }
                    return;
                }
                if (task.status == 200) {
                    resultCallback.callback(ServiceRouter.navigationCount, null, null);
                    // Unregistering after a final status keeps this observer from calling back
                    // again on later task updates.
                    task.unregisterObserver(this);
                } else if (task.isError() || task.status == UniMPUpgradeTask.STATUS_STOP) {
                    resultCallback.callback(3, task.message, null);
                    task.unregisterObserver(this);
                } else if (task.status == 3) {
                    // Status 3 unregisters without calling back, so the caller receives nothing
                    // for this case.
                    task.unregisterObserver(this);
                }
            }
        });
    }

    /**
     * 是否需要登录后打开小程序
     */
    @Override
    public boolean isnNeedLoginOpen(String needVersion) {
        MPVersion mpVersion = MPConfig.getMPVersion(needVersion);
        if (mpVersion == null) {
            // With no MPVersion found for needVersion, login is required by default.
            return true;
        } else {
            return mpVersion.isLogin;
        }
    }

    /**
     * 停止升级
     */
    @Override
    public void stopUpgrade(Context activity, String appId) {
        //目前不支持
    }

    @Override
    public void openAndUpgradeMP(Context activity, String appId, String nextPage, Map<String, String> parameter, String uniAppId) {
        // The keys appId, page and parameter are the ones UniOpenTask.handle reads back.
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        bundle.putString("task", UniOpenTask.class.getName());
        if (!TextUtils.isEmpty(nextPage)) {
            bundle.putString("page", nextPage);
        }
        if (parameter != null && parameter.size() != 0) {
            // The map is serialised to JSON so it fits in a Bundle string; UniOpenTask parses it
            // back into a HashMap<String,String>.
            bundle.putString("parameter", JsonUtils.getInstance().toJson(parameter));
        }
        // Both branches navigate to the same route; only a non-empty uniAppId adds the
        // UNMP_APPID_KEY extra.
        if (TextUtils.isEmpty(uniAppId)) {
            RouteHelper.navigate(activity, "/UniMP/LoadingActivity", bundle);
        } else {
            bundle.putString("UNMP_APPID_KEY", uniAppId);
            RouteHelper.navigate(activity, "/UniMP/LoadingActivity", bundle);
        }

    }

}
