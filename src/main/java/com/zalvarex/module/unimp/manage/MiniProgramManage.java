/*
 * Coordinates uni-app mini programs in the host app through the DCUniMPSDK singleton. initUniSdk
 * must run first, because it stores the application context and creates the upgrade checker that
 * the deletion, install-listing and upgrade methods use. openMP builds launch arguments (user
 * details, channel and an optional reply id) and then either opens a mini program and records its
 * handle in mapMP, or sends an openPage event to one that is already running; the SDK close
 * callback removes that handle again. Replies arrive as SDK events whose name equals the reply id,
 * and init routes them to the listener stored in mapResultListener unless a class registered in
 * EventProcessingFactory claims the event first. Version decisions combine the installed version
 * from the SDK, the configured local version from MPConfig and the server result cached by
 * UniMPUpgradeCheck, and upgrades are handed to UniMPUpgradeManage.
 */
package com.zalvarex.module.unimp.manage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import util.CryptoUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.taobao.weex.WXSDKEngine;
import com.zalvarex.common.routeService.IUserService;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.module.unimp.bean.MPVersion;
import com.zalvarex.module.unimp.config.MPConfig;
import com.zalvarex.module.unimp.event_processing.EventProcessing;
import com.zalvarex.module.unimp.event_processing.EventProcessingFactory;
import com.zalvarex.module.unimp.unimodule.LocationModule;
import com.zalvarex.module.unimp.unimodule.PermissionModule;
import com.zalvarex.module.unimp.unimodule.YxApiModule;
import com.zalvarex.module.unimp.view.MySplashView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.dcloud.common.util.RuningAcitvityUtil;
import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPCapsuleButtonStyle;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniProgramManage {
    private static final String TAG = "MiniProgramManage";
    /**
     * Single instance, created lazily by getInstance; creation is synchronized so that concurrent
     * first calls share one object.
     */
    static MiniProgramManage miniProgramManage;
    /**
     * Result code passed to OnResultListener when a mini program answers through an event that
     * matches its reply id.
     */
    public static final int RESULT_OK = 200;//小程序返回200成功
    /**
     * Passed to setEnableBackground when the SDK is initialized in initUniSdk.
     */
    public static final boolean isMPBackground = true;

    public static synchronized MiniProgramManage getInstance() {
        if (miniProgramManage == null) {
            miniProgramManage = new MiniProgramManage();
        }
        return miniProgramManage;
    }

    /**
     * 小程序结果监听器
     */
    public interface OnResultListener {
        /**
         * Receives RESULT_OK and the reply event's data, converted from a fastjson object to a map
         * of strings.
         */
        void onResult(int resultCode, Map<String, String> resultData);
    }

    /**
     * Application context saved by initUniSdk; deleteMP and queryAllInstallMP use it to find the
     * SDK base path, so they depend on initUniSdk having run.
     */
    Context mContext;

    /**
     * Created in initUniSdk and holds the latest server versions; checkAllUpgrade and nowUpgradeMP
     * read it, so both require initUniSdk first.
     */
    UniMPUpgradeCheck uniMPUpgradeCheck;

    /**
     * 小程序-是否开启
     *
     */
    Map<String, IUniMP> mapMP = new HashMap<>();
    /**
     * 当前开启的小程序的使用的监听器
     *
     */
    Map<String, OnResultListener> mapResultListener;

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private MiniProgramManage() {}

    /**
     * Returns the app ids whose handles are still in mapMP, that is, mini programs opened by
     * openMP and not yet reported closed by the SDK.
     */
    public String[] getActiveAppIds () {
        if(mapMP == null && mapMP.isEmpty()) {
            return null;
        }

        return mapMP.keySet().toArray(new String[]{});
    }

    /**
     * Returns the stored handle for appId, or null if it was never opened here or has since been
     * closed.
     */
    public IUniMP getIUniMP (String appId) {
        if(mapMP == null || mapMP.get(appId) == null) {
            return null;
        }

        return mapMP.get(appId);
    }

    /**
     * Registers a listener under a reply id. The map is created on first use with double-checked
     * locking, and a repeated id replaces the earlier listener.
     */
    public void addResultListener(String replyReqId,OnResultListener onResultListener) {
        if(mapResultListener == null) {
            synchronized (this){
                if(mapResultListener == null) {
                    mapResultListener = new HashMap<>();
                }
            }
        }
        mapResultListener.put(replyReqId,onResultListener);
    }

    /**
     * Gathers every installed mini program plus any that MPConfig lists but are absent on disk,
     * queries the server for all of them in one request, and queues a background upgrade for each
     * whose checked version exceeds the installed one.
     */
    public void checkAllUpgrade() {
        final List<String> listAppId = new ArrayList<>();
        listAppId.addAll(queryAllInstallMP());
        //有时安装列表里面没有小程序，但是配置了有
        for (MPVersion mpVersion : MPConfig.getMPVersions()) {
            // Skips configured ids already found on disk, so each id is queried only once.
            if(listAppId.indexOf(mpVersion.appid) == -1) {
                listAppId.add(mpVersion.appid);
            }
        }

        uniMPUpgradeCheck.checkUpgrade(new UniMPUpgradeCheck.UpgradeCheckListener() {
            @Override
            public void onCheck() {
                for (String appId : listAppId) {
                    MPVersion mpVersion = uniMPUpgradeCheck.getMPVersion(appId);
                    // An uninstalled app reports -1, so any known version queues it. The checked
                    // version may have been raised to MPConfig's local version by
                    // UniMPUpgradeCheck: installed 105 and configured 107 gives 107 > 105, and an
                    // entry made locally for an id the server omitted carries no upgradeUrl.
                    if(mpVersion != null && mpVersion.version > getInstance().getMPVersion(appId)) {
                        UniMPUpgradeManage.getInstance().addUpgrade(mpVersion.appid, mpVersion.version, mpVersion.upgradeUrl);
                    }
                }
            }
        }, listAppId);
    }

    /**
     * Asks the SDK to close a running mini program; mapMP is cleared later by the close callback
     * set in init, not here.
     */
    public void closeMP (String appId) {
        if(mapMP != null && !TextUtils.isEmpty(appId) && mapMP.get(appId) != null) {
            mapMP.get(appId).closeUniMP();
        }
    }

    /**
     * Closes every tracked mini program; entries leave mapMP only through the SDK close callback.
     */
    public void closeMPAll (){
        if(mapMP != null) {
            for(Map.Entry<String, IUniMP> entry : mapMP.entrySet()) {
                IUniMP
                        iUniMP = entry.getValue();
                entry.getValue().closeUniMP();
            }
        }
    }

    /**
     * Millisecond of the last generated reply id, and a counter of the ids made within that same
     * millisecond; both are changed only inside synchronized (this).
     */
    long lastCreateReqFlagTime;
    long lastCreateReqFlagIndex;
    /**
     * 生成请求唯一标识
     *
     */
    public String createReqFlag () {
        // Ids made in the same millisecond get a rising index, so two calls at time 1700 hash
        // "17000" and "17001" and differ; a new millisecond resets the index to 0. The MD5 result
        // becomes the event name the mini program replies with.
        synchronized (this) {
            if(lastCreateReqFlagTime == System.currentTimeMillis()) {
                lastCreateReqFlagIndex++;
            }else {
                lastCreateReqFlagTime = System.currentTimeMillis();
                lastCreateReqFlagIndex = 0;
            }

            return CryptoUtil.md5(lastCreateReqFlagTime + "" + lastCreateReqFlagIndex);
        }
    }

    //删除所有小程序
    @SuppressLint("CheckResult")
    public void deleteAllMP(Context context, ServiceRouter.ResultCallback resultCallback) {
        // Deletes the whole SDK base directory on a new thread and reports on the main thread,
        // with ServiceRouter.navigationCount as the code on success and 1 on failure.
        Flowable.create(emit -> {
            String mpPath = DCUniMPSDK.getInstance().getAppBasePath(context);
            deleteFile(new File(mpPath));
            emit.onNext(true);
            emit.onComplete();
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    resultCallback.callback(ServiceRouter.navigationCount, "删除小程序成功", null);
                }, throwable -> {
                    resultCallback.callback(1, "删除小程序失败", null);
                });
    }

    //删除过期的小程序
    public void deleteExpireMP () {
        // Deletes each configured mini program that is installed with a version code below
        // MPConfig's localVersion, for example installed 3 with localVersion 5; if the version
        // info lacks "code", the version counts as 0.
        for (MPVersion version : MPConfig.getMPVersions()) {
            JSONObject json = DCUniMPSDK.getInstance().getAppVersionInfo(version.appid);
            if(json != null) {
                int mpVersion = 0;
                try {
                    mpVersion = json.getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(mpVersion < version.localVersion) {
                    // Null skips the result callback; the deletion itself runs asynchronously.
                    deleteMP(version.appid, null);
                }
            }
        }
    }

    //删除小程序
    @SuppressLint("CheckResult")
    public void deleteMP(String appId, ServiceRouter.ResultCallback resultCallback) {
        // Removes one mini program's folder on a new thread; the path is the SDK base path with
        // appId appended, which needs mContext from initUniSdk. A null callback is simply skipped.
        Flowable.create(emit -> {
            String mpPath = DCUniMPSDK.getInstance().getAppBasePath(mContext);
            mpPath += appId;
            deleteFile(new File(mpPath));
            emit.onNext(true);
            emit.onComplete();
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if(resultCallback != null)
                        resultCallback.callback(ServiceRouter.navigationCount, "删除小程序成功", null);
                }, throwable -> {
                    if(resultCallback != null)
                        resultCallback.callback(1, "删除小程序失败", null);
                });
    }

    /**
     * Deletes a directory tree depth-first, removing files before their parent; a path that is not
     * a readable directory gives null from listFiles and is left untouched.
     */
    private void deleteFile (File file) {
        File[] files = file.listFiles();
        if(files != null) {
            for (File f : files) {
                if(f.isFile()) {
                    f.delete();
                }else {
                    deleteFile(f);
                }
            }
            file.delete();
        }
    }

    /**
     * 通用获取小程序本地版本号
     */
    public int getLocalMaximumVersion (String appId) {
        // Returns the larger of the installed version (-1 when absent) and MPConfig's local
        // version; for example, installed 105 against configured 107 gives 107.
        int upgradeVersion = getMPVersion(appId);
        if(upgradeVersion > MPConfig.getMPLocalVersion(appId)) {
            return upgradeVersion;
        }

        return MPConfig.getMPLocalVersion(appId);
    }

    /**
     * 获取小程序版本
     */
    public int getMPVersion (String appId) {
        // Reads the integer "code" from the SDK's version info for appId, and returns -1 when
        // there is no version info or the field is missing or not an integer.
        JSONObject json = DCUniMPSDK.getInstance().getAppVersionInfo(appId);
        if(json != null) {
            try {
                return json.getInt("code");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return -1;
    }

    /**
     * 判断某个小程序是否开启
     *
     */
    public boolean isOpenMP (String appId) {
        // Uses the handle's isRuning, so a handle still in mapMP but no longer running counts as
        // not open.
        if(mapMP != null && mapMP.get(appId) != null) {
            return mapMP.get(appId).isRuning();
        }

        return false;
    }

    /**
     * 当前是否是在uni-app的进程中
     *
     */
    public boolean isUniProcess (Context context) {
        // Checks the name that RuningAcitvityUtil reports for this context; any name containing
        // "unimp" counts as the mini program process.
        String name = RuningAcitvityUtil.getAppName(context);
        if(name.contains("unimp")) {
            return true;//unimp代表的是当前是小程序在打开的
        }else {
            return false;
        }
    }

    /**
     * 注册模块
     *
     */
    public void registerModule() {
        // Registers the three native module classes under the names that mini program code calls
        // them by. All three share one try, so a failure is printed and any later registrations
        // are skipped.
        try {
            WXSDKEngine.registerModule("LocationModule", LocationModule.class);
            WXSDKEngine.registerModule("PermissionModule", PermissionModule.class);
            WXSDKEngine.registerModule("YxApiModule", YxApiModule.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //sdk初始化事件设置
    public void init () {
        // Removing the handle here keeps isOpenMP, getIUniMP, sendToMp and openMP from addressing
        // a closed mini program; the next openMP then opens it afresh.
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new IUniMPOnCloseCallBack() {
            // 小程序关闭的回调
            @Override
            public void onClose(String appid) {
                mapMP.remove(appid);
                Log.i(TAG, "小程序" + appid + "被关闭");
            }
        });

        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new IOnUniMPEventCallBack() {
            // 小程序发送自定义事件到主进程
            @Override
            public void onUniMPEventReceive(String appid, String event, Object data, DCUniMPJSCallback callback) {
                Log.i(TAG, "小程序" + appid + "收到事件" + event + "数据" + data.toString());

                // A class registered in EventProcessingFactory for this app and event comes first
                // and handles the event. Otherwise an event whose name is a reply id registered by
                // openMP goes to that listener, and any other event is only logged.
                Class eventProcessingClass = EventProcessingFactory.getEventProcessing(appid, event);
                if(eventProcessingClass != null) {
                    //当前事件有需要处理逻辑的，执行处理
                    EventProcessing eventProcessing;
                    try {
                        // A new handler instance is made for each event through newInstance, which
                        // needs an accessible no-argument constructor; failures are printed and
                        // the event is dropped.
                        eventProcessing = (EventProcessing) eventProcessingClass.newInstance();
                        eventProcessing.onProcessing(appid, event, data, callback);
                    } catch (IllegalAccessException | InstantiationException e) {
                        e.printStackTrace();
                    }
                }else if(mapResultListener != null && mapResultListener.get(event) != null) {
                    //小程序有返回的，走到这
                    mapResultListener.get(event).onResult(RESULT_OK, JSON.parseObject(((com.alibaba.fastjson.JSONObject) data).toJSONString(),new TypeReference<Map<String, String>>() {}));
                }
            }
        });
    }

    /**
     * 初始化
     *
     */
    public void initUniSdk (Context context) {
        // The application context outlives any activity, so it is the one kept in this singleton
        // for later path lookups.
        mContext = context.getApplicationContext();
        uniMPUpgradeCheck = new UniMPUpgradeCheck();
        registerModule();

        // 初始化 配置项
        DCUniMPCapsuleButtonStyle capsuleButtonStyle = new DCUniMPCapsuleButtonStyle();
        // The capsule button is hidden even though a default style object is supplied; background
        // running follows isMPBackground.
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false) //是否显示胶囊按钮
                .setCapsuleButtonStyle(capsuleButtonStyle) //设置自定义胶囊按钮
                .setEnableBackground(isMPBackground)
                .build();

        // 初始化uni-app
        DCUniMPSDK.getInstance().initialize(context, config,
                new IDCUniMPPreInitCallback() {
                    @Override
                    public void onInitFinished(boolean b) {
                        //非uniapp的进程再请求，不然两个进程都会请求
                        if(!isUniProcess(context)) {
                            // The upgrade check reads installed versions through DCUniMPSDK, so it
                            // is started from this finish callback; any exception is only printed.
                            try {
                                checkAllUpgrade();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );

        // The close and event callbacks are set right after initialize is called, without waiting
        // for onInitFinished.
        init();


    }

    /**
     * 打开小程序
     *
     */
    public void openMP (Context context, String appId, String pagePath, Map<String, String> params, OnResultListener onResultListener) {
        // Exceptions from building the arguments or opening the mini program are printed and not
        // rethrown.
        try {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("---------------------------------------------------------");
            stringBuffer.append("\n准备打开小程序" + appId);
            UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();

            // A map supplied by the caller is written to directly, so the caller sees the added
            // keys afterwards.
            if(params == null) {
                params = new HashMap<>();
            }

            // With a listener, a fresh reply id is sent as "appResult". The mini program answers
            // by raising an event with that id as its name, which the handler set in init looks up
            // in mapResultListener.
            if(onResultListener != null) {
                //创建标识
                String replyReqId = createReqFlag();
                params.put("appResult", replyReqId);
                addResultListener(replyReqId, onResultListener);
            }

            IUserService userService = ServiceRouter.getInstance().getUserService();
            // User fields are added only for a logged-in user; they and env, channel and darkmode
            // overwrite any caller value under the same key.
            if(userService.isLogin()) {
                //小程序需要的用户信息
                params.put("userToken", userService.getUserToken());
                params.put("imToken", userService.getUserImToken());
                params.put("userId", userService.getUserId());
                params.put("userPhone", userService.getUserPhone());
                params.put("userHead", userService.getUserHeadImageUrl());
                params.put("userName", userService.getUserName());
            }
            params.put("env", ServiceHelper.getChannel());
            params.put("channel", "tour"); //告诉小程序是哪边跳转过去的
            params.put("darkmode", "light");//默认轻色

            // Every parameter is copied into both the arguments and the extraData of the launch
            // configuration.
            for (String key : params.keySet()) {
                uniMPOpenConfiguration.arguments.put(key, params.get(key));
                uniMPOpenConfiguration.extraData.put(key, params.get(key));
            }
            stringBuffer.append("\ndata=" + params.keySet().toString());
            if(pagePath != null) {
                uniMPOpenConfiguration.path = pagePath;
                stringBuffer.append("\npath=" + pagePath);
            }

            stringBuffer.append("\n---------------------------------------------------------");
            Log.i(TAG, stringBuffer.toString());
            // A running instance is not reopened: the arguments are sent as an openPage event and
            // the instance is brought to the front, so the path and splash settings apply only to
            // a fresh open.
            if(isOpenMP (appId)) {
                IUniMP iUniMP = getIUniMP(appId);
                iUniMP.sendUniMPEvent("openPage", uniMPOpenConfiguration.arguments);
                iUniMP.showUniMP();
            }else {
                uniMPOpenConfiguration.splashClass = MySplashView.class;// 自定义启动页
                IUniMP mp = DCUniMPSDK.getInstance().openUniMP(context, appId, uniMPOpenConfiguration);
                // Storing the handle lets isOpenMP send the next call for this app to the openPage
                // branch.
                mapMP.put(appId, mp);
                Log.i(TAG, "已打开小程序" + appId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //给小程序发事件
    public void sendToMp (String appId, String eventName, JSONObject data) {
        try {
            // Events for a mini program that is not open are dropped without notice.
            if(isOpenMP(appId)) {
                getIUniMP(appId).sendUniMPEvent(eventName, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有已安装的小程序
     */
    public List<String> queryAllInstallMP () {
        // Needs mContext from initUniSdk; a missing or unreadable base directory gives an empty
        // list.
        String mpPath = DCUniMPSDK.getInstance().getAppBasePath(mContext);

        File[] files = new File(mpPath).listFiles();
        List<String> arrFile = new ArrayList<>();
        if(files == null) {
            return arrFile;
        }
        for (File file:files) {
            // Folders for which the SDK has no version info are left out as well.
            if(file.isDirectory() && file.getName().indexOf("__") == 0 && DCUniMPSDK.getInstance().getAppVersionInfo(file.getName()) != null) {//以__ 开头的才是小程序文件夹
                arrFile.add(file.getName());
            }
        }

        return arrFile;
    }

    /**
     * 立马更新某个小程序
     *
     */
    public void nowUpgradeMP (final String appId, UniMPUpgradeTask.UpgradeObserver upgradeObserver) {
        // Without a cached server result, only this app is queried first and the same decision is
        // made in the listener; otherwise the cached result decides at once. In every path,
        // onUpdate(null) means no upgrade was started.
        if(uniMPUpgradeCheck.getMPVersion(appId) == null) {//当前小程序没有查询过
            uniMPUpgradeCheck.checkUpgrade(new UniMPUpgradeCheck.UpgradeCheckListener() {
                @Override
                public void onCheck() {
                    int version = getInstance().getMPVersion(appId);
                    MPVersion mpVersion = uniMPUpgradeCheck.getMPVersion(appId);//查询出来的新的版本号
                    // && binds before ||, so the upgrade is skipped when there is no result, the
                    // result is not newer, or it is optional and the app is already installed. For
                    // example, installed 105 with an optional 110 is skipped, while an uninstalled
                    // app (-1) with an optional 110 is downloaded.
                    if (mpVersion == null || mpVersion.version <= version || !mpVersion.isForce && version != -1) {//版本没变化，或新的版本是非强更，已经安装过的，调走流程
                        upgradeObserver.onUpdate(null);
                    } else {
                        // When startUrgentUpgrade returns false, the upgrade did not start and the
                        // observer is released with null.
                        boolean isStart = UniMPUpgradeManage.getInstance().startUrgentUpgrade(mpVersion.appid, mpVersion.version, mpVersion.upgradeUrl, upgradeObserver);
                        if (!isStart) {
                            upgradeObserver.onUpdate(null);
                        }
                    }
                }
            }, appId);
        }else {
            int version = getInstance().getMPVersion(appId);
            MPVersion mpVersion = uniMPUpgradeCheck.getMPVersion(appId);//查询出来的新的版本号
            // The cached entry is non-null here because of the null check at the top of the
            // method.
            if (mpVersion.version <= version || !mpVersion.isForce && version != -1) {//版本没变化，或新的版本是非强更，已经安装过的，调走流程
                upgradeObserver.onUpdate(null);
            } else {
                boolean isStart = UniMPUpgradeManage.getInstance().startUrgentUpgrade(mpVersion.appid, mpVersion.version, mpVersion.upgradeUrl, upgradeObserver);
                if (!isStart) {
                    upgradeObserver.onUpdate(null);
                }
            }
        }
    }

    /**
     * 跳转到小程序回调界面
     *
     */
    public void startActivityForUniMPTask (String appId, Intent intent) {
        DCUniMPSDK.getInstance().startActivityForUniMPTask(appId, intent);
    }
}
