package com.zalvarex.module.unimp.bean;

/**
 * One mini program's version entry: the built-in one from MPConfig (localVersion, name, isLogin) or
 * the newest one the backend reports (version, upgradeUrl, isForce).
 */
public class MPVersion {
    public String appid;
    public String name;
    /** 内置（本地）小程序版本号 */
    public int localVersion;
    /** 最新版本号 */
    public int version;
    public String upgradeUrl;
    /** 是否强制更新 */
    public boolean isForce;
    /** 是否需要登录后打开 */
    public boolean isLogin;

    public MPVersion() {
    }

    public MPVersion(String appid, int localVersion, String name, boolean isLogin) {
        this.appid = appid;
        this.localVersion = localVersion;
        this.name = name;
        this.isLogin = isLogin;
    }
}
