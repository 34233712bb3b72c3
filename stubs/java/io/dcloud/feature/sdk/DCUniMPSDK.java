// Stand-in for the DCloud UniMP SDK's host entry io.dcloud.feature.sdk.DCUniMPSDK (no registry serves
// the SDK; it is a host program, not rebuilt here). A mini program is a folder <files>/apps/<appid>/www
// holding its package; its manifest.json "version" gives the installed version. Packages built into the
// app come from the assets folder apps/<appid>/www and are installed on first open. Opening one starts
// UniMPActivity (the splash view, then a plain page naming the mini program, and its native modules).
// Events go both ways: IUniMP.sendUniMPEvent (host -> mini program, kept in its event list) and
// sendEventToHost (mini program -> host, what uni.sendNativeEvent does in the real SDK).
package io.dcloud.feature.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;

import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DCUniMPSDK {
    private static DCUniMPSDK instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Opened mini programs live in this map in the host's own process, keyed by appid, until
     * closeUniMP removes them; the real SDK runs mini programs in separate processes, so here the
     * handles, callbacks and pages all share one process.
     */
    private final Map<String, UniMP> opened = new HashMap<>();
    Context appContext;
    DCSDKInitConfig config = new DCSDKInitConfig();
    private IUniMPOnCloseCallBack closeCallBack;
    private IOnUniMPEventCallBack eventCallBack;

    public static synchronized DCUniMPSDK getInstance() {
        if (instance == null) {
            instance = new DCUniMPSDK();
        }
        return instance;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        appContext = context.getApplicationContext();
        if (config != null) {
            this.config = config;
        }
        boolean ready = new File(getAppBasePath(appContext)).isDirectory() || new File(getAppBasePath(appContext)).mkdirs();
        if (callback != null) {
            main.post(() -> callback.onInitFinished(ready));
        }
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    /** Folder of the installed mini programs, ending with a separator. */
    public String getAppBasePath(Context context) {
        return new File(context.getFilesDir(), "apps").getAbsolutePath() + File.separator;
    }

    /** {"name", "code"} of the installed package, or null when appid is not installed. */
    public JSONObject getAppVersionInfo(String appid) {
        if (appContext == null || appid == null || appid.isEmpty()) {
            return null;
        }
        File manifest = new File(getAppBasePath(appContext) + appid + "/www/manifest.json");
        try {
            return readVersion(readAll(new FileInputStream(manifest)));
        } catch (IOException e) {
            return null;
        }
    }

    /** Installs a .wgt package (a zip holding manifest.json) as appid, replacing what was there. */
    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration configuration, IUniMPReleaseCallBack callBack) {
        Context context = appContext;
        String wgtPath = configuration == null ? null : configuration.wgtPath;
        new Thread(() -> {
            int code;
            String message;
            try {
                if (context == null) {
                    throw new IllegalStateException("DCUniMPSDK not initialized");
                }
                File appDir = new File(getAppBasePath(context) + appid);
                File tmp = new File(getAppBasePath(context) + appid + ".release");
                deleteTree(tmp);
                unzip(new File(wgtPath), new File(tmp, "www"));
                if (readVersion(readAll(new FileInputStream(new File(tmp, "www/manifest.json")))) == null) {
                    throw new IOException("manifest.json has no version");
                }
                deleteTree(appDir);
                if (!tmp.renameTo(appDir)) {
                    throw new IOException("cannot move package to " + appDir);
                }
                code = 1;
                message = "success";
            } catch (Exception e) {
                code = -1;
                message = e.getMessage();
            }
            int result = code;
            String args = message;
            if (callBack != null) {
                main.post(() -> callBack.onCallBack(result, args));
            }
        }, "uniMP-release").start();
    }

    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        if (appContext == null) {
            throw new IllegalStateException("DCUniMPSDK not initialized");
        }
        if (getAppVersionInfo(appid) == null && !releaseBuiltIn(appid)) {
            throw new FileNotFoundException("mini program not installed: " + appid);
        }
        UniMP mp = opened.get(appid);
        if (mp == null) {
            mp = new UniMP(appid);
            opened.put(appid, mp);
        }
        mp.configuration = configuration == null ? new UniMPOpenConfiguration() : configuration;
        mp.running = true;
        mp.launch(context);
        return mp;
    }

    /** Starts intent from the mini program's page (its task), or from the app when it has none. */
    public void startActivityForUniMPTask(String appid, Intent intent) {
        UniMP mp = opened.get(appid);
        Context from = mp != null && mp.activity != null ? mp.activity : appContext;
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /** What the mini program's side calls to send an event to the host. */
    public void sendEventToHost(String appid, String event, Object data, DCUniMPJSCallback callback) {
        if (eventCallBack != null) {
            eventCallBack.onUniMPEventReceive(appid, event, data, callback);
        }
    }

    /** The opened (running) mini program appid, or null. */
    public UniMP getOpened(String appid) {
        UniMP mp = opened.get(appid);
        return mp != null && mp.running ? mp : null;
    }

    void onClosed(UniMP mp) {
        mp.running = false;
        opened.remove(mp.appid);
        if (closeCallBack != null) {
            closeCallBack.onClose(mp.appid);
        }
    }

    /** Installs the package built into the app's assets (apps/<appid>/www), if there is one. */
    private boolean releaseBuiltIn(String appid) {
        AssetManager assets = appContext.getAssets();
        String root = "apps/" + appid + "/www";
        try {
            String[] names = assets.list(root);
            if (names == null || names.length == 0) {
                return false;
            }
            File appDir = new File(getAppBasePath(appContext) + appid);
            deleteTree(appDir);
            copyAssets(assets, root, new File(appDir, "www"));
            return getAppVersionInfo(appid) != null;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copyAssets(AssetManager assets, String path, File to) throws IOException {
        String[] names = assets.list(path);
        if (names != null && names.length > 0) {
            to.mkdirs();
            for (String name : names) {
                copyAssets(assets, path + "/" + name, new File(to, name));
            }
            return;
        }
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        }
    }

    private static JSONObject readVersion(String manifestText) {
        try {
            JSONObject manifest = new JSONObject(manifestText);
            JSONObject version = manifest.optJSONObject("version");
            if (version == null || !version.has("code")) {
                return null;
            }
            JSONObject info = new JSONObject();
            info.put("name", version.optString("name"));
            info.put("code", version.getInt("code"));
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    private static void unzip(File zip, File to) throws IOException {
        String base = to.getCanonicalPath() + File.separator;
        boolean any = false;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(to, entry.getName());
                if (!out.getCanonicalPath().startsWith(base)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    copy(in, o);
                }
                any = true;
            }
        }
        if (!any) {
            throw new IOException("not a package: " + zip);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(i, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** One opened mini program. */
    public static class UniMP implements IUniMP {
        final String appid;
        UniMPOpenConfiguration configuration;
        boolean running;
        UniMPActivity activity;
        /** Events the host sent to this mini program, oldest first: {event, data}. */
        public final List<Object[]> receivedEvents = new ArrayList<>();

        UniMP(String appid) {
            this.appid = appid;
        }

        /**
         * Starts the page in the caller's task, or in a new task when the caller is not an
         * activity, and in the host's own process; the real SDK shows mini program pages from a
         * separate process.
         */
        void launch(Context context) {
            Intent intent = new Intent(context, UniMPActivity.class);
            intent.putExtra(UniMPActivity.EXTRA_APPID, appid);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        @Override
        public String getAppid() {
            return appid;
        }

        @Override
        public boolean isRuning() {
            return running;
        }

        @Override
        public boolean showUniMP() {
            if (!running) {
                return false;
            }
            launch(activity != null ? activity : getInstance().appContext);
            return true;
        }

        @Override
        public boolean closeUniMP() {
            if (!running) {
                return false;
            }
            UniMPActivity page = activity;
            activity = null;
            if (page != null) {
                page.finish();
            }
            getInstance().onClosed(this);
            return true;
        }

        @Override
        public boolean sendUniMPEvent(String event, Object data) {
            if (!running) {
                return false;
            }
            receivedEvents.add(new Object[]{event, data});
            if (activity != null) {
                activity.showPage();
            }
            return true;
        }
    }
}
