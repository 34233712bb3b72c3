/*
 * Exposes native functions to uni-app JavaScript through methods marked with UniJSMethod:
 * downloading files, saving and sharing images, map navigation, login, payment, mini-program
 * launch, returning to the host, and logging. Most actions copy their arguments into a Bundle and
 * start a loading activity named with a task class, so the real work runs in that task rather than
 * here. Callbacks report back as JSON objects. Storage permission results come through
 * onRequestPermissionsResult, which looks up the pending request stored in mapPermissionsReq by
 * request code and hands the result to it.
 */
package com.zalvarex.module.unimp.unimodule;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.base.library.util.FileDownloader;
import com.base.library.util.LogUtils;
import com.base.library.util.MapNavigator;
import com.base.library.util.MediaStoreHelper;
import com.base.library.util.PhotoUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalvarex.common.routeService.IAppService;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.module.unimp.activity.HostTaskLoadingActivity;
import com.zalvarex.module.unimp.activity.LoadingActivity;
import com.zalvarex.module.unimp.activity.WxLoadingActivity;
import com.zalvarex.module.unimp.dialog.LoaddingDialog;
import com.zalvarex.module.unimp.uniTask.BackTask;
import com.zalvarex.module.unimp.uniTask.LoginTask;
import com.zalvarex.module.unimp.uniTask.OpenWxMiniProgramTask;
import com.zalvarex.module.unimp.uniTask.PaymentTask;
import com.zalvarex.module.unimp.uniTask.RouteHostTask;
import com.zalvarex.module.unimp.uniTask.ShareTask;
import com.zalvarex.module.unimp.util.PermissionsRequest;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import download.DownloadManager;

public class YxApiModule extends BaseUniModule {
    public static final String TAG = "YxApiModule";

    //申请权限
    public static final int REQ_PERMISSION_DOWNLOAD = 1;

    //因permissions的请求结果回调方式是通过onRequestPermissionsResult方法，为了更方便使用，让每次请求的方处理单独处理回调方法
    Map<Integer, PermissionsRequest> mapPermissionsReq = new HashMap<>();

    /**
     * 微信分享 url
     */
    private void share(int shareType,ShareAction shareAction){
        // Types 1 and 2 pick the chat and timeline targets; any other type leaves the action's
        // platform as the caller set it.
        switch (shareType) {
            case 1:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case 2:
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);

                break;
        }

        Activity mActivity = (Activity) mUniSDKInstance.getContext();
        LoaddingDialog loaddingDialog = new LoaddingDialog(mActivity);

        // Only onStart and onCancel dismiss the dialog; onResult and onError just log.
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                loaddingDialog.dismiss();
                LogUtils.debugWithTag(TAG,"shareAction.onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                LogUtils.debugWithTag(TAG,"shareAction.onResult");
            }

