/*
 * Methods a WebView page can call from JavaScript once an instance is added as a JavaScript
 * interface. User id, token and navigation are left to subclasses. The rest show or hide the
 * loading dialog, copy text, restyle the title bar and status bar, report the status bar height,
 * show an alert and set the back lock. WebView calls these on a background thread, so the ones
 * that touch views post that work to the UI thread and return before it runs. Those that need a
 * particular activity type check the context first and otherwise do nothing or return false.
 */
package com.base.library.base;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import app.ui.DensityUtil;
import app.ui.ToastUtils;

import com.base.library.R;
import com.base.library.dialog.MyDialog;
import com.base.library.util.StringUtils;
import com.base.library.widget.TintImageView;

/**
 * 与H5交互的js Bridge
 *
 */
public abstract class WebJsBridge {

    /**
     * Host passed to the constructor; the type checks below decide which calls take effect, and
     * resources, clipboard and dialogs all go through it.
     */
    public Context context;

    public WebJsBridge(Context context) {
        this.context = context;
    }

    /**
     * 返回是否登录 id
     */
    @JavascriptInterface
    public abstract String getUserId();

    /**
     * 返回Token
     */
    @JavascriptInterface
    public abstract String getUserToken();

    /**
     * 跳转观看影视
     */
    @JavascriptInterface
    public abstract void watchMovie(String id);

    /**
     * app内部跳转
     */
    @JavascriptInterface
    public abstract void appInternalJump(String url);

    /**
     * 隐藏Loading
     */
    @JavascriptInterface
    public void endRequest() {
        if (context instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) context;
            // Bridge calls arrive on a background thread; the dialog is touched on the UI thread,
            // after any show posted there by startRequest.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.hideDialog();
                }
            });
        }
    }

    @JavascriptInterface
    public void copyName(String name) {
        // Copies the page's text using the bridge context and then shows a toast; clipboard below
        // does the same with its argument.
        StringUtils.copyToClipboard(context, name);
        ToastUtils.showToastIfNotEmpty(context, "");
    }

    @JavascriptInterface
    public void clipboard(String code) {
        StringUtils.copyToClipboard(context, code);
        ToastUtils.showToastIfNotEmpty(context, "");
    }

    /**
     * 显示Loading
     */
    @JavascriptInterface
    public void startRequest() {
        // A page that is not hosted by a BaseActivity gets no loading dialog, and endRequest is
        // skipped for such hosts in the same way.
        if (context instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) context;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showLoadingDialog();
                }
            });
        }
    }

    /**
     * 设置是否黑色导航栏
     */
    @JavascriptInterface
    public boolean setIsBlackNavbar(boolean b) {
        if (!(context instanceof BaseTitleActivity)) {
            return false;
        }
        final BaseTitleActivity activity = ((BaseTitleActivity) context);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When true, the title text is dark, the back and right icons are black and the
                // status bar is set to light, so its icons are drawn dark. When false, all of
                // these are white and the flags are reset to SYSTEM_UI_FLAG_VISIBLE, which also
                // clears any other system UI flags on the decor view.
                if (b) {
                    activity.setTitleTextColor(context.getResources().getColor(R.color.text_color));
                    if (activity.getTitleBinding() != null) {
                        activity.getTitleBinding().ivLift.setTintColor(context.getResources().getColor(R.color.black));
                        activity.getTitleBinding().ivRight.setTintColor(context.getResources().getColor(R.color.black));
                    }
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    activity.setTitleTextColor(context.getResources().getColor(R.color.white));
                    if (activity.getTitleBinding() != null) {
                        activity.getTitleBinding().ivLift.setTintColor(context.getResources().getColor(R.color.white));
                        activity.getTitleBinding().ivRight.setTintColor(context.getResources().getColor(R.color.white));
                    }
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        });
        // True only means the change was queued on the UI thread, not that it has already been
        // applied.
        return true;
    }

    /**
     * 设置导航栏颜色
     */
    @JavascriptInterface
    public boolean setNavbarColor(final String codeStr) {
        if (!(context instanceof BaseTitleActivity)) {
            return false;
        }
        if (TextUtils.isEmpty(codeStr)) {
            return false;
        }
        final BaseTitleActivity activity = ((BaseTitleActivity) context);
        try {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives opaque
            // red. Any other form throws, and the method returns false without touching the title.
            final int color = Color.parseColor(codeStr);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.setTitleColor(color);
                }
            });
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * 获取 StatusBar 的高度
     * 返回的是 dp 的单位。
     */
    @JavascriptInterface
    public int getStatusBarHeight() {
        // Gives the same pixel height as getStatusBarHeightPX, converted to dp for use in the
        // page's layout.
        return DensityUtil.px2dp(context, DensityUtil.getStatusBarHeight(context));
    }

    /**
     * 获取 StatusBar 的像素高度
     * 返回的是 px 的单位。
     */
    @JavascriptInterface
    public int getStatusBarHeightPX() {
        return DensityUtil.getStatusBarHeight(context);
    }

    /**
     * 显示Alert
     */
    @JavascriptInterface
    public void showAlert(String alertStr) {
        // The dialog is built and shown on the UI thread, not on the bridge's background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A main-looper Handler is used here because this method does not require the
                // context to be an activity.
                MyDialog.Builder dialogBuilder = new MyDialog.Builder(context);
                dialogBuilder.setTitle("");
                dialogBuilder.setMessage(alertStr);
                dialogBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The single button only closes the dialog; nothing is reported back to
                        // the page.
                        dialog.dismiss();
                    }
                });
                dialogBuilder.setPositiveColor(context.getResources().getColor(R.color.mainColor));
                MyDialog dialog = dialogBuilder.create();
                dialog.show();
            }
        });
    }

    /**
     * 拦截网页的返回按钮
     */
    @JavascriptInterface
    public void setWebEnd(boolean b) {
        // Only a BaseWebActivity host stores the value, in its lockBack field, and the write
        // happens directly on the calling thread. Other hosts ignore the call.
        if (context instanceof BaseWebActivity) {
            ((BaseWebActivity) context).lockBack = b;
        }
    }
}
