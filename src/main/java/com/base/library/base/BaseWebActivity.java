/*
 * Hosts a WebView screen that subclasses specialize by supplying a JavaScript bridge object and by
 * overriding hooks for URL overriding, page completion and interception. Intent extras read in
 * initIntent set the start URL or HTML text, the title, the close button, and a list of URL
 * substrings that end the page. initViewData sets the title bar and calls initWebSettings, which
 * needs webView from initView to already be bound. The page-loading client and a
 * CustomWebChromeClient report titles, progress and errors back here and switch the load-state
 * view between loading, empty, no-network and success. File uploads share the filePathCallback and
 * cameraFile fields: the chrome client and the chooser dialog fill them, and onActivityResult
 * hands the chosen Uri back to the page.
 */
package com.base.library.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.base.library.R;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NetworkCallback;
import com.base.library.dialog.ListDialog;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.LogUtils;
import com.base.library.util.NetworkUtils;
import com.base.library.util.PermissionHelper;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.base.library.widget.ScrollWebView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.DialogUtils;
import download.DownloadManager;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class BaseWebActivity extends BaseTitleActivity {

    /**
     * Order matters: ChooserTabListener treats index 0 as the camera and any other index as the
     * album.
     */
    public static final String[] tabNames = {"拍照", "相册"};
    public ScrollWebView webView;
    public ProgressBar progressBar;

    public String url;
    public String richText;
    /**
     * Pending callback from the page's file input; every upload path answers it either with Uris
     * or with null.
     */
    public ValueCallback filePathCallback;
    /**
     * Substrings matched anywhere in a URL by interceptUrl; null or empty entries are ignored.
     */
    public String[] interceptUrls;
    public boolean showCloseBtn;
    // 拦截后延迟执行的秒数
    public int interceptDelay = 0;
    /**
     * Holds the most recent intercept timer so onDestroy can cancel it before onIntercepted runs.
     */
    public Disposable delayDisposable;
    public ViewGroup rootLayout;
    public String title;
    /**
     * Photo or video file a capture writes to, or the compressed copy of a picked image;
     * onActivityResult reads it and then clears it.
     */
    public File cameraFile;
    /**
     * Only affects the title bar's back button; onBackPressed does not check it.
     */
    public boolean lockBack = false;


    /**
     * A null title becomes empty, and the right icon is 0 (none) unless the close button was
     * requested.
     */
    private void setTitleBar(String title) {
        if (title == null) {
            title = "";
        }
        setTitleWithIcons(title, R.drawable.icon_back, showCloseBtn ? R.drawable.icon_close : 0);
    }

    private void initWebSettings() {
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("url");
        }
        if (StringUtils.isEmpty(url)) {
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                url = bundle.getString("url");
            }
        }
        if (StringUtils.isEmpty(url)) {
            if (getIntent().getData() != null) {
                url = getIntent().getData().getQueryParameter("url");
            }
        }
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        //優先加載可視頁面
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setDatabaseEnabled(true);
        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationDatabasePath(databasePath);
        //開啟地理定位application的APIs是否可以生效的標志
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // 自适应屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE); //关闭缓存
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Appends a suffix to the platform agent string instead of replacing it, so the browser
        // identification stays intact.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "/yxtAndroid/xytAndroid");
        // Rich text is used only when no URL was found from any source; with neither, the WebView
        // stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(richText)) {
            // A null base URL means relative links and resources inside the HTML have nothing to
            // resolve against.
            webView.loadDataWithBaseURL(null, richText, "text/html", "utf-8", null);
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);


        // The bridge is visible to page scripts as window.js_android; only its methods marked
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(createJsBridge(), "js_android");

    }

    /**
     * Subclasses return the object whose annotated methods page scripts may call.
     */
    public abstract Object createJsBridge();

    /**
     * Hook checked first by the string overload of the client; returning true skips all scheme
     * routing for that URL.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }


    /**
     * 网页标题
     */
    public static void updateTitle(BaseWebActivity activity, String title) {
        //设置标题栏
        activity.setTitleBar(title);
    }

    /**
     * 网页相机请求
     */
    public static void handlePermissionRequest(BaseWebActivity activity, PermissionRequest request) {
        // Routes through the activity so the chrome client reaches requestMediaPermission.
        activity.requestMediaPermission(request);
    }


    /**
     * 扩展webViewClient
     */
    public WebViewClient webViewClient = new WebViewClient() {


        // Last Referer header seen in shouldInterceptRequest, reused when http(s) links are loaded
        // by hand below.
        private String referer;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.errorWithTag("BaseWebActivity", "onPageStarted:" + url);
            // interceptUrl has already stopped loading and scheduled onIntercepted when it returns
            // true, so the base start handling is skipped.
            if (interceptUrl(url)) {
                //停止加载网页
                webView.stopLoading();
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.errorWithTag("BaseWebActivity", "onPageFinished:" + url);
            super.onPageFinished(view, url);
            // Subclass hook runs before the title is updated.
            onPageLoadFinished();
            //设置网页标题
            String title = view.getTitle();
            // An empty page title is skipped, so the bar keeps the title from the intent or the
            // previous page.
            if (!TextUtils.isEmpty(title)) {
                updateTitle(BaseWebActivity.this, title);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            LogUtils.errorWithTag("BaseWebActivity", "shouldOverrideUrlLoading:" + url);
            //当前的url
            String url = request.getUrl().toString();
            // Returning true cancels this navigation, which interceptUrl has already scheduled to
            // end the page.
            if (interceptUrl(url)) {
                return true;
            }
            // The default implementation passes the URL to the string overload below, so links
            // that are not intercepted still reach the scheme routing there.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            /**
             * java代码回调
             */
            if (BaseWebActivity.this.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
            // Recorded so reloadData retries the most recent link.
            BaseWebActivity.this.url = url;// 更新当前url


            try {
                // These three schemes open another app via ACTION_VIEW; when nothing can handle
                // them, startActivity throws and a toast is shown instead.
                if (url.startsWith("justuser://") || url.startsWith("amapuri://") || url.startsWith("bdapp://")) {
                    try {
                        Uri uri = Uri.parse(url); // 自定义URL Scheme
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        BaseWebActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        showToast("未安装相应的客户端");
                    }
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(referer)) {
                        extraHeaders.put("Referer", referer);
                        view.loadUrl(url, extraHeaders);
                    } else {
                        view.loadUrl(url, extraHeaders);
                    }
                } else {
                    // Any other scheme is handed to the system the same way as the three app
                    // schemes above.
                    try {
                        Uri uri = Uri.parse(url); // 自定义URL Scheme
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        BaseWebActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        showToast("未安装相应的客户端");
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
                view.loadUrl(url);
            }
            // Always true, because every branch has already loaded or launched the URL itself.
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Errors from sub-resources are ignored; only a failed main document replaces the page
            // with the empty or no-network view.
            if (request.isForMainFrame()) { //主页面资源
                //加载失败显示错误页
                url = request.getUrl().toString();
                //停止加载首页面
                view.stopLoading();
                //根据网络状态显示界面
                if (NetworkUtils.isConnected(BaseWebActivity.this)) {
                    //已连接无数据
                    showNoDataView();
                } else {
                    //无网络
                    showNoNetWorkView();
                }
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            Map<String, String> requestHeaders = request.getRequestHeaders();
            // Only updates the stored referer when the request carries one, so the last seen value
            // persists.
            if (requestHeaders.containsKey("Referer")) {
                referer = requestHeaders.get("Referer");
            }
            return super.shouldInterceptRequest(view, request);
        }
    };


    /**
     * 重新加载数据
     */
    @Override
    public void reloadData(boolean isNetRetry) {
        //根据网络状态显示界面
        if (NetworkUtils.isConnected(this)) {
            webView.loadUrl(url);

        }
    }

    @Override
    public View getLoadSirView() {
        // Load-state views cover only the content area below the title bar.
        return titleBinding.rlContent;
    }

    /**
     * 显示正在加载界面
     */
    @Override
    public void showLoadingView() {
        // A delay of 0 switches to the loading view at once; the other three views below do the
        // same.
        LoadServiceUtils.showDelayed(loadService, LoadingCallback.class, 0L);
    }

    /**
     * 显示无数据界面
     */
    @Override
    public void showNoDataView() {
        LoadServiceUtils.showDelayed(loadService, EmptyCallback.class, 0L);
    }

    /**
     * 显示无网络联络界面
     */
    @Override
    public void showNoNetWorkView() {
        LoadServiceUtils.showDelayed(loadService, NetworkCallback.class, 0L);
    }

    /**
     * 显示成功加载界面
     */
    @Override
    public void showSuccess() {
        LoadServiceUtils.showSuccessDelayed(loadService, 0L);
    }


    /**
     * 扩展WebChromeClient
     */
    public WebChromeClient webChromeClient = new CustomWebChromeClient(this);


    /**
     * Scans the requested resources; the first video or audio capture entry triggers a single
     * prompt for both CAMERA and RECORD_AUDIO, and the outcome applies to the whole resource list.
     * For example, [VIDEO_CAPTURE] asks for both permissions and then grants [VIDEO_CAPTURE]; a
     * list with no capture entry is denied at once.
     */
    public final void requestMediaPermission(PermissionRequest request) {
        String[] resources = request.getResources();
        for (String resource : resources) {
            if (resource.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE) || resource.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                new PermissionHelper(this).requestWithExplain(
                        mContext,
                        "相机权限说明:\n用于网页的相机和录音功能", Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> grantPermission(request, resources, granted)
                        );
                // Stops after one prompt so the request is answered only once.
                return;
            }
        }
        request.deny();
    }

    /**
     * Grants exactly the resources the page asked for, or denies the whole request.
     */
    public static void grantPermission(PermissionRequest request, String[] resources, Boolean granted) {
        if (granted) {
            request.grant(resources);
        } else {
            request.deny();
        }
    }

    public void onPageLoadFinished() {

    }

    /**
     * Glide fetches the image as a bitmap off the main thread; the loading dialog is hidden on
     * success and on failure alike.
     */
    public void saveImage(String url) {
        showLoadingDialog("正在下载图片");
        // 异步下载图片
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object o, Transition transition) {
                        saveBitmap((Bitmap) o, transition);
                    }

                    public void saveBitmap(Bitmap o, Transition transition) {
                        // A null bitmap shows no toast, but the dialog is still hidden.
                        if (o != null) {
                            if (PhotoUtil.saveBitmapToGallery(BaseWebActivity.this, o)) {
                                showToast("保存成功");
                            } else {
                                showToast("保存失败");
                            }
                        }
                        hideDialog();
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        showToast("保存失败");
                        hideDialog();
                    }


                });
    }

    /**
     * The listener turns the dialog choice into a camera capture or an album pick for the pending
     * upload.
     */
    public void showChooserDialog() {
        ListDialog dialog = new ListDialog();
        dialog.setItemSource(new ChooserTabListener(this));
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {

    }


    /**
     * A missing interceptDelay defaults to 0 seconds and a missing close-button flag to false; a
     * missing intercept array leaves interception off.
     */
    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        url = intent.getStringExtra("url");
        richText = intent.getStringExtra("richText");
        title = intent.getStringExtra("title");
        interceptUrls = intent.getStringArrayExtra("intercept");
        interceptDelay = intent.getIntExtra("interceptDelay",0);
        showCloseBtn = intent.getBooleanExtra("isShowCloseBtn",false);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Long presses on images offer to save them; see onImageLongClick.
        webView.setOnLongClickListener(this::onImageLongClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.wv_web);
        progressBar = findViewById(R.id.web_pb);
        // Kept so onDestroy can detach the WebView before destroying it.
        rootLayout = (ViewGroup) findViewById(R.id.flLayout);
        logWebViewVersion(webView);
    }

    @Override
    public void initViewData() {
        // The initial title only holds until the page title arrives through onReceivedTitle or
        // onPageFinished.
        if (title != null) {
            setTitleBar(title);
        } else {
            setTitleBar("");
        }
        initWebSettings();
    }



    /**
     * Also undoes the fullscreen-video window state: it clears the keep-screen-on and translucent
     * flags, draws the status bar background and switches to dark status icons.
     */
    public void setStatusBarTransparent() {
        Window window = getWindow();


        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 设置状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 状态栏使用深色图标
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Reduces each accept entry to "image", "video" or "other", without duplicates and in
     * first-seen order. For example, ["image/png","image/jpeg","application/pdf"] builds
     * "image,other," and split drops the trailing empty part, giving ["image","other"]; null or
     * empty input gives null.
     */
    public String[] parseAcceptTypes(String[] accept) {
        if (accept == null || accept.length == 0) {
            return null;
        }
        String result = "";
        for (String s : accept) {
            if (s.contains("image")) {
                if (!result.contains("image")) {
                    result += "image,";
                }
            } else if (s.contains("video")) {
                if (!result.contains("video")) {
                    result += "video,";
                }
            } else {
                if (!result.contains("other")) {
                    result += "other,";
                }
            }
        }
        return result.split(",");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no pending upload callback there is nothing to answer, so results are ignored.
        if (filePathCallback == null) return;

        // 1000 is the code used by the document picker in CustomWebChromeClient; a cancel answers
        // the page with null.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                Uri result = data != null ? data.getData() : null;
                filePathCallback.onReceiveValue(new Uri[]{result});
            } else if (resultCode == RESULT_CANCELED) {
                filePathCallback.onReceiveValue(null);
            }
            return;
        }
        // For these codes the outcome is read from cameraFile, set when the capture was launched,
        // not from the result intent; an existing file counts as success.
        if (requestCode == 173 || requestCode == 168) {
            if (cameraFile != null && cameraFile.exists()) {
                filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(cameraFile)});
                cameraFile = null;
            } else {
                filePathCallback.onReceiveValue(null);
            }
            return;
        }

        // A picked image is resolved to a path and compressed into a new file; from Android Q on,
        // the path is parsed as a Uri, and before Q it is read as a file.
        if (requestCode == 169) {
            if (data != null) {
                String path = PhotoUtil.getPathFromIntent(this, data);
                if (path != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        cameraFile = PhotoUtil.compressUriToFile(Uri.parse(path));
                    } else {
                        cameraFile = PhotoUtil.compressFileToFile(new File(path));
                    }
                    if (cameraFile.exists()) {
                        filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(cameraFile)});
                    } else {
                        cameraFile = null;
                    }
                }
            }
            // Covers every failure above (no data, no path, no compressed file) by answering the
            // page with null.
            if (cameraFile == null) {
                filePathCallback.onReceiveValue(null);
            }
            cameraFile = null;
        }
    }


    /**
     * The right button is the close icon and ends the screen regardless of history.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        finish();
    }

    @Override
    public void onLiftClick(View view) {
        // Steps back in page history first; when lockBack is set or there is no history, the base
        // title-bar behaviour runs instead.
        if (webView != null && webView.canGoBack() && !lockBack) {
            webView.goBack();
        } else {
            super.onLiftClick(view);
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes back in history even when lockBack is set, and finishes the
        // screen only when no history is left.
        if (webView != null && webView.canGoBack()) {// 返回前一个页面
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses WebView work such as animations and timers while the activity is hidden; onResume
        // restarts it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarTransparent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before destroy, and the pending intercept timer
        // is disposed so onIntercepted cannot run after the screen is gone.
        rootLayout.removeView(webView);
        webView.destroy();
        if (delayDisposable != null) {
            delayDisposable.dispose();
        }
    }


    /**
     * 返回false代表不拦截，true拦截
     */
    public boolean interceptUrl(String url) {
        String[] interceptUrls = this.interceptUrls;
        if (interceptUrls != null) {
            for (final String pattern : interceptUrls) {
                if (!TextUtils.isEmpty(pattern) && url.indexOf(pattern) != -1) {
                    webView.stopLoading();
                    // The timer emits once on an io thread and is observed on the main thread, so
                    // even a delay of 0 calls onIntercepted asynchronously.
                    delayDisposable = Flowable.timer(interceptDelay,TimeUnit.SECONDS).onTerminateDetach().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                        public void onDelay(Long aLong) {
                            onIntercepted(pattern, url);
                        }

                        @Override
                        public void accept(Object o) {
                            onDelay((Long) o);
                        }
                    });
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Default reaction is to close the screen; overrides receive the matched pattern and the full
     * URL.
     */
    public void onIntercepted(String pattern, String currentUrl) {
        finish();
    }

    public final boolean onImageLongClick(View v) {
        // When this call returns true, the press is left unconsumed and no save prompt appears.
        if (DownloadManager.requestAllFilesAccess(mContext)) {
            return false;
        }
        WebView.HitTestResult result = webView.getHitTestResult();
        // Plain images and images inside links both count; for these hit types getExtra holds the
        // image URL.
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // 获取图片地址
            String imageUrl = result.getExtra();
            // 弹出提示框，询问是否保存图片
            DialogUtils.showTipDialog(this, "是否保存图片到本地", "保存", "取消", new SaveImageClickListener(this, imageUrl));
            return true;
        }
        return false;
    }

    public void logWebViewVersion(WebView webView) {
        String userAgentString = webView.getSettings().getUserAgentString();
        Log.i("WebView_Debug", "User-Agent: " + userAgentString);

        // 提取 Chromium 版本号
        if (userAgentString.contains("Chrome/")) {
            String version = userAgentString.substring(
                    userAgentString.indexOf("Chrome/") + 7,
                    userAgentString.indexOf(" ", userAgentString.indexOf("Chrome/")));
            Log.w("WebView_Debug", "提取出的 Chromium 内核版本: " + version);
        }
    }
}
