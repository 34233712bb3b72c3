/*
 * Declares the mini-program service: SDK setup, process checks, opening programs by appid and path
 * with optional params or callback ids, results through ServiceRouter.ResultCallback, messaging,
 * closing, upgrading and deleting. The openMP varargs overloads are declared to throw Exception,
 * so callers must handle it.
 */
package com.zalvarex.common.routeService;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

import org.json.JSONObject;

public interface IUnimpService extends IService {

    boolean isnNeedLoginOpen(String appid);

    boolean isUniProcess(Context context);

    //作用：初始化UNIsdk
    void initUniSdk(Context context);

    void openMP(Context context, String appid, String path);

    void openMP(Context context, String appid, String path, Map<String, String> params);

    /**
     * callbackId is varargs, so calls may pass none, one or several ids.
     */
    void openMP(Context context, String appid, String path, String... callbackId) throws Exception;

    /**
     * Reports back through callback; the params overload below drops the checked Exception.
     */
    void openMPForResult(Context context, String appid, String path, ServiceRouter.ResultCallback callback, String... callbackId) throws Exception;

    void openMPForResult(Context context, String appid, String path, Map<String, String> params, ServiceRouter.ResultCallback callback);

    /**
     * Takes appId after path, unlike the openMP overloads, so argument order matters.
     */
    void openAndUpgradeMP(Context context, String path, String appId, Map<String, String> params, String upgradeWgtPath);

    //app 给 uniapp 发送消息
    void sendToMp(String appId, String className, JSONObject jsonObject);

    /**
     * Returns the ids as an array; its length gives the count.
     */
    String[] getActiveAppIds();

    public void closeMPAll();

    public void closeMP(String appid);

    public void stopUpgrade(Context context, String appId);

    public void deleteMP(Context context, String appId, ServiceRouter.ResultCallback callback);

    public void deleteAllMP(Context context, ServiceRouter.ResultCallback callback);

    /*升级指定小程序*/
    void nowUpgradeMP(Context context, String appId, ServiceRouter.ResultCallback callback);

    void startActivityForUniMPTask(String appID, Intent intent);
}
