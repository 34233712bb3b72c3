// Stand-in for the DCloud UniMP SDK's mini program page (no registry serves the SDK; the real one runs
// the uni-app JS in its own process). Shows the custom splash view for a moment, then a plain page
// naming the mini program, its version, first page and the events the host sent it. It creates one of
// each module registered with WXSDKEngine and passes permission answers to them. Back leaves the page;
// the mini program keeps running when the SDK was set up with setEnableBackground(true).
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.weex.WXSDKEngine;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;
import io.dcloud.feature.uniapp.AbsSDKInstance;
import io.dcloud.feature.uniapp.common.UniModule;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class UniMPActivity extends Activity {
    public static final String EXTRA_APPID = "appid";
    static final long SPLASH_MILLIS = 800;

    private final Map<String, UniModule> modules = new LinkedHashMap<>();
    private DCUniMPSDK.UniMP mp;
    private FrameLayout container;
    private TextView page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mp = DCUniMPSDK.getInstance().getOpened(getIntent().getStringExtra(EXTRA_APPID));
        if (mp == null) {
            finish();
            return;
        }
        mp.activity = this;
        container = new FrameLayout(this);
        page = new TextView(this);
        page.setPadding(48, 96, 48, 48);
        page.setTextSize(16);
        container.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);
        showPage();

        AbsSDKInstance instance = new AbsSDKInstance(this);
        for (Map.Entry<String, Class<?>> entry : WXSDKEngine.getModules().entrySet()) {
            try {
                UniModule module = (UniModule) entry.getValue().newInstance();
                module.mUniSDKInstance = instance;
                modules.put(entry.getKey(), module);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Class splashClass = mp.configuration.splashClass;
        if (splashClass != null) {
            try {
                IDCUniMPAppSplashView splash = (IDCUniMPAppSplashView) splashClass.newInstance();
                View view = splash.getSplashView(this, mp.appid,
                        DCUniMPSDK.getInstance().getAppBasePath(this) + mp.appid, null);
                if (view != null) {
                    container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                container.postDelayed(() -> splash.onCloseSplash(container), SPLASH_MILLIS);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The module registered under name, created for this page. */
    public UniModule getModule(String name) {
        return modules.get(name);
    }

    void showPage() {
        if (page == null || mp == null) {
            return;
        }
        JSONObject version = DCUniMPSDK.getInstance().getAppVersionInfo(mp.appid);
        StringBuilder text = new StringBuilder();
        text.append("小程序 ").append(mp.appid);
        text.append("\n版本 ").append(version == null ? "-" : version.optString("name") + " (" + version.optInt("code") + ")");
        String path = mp.configuration.path;
        text.append("\n页面 ").append(path == null || path.isEmpty() ? "首页" : path);
        for (Object[] event : mp.receivedEvents) {
            text.append("\n收到事件 ").append(event[0]);
        }
        page.setText(text);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (UniModule module : modules.values()) {
            module.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        if (mp != null && !DCUniMPSDK.getInstance().config.enableBackground) {
            mp.closeUniMP();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mp != null && mp.activity == this) {
            mp.activity = null;
        }
        super.onDestroy();
    }
}
