// Stand-in for the ByteDance ad-conversion SDK (com.bytedance.ads.convert, ByteDance's repository
// only): the settings the app starts it with.
package com.bytedance.ads.convert.config;

/**
 * Settings handed to BDConvert.init, which here reads only autoSendLaunchEvent.
 */
public class BDConvertConfig {
    public interface CustomAndroidIDCallback {
        String getAndroidId();
    }

    public boolean autoSendLaunchEvent;
    public boolean enableLog;
    public boolean playSessionEnable;
    public boolean enableOAID;
    public CustomAndroidIDCallback androidIdCallback;

    public void setAutoSendLaunchEvent(boolean autoSendLaunchEvent) {
        this.autoSendLaunchEvent = autoSendLaunchEvent;
    }

    public void setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
    }

    public void setPlaySessionEnable(boolean playSessionEnable) {
        this.playSessionEnable = playSessionEnable;
    }

    public void setEnableOAID(boolean enableOAID) {
        this.enableOAID = enableOAID;
    }

    public void setCustomAndroidIDCallback(CustomAndroidIDCallback callback) {
        this.androidIdCallback = callback;
    }
}
