/*
 * Connects WebView chrome events (progress, titles, media and location prompts, fullscreen video,
 * file inputs) to a BaseWebActivity. Fullscreen video plays in a container created lazily on the
 * title binding's root while the WebView is hidden; a non-null customViewCallback marks that
 * state, and onHideCustomView undoes it. File inputs store the page's callback in the activity,
 * classify the accept types through parseAcceptTypes, then after a permission prompt open a
 * document picker, the camera, video capture or the chooser dialog. Results return through the
 * activity's onActivityResult, and each refusal answers the callback with null.
 */
package com.base.library.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.base.library.util.NetworkUtils;
import com.base.library.util.PermissionHelper;
import com.base.library.util.PhotoUtil;

// 核心 WebChromeClient 实现类
public class CustomWebChromeClient extends WebChromeClient {
    private final BaseWebActivity activity;
    /**
     * Created on first fullscreen request and reused afterwards; it is hidden, not removed, when
     * fullscreen ends.
     */
    public FrameLayout fullscreenContainer;
    /**
     * Non-null only while a fullscreen view is showing; used to tell the WebView when it has been
     * hidden.
     */
    public CustomViewCallback customViewCallback;

    public CustomWebChromeClient(BaseWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // 返回 1x1 透明位图
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // 网页定位
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    // 全屏播放时隐藏自定义视图
    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (fullscreenContainer != null) {
            fullscreenContainer.removeAllViews();
            fullscreenContainer.setVisibility(View.GONE);
        }
        // The window and WebView are only restored when a fullscreen view was actually shown.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
            // 恢复系统状态栏
            activity.setStatusBarTransparent();
            activity.webView.setVisibility(View.VISIBLE);
        }
    }

    // 处理网页权限请求（摄像头/麦克风/录音）
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // 网页录制
        BaseWebActivity.handlePermissionRequest(activity, request);
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the progress bar is hidden and connectivity decides between the success view and
        // the no-network view.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
            //根据网络状态显示界面
            if (NetworkUtils.isConnected(activity)) {
                activity.showSuccess();
            } else {
                activity.showNoNetWorkView();
            }
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        BaseWebActivity.updateTitle(activity, title);
    }

    // 全屏播放时显示自定义视图
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // The container fills its parent and starts hidden, so it only appears while a video is
        // fullscreen.
        if (fullscreenContainer == null) {
            fullscreenContainer = new FrameLayout(activity.mContext);
            fullscreenContainer.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            ViewGroup rootView = (ViewGroup) activity.titleBinding.getRoot();
            rootView.addView(fullscreenContainer);
            fullscreenContainer.setVisibility(View.GONE);
        }

        // A second show request while one is already active is ignored.
        if (customViewCallback == null) { // 尚未显示全屏视图时才添加
            fullscreenContainer.setVisibility(View.VISIBLE);
            fullscreenContainer.addView(view);
            customViewCallback = callback;

            // 隐藏系统状态栏实现全屏
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            // Hiding the WebView leaves the fullscreen container as the only visible content.
            activity.webView.setVisibility(View.GONE);
        }
    }

    // webview文件选择代理
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        String[] accept = fileChooserParams.getAcceptTypes();
        String[] type = activity.parseAcceptTypes(accept);
        // With a usable type list, the callback is kept for the later result. For example,
        // ["image","other"] or any other list of two or more opens the document picker; ["image"]
        // from a single accept entry goes straight to the camera; ["image"] from several image
        // entries shows the chooser dialog; ["video"] records video.
        if (accept.length > 0 && !(type == null || type.length <= 0)) {
            activity.filePathCallback = filePathCallback;
            if (type.length > 1 || "other".equals(type[0])) {
                new PermissionHelper(activity).requestWithExplain(
                        activity.mContext,
                        "存储权限说明:\n用于网页中的文件下载和上传",
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(granted -> onStoragePermissionResult(granted),
                        throwable -> onStoragePermissionError(throwable));
            } else if ("image".equals(type[0]) && accept.length == 1) {
                new PermissionHelper(activity).requestWithExplain(
                        activity.mContext,
                        "相机权限说明:\n用于网页的相机拍照",
                        Manifest.permission.CAMERA).subscribe(granted -> onCameraPermissionResult(granted));
            } else if ("image".equals(type[0]) && accept.length > 1) {
                activity.showChooserDialog();

            } else if ("video".equals(type[0])) {
                new PermissionHelper(activity).requestWithExplain(
                        activity.mContext,
                        "相机权限说明:\n用于网页的相机拍照",
                        Manifest.permission.CAMERA).subscribe(granted -> onVideoPermissionResult(granted));

            }

            // True tells the WebView this client will answer filePathCallback later.
            return true;
        }
        return false;
    }

    public final void onVideoPermissionResult(Boolean granted) {
        if (granted) {
            activity.cameraFile = PhotoUtil.captureVideo(activity);
        } else {
            activity.showToast("请在设置里允许拍照权限");
            if (activity.filePathCallback != null) {
                activity.filePathCallback.onReceiveValue(null);
            }
        }
    }

    public final void onStoragePermissionResult(Boolean granted) {
        if (granted) {
            // Any file type can be opened; code 1000 is what onActivityResult expects for this
            // picker.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            Intent chooser = Intent.createChooser(intent, "Choose");
            activity.startActivityForResult(chooser, 1000);
        } else {
            activity.showToast("请在设置里允许存储权限");
            if (activity.filePathCallback != null) {
                activity.filePathCallback.onReceiveValue(null);
            }
        }
    }

    /**
     * A failed permission request is handled the same way as a refusal.
     */
    public final void onStoragePermissionError(Throwable throwable) {
        activity.showToast("请在设置里允许存储权限");
        if (activity.filePathCallback != null) {
            activity.filePathCallback.onReceiveValue(null);
        }
    }

    public final void onCameraPermissionResult(Boolean granted) {
        if (granted) {
            activity.cameraFile = PhotoUtil.takePhotoSimple(activity);
        } else {
            activity.showToast("请在设置里允许拍照权限");
            if (activity.filePathCallback != null) {
                activity.filePathCallback.onReceiveValue(null);
            }
        }
    }
}