            @Override

            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                LogUtils.debugWithTag(TAG,"shareAction.onError" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                loaddingDialog.dismiss();
                LogUtils.debugWithTag(TAG,"shareAction.onCancel");
            }
        });
        // The dialog is shown before share() so that it is already visible when the listener's
        // dismiss calls come in.
        loaddingDialog.show();
        shareAction.share();
    }

    /**
     * yx退出小程序
     * */
    @UniJSMethod(uiThread = true)
    public void backHost() {
        LogUtils.debugWithTag(TAG,"---------------------------------backHost");
        Activity mActivity = (Activity) mUniSDKInstance.getContext();
        // Only this flag is passed; the empty string given as the app id and BackTask's class name
        // tell the host loading activity which task to run.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowLoadding", false);
        HostTaskLoadingActivity.startActivity(mActivity, "", BackTask.class.getName(), bundle);
    }

    /**
     * 下载文件
     *
     * @param url      文件链接
     * @param fileName 文件名称  不传时，下载文件名自动获取命名
     * @param callback 回调
     */
    @UniJSMethod(uiThread = true)
    public void downloadFile(String url, String fileName, UniJSCallback callback) {
        Log.e(TAG, "downloadFile-----url=" + url + "fileName=" + fileName);
        FileDownloader.Builder builder = new FileDownloader.Builder();
        builder.setUrl(url);
        // An empty or null fileName falls back to a name derived from the URL by DownloadManager.
        String targetName = TextUtils.isEmpty(fileName) ? DownloadManager.getFileName(url) : fileName;
        // Files land in a "xiyoutu" folder inside the shared public Downloads directory.
        String targetDirectory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getPath() + "/xiyoutu";
        // Rejects names that resolve outside targetDirectory, for example "../x.pdf". The
        // null-safe invoke reports isSuccess false and the method returns before any download or
        // permission request.
        if (!isInsideDirectory(targetDirectory, targetName)) {
            Log.e(TAG, "downloadFile-----文件名无效 name=" + targetName);
            JSONObject json = new JSONObject();
            json.put("isSuccess", false);
            invoke(callback, json);
            return;
        }
        builder.setFileName(targetName);
        builder.setDirectory(targetDirectory);
        Log.e(TAG, "downloadFile-----path=" + builder.getDirectory() + "name=" + builder.getFileName());
        // Each download starts fresh and does not resume a partial file.
        builder.setResume(false);
        builder.setListener(new FileDownloader.DownloadListener() {
            @Override
            public void onDownloadStart() {
                Log.e(TAG, "downloadFile-----开始下载");
            }

            @Override
            public void onDownloading(int progress) {
                Log.e(TAG, "downloadFile-----下载中progress=" + progress);
            }

            @Override
            public void onDownloadFailed() {
                Log.e(TAG, "downloadFile-----下载失败");

                JSONObject json = new JSONObject();
                json.put("isSuccess", false);
                callback.invoke(json);
            }

            @Override
            public void onDownloadSuccess(String path) {
                Log.e(TAG, "downloadFile-----下载成功" + "path=" + path);
                JSONObject json = new JSONObject();
                json.put("isSuccess", true);
                json.put("path",path);
                // The JS callback gets the local path first. The share sheet below is an extra
                // step and does not change the reported result.
                callback.invoke(json);

//调起系统分享下载的文件
                try {
                    Activity activity = (Activity) mUniSDKInstance.getContext();
                    MimeTypeMap map = MimeTypeMap.getSingleton();
                    // The URI authority is the package name plus ".provider", so a FileProvider
                    // with that authority must cover the Downloads path. If it does not,
                    // getUriForFile throws and the exception is swallowed below.
                    Uri fileUri= FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext() .getPackageName() + ".provider", new File(path));
                    // The MIME type comes from the file extension. An unknown extension gives
                    // null, which leaves the intent's type unset.
                    String type = map.getMimeTypeFromExtension(MediaStoreHelper.getExtension(path));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    // The read grant lets the receiving app open the content URI, and NEW_TASK is
                    // added alongside it for the launch.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setDataAndType(fileUri, type);
                    activity.startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDownloadCancel() {
                Log.e(TAG, "downloadFile-----下载取消");
                JSONObject json = new JSONObject();
                json.put("isSuccess", false);
                callback.invoke(json);
            }
        });
        // On API 29 and above the download starts at once. Below that, the read and write external
        // storage permissions are requested first and the download starts from the listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder.build().start();
        } else {
            PermissionsRequest req = new PermissionsRequest();
            String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            req.requestPermissions((Activity) mUniSDKInstance.getContext(), permission,
                    "存储权限说明:\n用于文件下载",
                    REQ_PERMISSION_DOWNLOAD, new PermissionsRequest.OnPermissionsResultListener() {
                        @Override
                        public void onPermissionsResult(boolean isAllGranted) {
                            builder.build().start();
                        }
                    });
            // The request is stored under its code so onRequestPermissionsResult can route the
            // system result back to this listener.
            mapPermissionsReq.put(REQ_PERMISSION_DOWNLOAD, req);
        }
    }

    /**
     * Null-safe wrapper; callers that use it tolerate a JS call made without a callback.
     */
    public void invoke(UniJSCallback callback, JSONObject result) {
        if (callback != null) {
            callback.invoke(result);
        }
    }

    /**
     * Both paths are canonicalized so that "..", "." and symlinks are resolved before the prefix
     * test. With base "/sdcard/Download/xiyoutu", "a.pdf" becomes ".../xiyoutu/a.pdf" and passes,
     * while "../a.pdf" becomes ".../Download/a.pdf" and fails. The trailing separator stops a
     * sibling such as "xiyoutu2" from matching.
     */
    private static boolean isInsideDirectory(String directory, String fileName) {
        if (fileName == null) {
            // A null name is accepted here, so the builder gets a null file name.
            return true;
        }
        try {
            String base = new File(directory).getCanonicalPath();
            String target = new File(base, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // If canonicalization fails, the name is treated as outside the directory.
            return false;
        }
    }

    /**
     * uni 日志 错误
     */
    @UniJSMethod(uiThread = true)
    public void logError(String tag, String msg) {
        if (tag != null && msg != null) {
            // Both messages are prefixed "uni:" and joined as "tag;msg". A null tag or msg drops
            // the whole entry.
            LogUtils.debugWithTag(TAG, String.format("uni:%s;%s", tag, msg));
        }
    }

    /**
     * uni 日志 信息
     */
    @UniJSMethod(uiThread = true)
    public void logInfo(String tag, String msg) {
        if (tag != null && msg != null) {
            LogUtils.infoWithTag(TAG, String.format("uni:%s;%s", tag, msg));
        }
    }

    /**
     * 拉起登录
     */
    @UniJSMethod(uiThread = true)
    public void login(JSONObject args, UniJSCallback callback) {
        LogUtils.debugWithTag(TAG, "login--------------------------------");
        try {
            Activity mActivity = (Activity) mUniSDKInstance.getContext();

            String unAppId = args.getString("uniAppId");
            IAppService appService = ServiceRouter.getInstance().getAppService();
            // The page URL from code "1003" gets the app id appended as a query parameter. For id
            // "abc" it ends in "&uniAppId=abc".
            String nextPage = appService.createPageUrl("1003") + "&uniAppId" + "=" + unAppId;

            Bundle bundle = new Bundle();
            bundle.putString("nextPage", nextPage);

            LoadingActivity.startActivity(mActivity, unAppId, LoginTask.class.getName(), bundle);
            // The callback gets an empty object whether the launch succeeds or throws, so JS
            // learns only that the call finished.
            callback.invoke(new JSONObject());
        } catch (Exception e) {
            callback.invoke(new JSONObject());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The entry is removed after dispatch, so each stored request receives exactly one result.
        // Codes with no entry are ignored after the superclass handles them.
        if (mapPermissionsReq != null && mapPermissionsReq.get(requestCode) != null) {
            mapPermissionsReq.get(requestCode).onPermissionsResult(requestCode, permissions, grantResults);
            mapPermissionsReq.remove(requestCode);
        }
    }

    /**
     * 打开地图导航
     */
    @UniJSMethod(uiThread = true)
    public void openMapNavigation(double latitude, double longitude, String extra, int type, UniJSCallback callback) {
        LogUtils.debugWithTag(TAG, String.format("openMapNavigation------lat=%s,lng=%s,message=%s", latitude + "", longitude + "", extra));
        Activity mActivity = (Activity) mUniSDKInstance.getContext();
        boolean success = false;
        // Types 1 to 3 choose one of the three MapNavigator apps. Any other value leaves success
        // false, and the callback reports isSuccess false without opening anything.
        switch (type) {
            case 1:
                success = MapNavigator.openBaiduMap(mActivity, latitude, longitude, extra, true, true);
                break;
            case 2:
                success = MapNavigator.openTencentMap(mActivity, latitude, longitude, extra, true, true);
                break;
            case 3:
                success = MapNavigator.openAmap(mActivity, latitude, longitude, extra, true, true);
                break;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isSuccess", success);
            invoke(callback, jsonObject);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 拉起微信小程序
     */
    @UniJSMethod(uiThread = true)
    public boolean openWxMiniProgram(String originalId, String routePage, String unAppId) {
        Activity mActivity = (Activity) mUniSDKInstance.getContext();

        Bundle bundle = new Bundle();
        bundle.putString("wxMpId", originalId);
        bundle.putString("path", routePage);

        // Returns true as soon as the loading activity is started, before the task runs.
        WxLoadingActivity.startActivity(mActivity, unAppId, OpenWxMiniProgramTask.class.getName(), bundle);
        return true;
    }

    /**
     * 拉起微信支付
     */
    @UniJSMethod(uiThread = true)
    public void payment(JSONObject args, UniJSCallback callback) {
        LogUtils.debugWithTag(TAG, "payment--------------------------------");
        Activity mActivity = (Activity) mUniSDKInstance.getContext();
        try {
            String unAppId = args.getString("uniAppId");
            String orderNo = args.getString("orderNo");
            String prePayId = args.getString("prePayId");
            String amount = args.getString("amount");
            String bizCode = args.getString("bizCode");

            // A missing or empty bizCode defaults to "MALL_SHOPPING" and is passed on under the
            // key "payScene".
            if (TextUtils.isEmpty(bizCode)) {
                bizCode = "MALL_SHOPPING";
            }
            Bundle bundle = new Bundle();
            bundle.putString("payScene", bizCode);
            bundle.putString("amount", amount);
            bundle.putString("orderNo", orderNo);
            bundle.putString("prePayId", prePayId);
            bundle.putString("unAppId", unAppId);

            WxLoadingActivity.startActivity(mActivity, unAppId, PaymentTask.class.getName(), bundle);
            // As in login, success and failure both send an empty object.
            callback.invoke(new JSONObject());
        } catch (Exception e) {
            callback.invoke(new JSONObject());
        }
    }

    /**
     * 跳转宿主页面
     */
    @UniJSMethod(uiThread = true)
    public void routeHostPage(JSONObject args, UniJSCallback callback) {
        LogUtils.debugWithTag(TAG, "routeHostPage--------------------------------");
        Activity mActivity = (Activity) mUniSDKInstance.getContext();
        // There is no try here. A null args or a failing launch throws before the callback, which
        // otherwise always receives status 0.
        String unAppId = args.getString("uniAppId");
        String msg = args.getString("msg");

        Bundle bundle = new Bundle();
        bundle.putString("uniAppId", unAppId);
        bundle.putString("msg", msg);
        WxLoadingActivity.startActivity(mActivity, unAppId, RouteHostTask.class.getName(), bundle);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", 0);
        callback.invoke(jsonObject);
    }

    /**
     * 保存图片
     */
    @UniJSMethod(uiThread = true)
    public boolean saveImage(String base64, UniJSCallback callback) {
        // Only a PNG data-URI prefix is stripped. Other prefixes stay in the string handed to the
        // decoder, where the catch block turns a failure into isSave false.
        String base64Str = base64.replace("data:image/png;base64,", "");
        LogUtils.debugWithTag(TAG, "saveImage--------------------------------" + base64Str);
        try {
            Activity mActivity = (Activity) mUniSDKInstance.getContext();
            boolean saveResult = PhotoUtil.saveBitmapToGallery(mActivity, PhotoUtil.decodeBase64ToBitmap(base64Str));
            LogUtils.debugWithTag(TAG, "saveImage--------------------------------" + saveResult);
            JSONObject jsonObject = new JSONObject();
            // The same boolean goes to JS under "isSave" and back as the return value.
            jsonObject.put("isSave", saveResult);
            invoke(callback, jsonObject);
            return saveResult;
        } catch (Exception e) {
            LogUtils.debugWithTag(TAG, e.getMessage());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isSave", false);
            invoke(callback, jsonObject);
            return false;
        }
    }

    @UniJSMethod(uiThread = true)
    public void setUniMpName(String name) {
        LogUtils.debugWithTag(TAG, "setUniMpName--------------------------------" + name);
        IAppService appService = ServiceRouter.getInstance().getAppService();

        Activity mActivity = (Activity) mUniSDKInstance.getContext();
        // The host app's logo resource becomes the recents-screen icon.
        Bitmap originalBitmap = BitmapFactory.decodeResource(mActivity.getResources(),
                appService.getAppLogo());

        // Sets the label, icon and an opaque ARGB primary colour shown for this task in the
        // recent-apps screen.
        ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(name, originalBitmap, 0xff3399ff);
        mActivity.setTaskDescription(taskDescription);
    }

    /**
     * 分享图片
     */
    @UniJSMethod(uiThread = true)
    public void shareImage(int shareType, String base64, String unAppId) {

        Activity mActivity = (Activity) mUniSDKInstance.getContext();
        Bundle bundle = new Bundle();
        bundle.putInt("type", shareType);

        // Unlike shareWeb, no data-URI prefix is removed before decoding.
        String path = PhotoUtil.saveBitmapToCache(mActivity, PhotoUtil.decodeBase64ToBitmap(base64), Bitmap.CompressFormat.JPEG);
        // When saving to cache yields null, imagePath is left out and the share task still starts
        // with only the type.
        if (path != null) {
            bundle.putString("imagePath", path);

        }
        WxLoadingActivity.startActivity(mActivity, unAppId, ShareTask.class.getName(), bundle);
    }


    /**
     * 吊起微信分享
     */
    @UniJSMethod(uiThread = true)
    public void shareWeb(int shareType, String title,  String base64, String desc, String url, String unAppId) {
        LogUtils.debugWithTag(TAG, "shareWeb--------------------------------");
        // The prefix is stripped only from a non-empty string. An empty one goes to the decoder
        // unchanged.
        if (!TextUtils.isEmpty(base64)) {
            base64 = base64.replace("data:image/png;base64,", "");
        }
        Activity mActivity = (Activity) mUniSDKInstance.getContext();
        Bundle bundle = new Bundle();
        bundle.putString("unAppId", unAppId);
        bundle.putInt("type", shareType);
        // Empty title, desc and url are left out of the bundle rather than stored as empty
        // strings, so ShareTask sees them as absent.
        if (!TextUtils.isEmpty(title)){
            bundle.putString("title", title);
        }
        if (!TextUtils.isEmpty(desc)){
            bundle.putString("description", desc);
        }
        if (!TextUtils.isEmpty(url)){
            bundle.putString("url", url);
        }

        String path = PhotoUtil.saveBitmapToCache(mActivity, PhotoUtil.decodeBase64ToBitmap(base64), Bitmap.CompressFormat.JPEG);
        if (path != null) {
            bundle.putString("imagePath", path);

        }
        WxLoadingActivity.startActivity(mActivity, unAppId, ShareTask.class.getName(), bundle);
    }


}
