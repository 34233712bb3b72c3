/*
 * Queries the server for the newest builds of a set of mini programs and caches them by app id in
 * mapMPVersion, which MiniProgramManage reads after the listener fires. The list overload converts
 * to the varargs form, which builds one request entry per id from the installed version. On
 * success the cache is filled, backfilled for ids the server omitted, and raised to MPConfig's
 * local version. onCheck is called on both success and error.
 */
package com.zalvarex.module.unimp.manage;

import com.base.library.http.model.ResponseData;
import com.zalvarex.module.unimp.bean.MPVersion;
import com.zalvarex.module.unimp.bean.Version;
import com.zalvarex.module.unimp.config.MPConfig;
import com.zalvarex.module.unimp.http.UniMPApi;

import io.reactivex.Flowable;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import download.BaseView;
import download.ViewHelper;
import net.ellazo.NetworkClient;

/**
 * 小程序升级类
 * 
 */
public class UniMPUpgradeCheck implements BaseView {
    private static final String TAG = "UniMPUpgradeCheck";
    // 用于管理所有的 disposable
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 所有小程序的最新版本号
     */
    Map<String, MPVersion> mapMPVersion = new HashMap<>();

    /**
     * Called once per checkUpgrade, after success or error; on error the cache keeps whatever
     * earlier checks stored.
     */
    public interface UpgradeCheckListener {
        void onCheck();
    }

    public UniMPUpgradeCheck() {
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    @Override
    public List getErrorIntercept() {
        return ViewHelper.getErrorList(this);
    }

    /**
     * 检查所有的版本
     * 
     */
    public void checkUpgrade(UpgradeCheckListener upgradeCheckListener, List<String> appids) {
        String[] str = new String[appids.size()];
        appids.toArray(str);
        checkUpgrade(upgradeCheckListener, str);
    }

    /**
     * 获取小程序版本
     * 
     */
    public MPVersion getMPVersion (String appId) {
        // Null until a check has stored this id; an id that is missing from the response and not
        // installed is never stored.
        return mapMPVersion.get(appId);
    }

    public void checkUpgrade(UpgradeCheckListener upgradeCheckListener, String... appids) {
        // 用于小程序升级
        Map<String,Object> dataMap =new HashMap<>();
        dataMap.put("device","6");
        List<Map<String, String>> list = new ArrayList<>();
        for (String appid : appids) {
            Map<String, String> data = new HashMap<>();
            int version = MiniProgramManage.getInstance().getMPVersion(appid);

            data.put("sign", appid);
            // An installed version of -1 (not installed) is sent as buildCode 0; the other fixed
            // fields are sent exactly as written.
            data.put("buildCode", (version < 0 ? 0 : version) + "");
            data.put("minVersion", "107");
            list.add(data);
        }
        dataMap.put("projectObjVo",list);
        Flowable<ResponseData<List<Version>>> queryUpgrade = NetworkClient.getService(UniMPApi.class).queryUpgrade(dataMap);

        NetworkClient.requestWithListener(queryUpgrade, UniMPUpgradeCheck.this,false, new NetworkClient.ResponseCallback<List<Version>>() {
            @Override
            public void success(List<Version> data) {
                // Server entries overwrite any cached version for the same sign, and
                // forcedUpdating 1 marks the upgrade as forced.
                for (Version version : data) {
                    MPVersion mpVersion = new MPVersion();
                    mpVersion.appid = version.projectSign;
                    mpVersion.version = version.buildCode;
                    mpVersion.upgradeUrl = version.downloadUrl;
                    mpVersion.isForce = version.forcedUpdating == 1;
                    mapMPVersion.put(version.projectSign, mpVersion);
                }

                for (String appid : appids) {
                    MPVersion mpVersion = mapMPVersion.get(appid);
                    // Ids the server omitted get an entry built from the installed version, with
                    // no upgradeUrl; it is cached only when the app is installed.
                    if(mpVersion == null) {
                        mpVersion = new MPVersion();
                        mpVersion.appid = appid;
                        mpVersion.version = MiniProgramManage.getInstance().getMPVersion(appid);
                        if(mpVersion.version != -1) {
                            mapMPVersion.put(appid, mpVersion);
                        }
                    }

                    int localVersion = MPConfig.getMPLocalVersion(appid);
                    // Raising the entry to the configured local version also changes the cached
                    // object; for example, server 104 and local 106 leaves 106. For an uncached -1
                    // entry the change is discarded.
                    if(localVersion > mpVersion.version) {
                        mpVersion.version = localVersion;
                    }
                }

                
                upgradeCheckListener.onCheck();
            }

            @Override
            public void error(int code,String msg) {
                // A failed request still calls onCheck, so callers continue with whatever the
                // cache already holds.
                upgradeCheckListener.onCheck();
            }
        });
    }
}
