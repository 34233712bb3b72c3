/*
 * Exposes app functions to JavaScript in a WebView. Each @JavascriptInterface method either
 * returns a string to the page or starts an action. The strings are the user token, id, name,
 * phone, avatar URL and VIP data, plus the device id, environment name and API version. The
 * actions are in-app routing, opening the payment cashier, closing the page and saving an image to
 * the gallery. Getters delegate to ServiceHelper or to the user service from ServiceRouter.
 * Actions use the context inherited from WebJsBridge, which closePage needs to be an Activity and
 * saveImage casts to BaseActivity.
 */
package com.zalvarex.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.library.base.BaseActivity;
import com.base.library.base.WebJsBridge;
import com.base.library.util.DeviceUuidFactory;
import com.base.library.util.PhotoUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;

import app.tour.AppEnvironment;
import app.ui.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge extends WebJsBridge {
    public WebView webView;
    /**
     * The context goes to the base class, and the methods below read it back as the inherited
     * context field.
     */
    public JsBridge(Context context,WebView webView) {
        super(context);
        this.webView=webView;
    }

    @Override
    @JavascriptInterface
    public void appInternalJump(String data) {
        // The page's string is passed through unchanged, so ServiceHelper.routeTo does all parsing
        // of the route data.
        ServiceHelper.routeTo(context, data, null);
    }

    @Override
    @JavascriptInterface
    public String getUserToken() {
        return ServiceHelper.getUserToken2();
    }

    @Override
    @JavascriptInterface
    public String getUserId() {
        return ServiceHelper.getUserId2();
    }

    /**
     * The body is empty, so a call from the page to watchMovie has no effect through this bridge.
     */
    @Override
    @JavascriptInterface
    public void watchMovie(String data) {
    }

    //web页面关闭页面
    @JavascriptInterface
    public void closePage() {
        // finish() runs only when the bridge was built with an Activity context; with any other
        // context the call does nothing.
        if (context != null && (context instanceof Activity))
            ((Activity) context).finish();
    }

    @JavascriptInterface
    public String getDeviceId() {
        // The device id reaches the page as the UUID's standard string form, produced by
        // DeviceUuidFactory for this context.
        return DeviceUuidFactory.getInstance(context).getDeviceUuid().toString();
    }

    @JavascriptInterface
    public String getEnv() {
        return AppEnvironment.getEnvName();
    }

    //获取用户名称
    @JavascriptInterface
    public String getUserName() {
        return ServiceRouter.getInstance().getUserService().getUserName();
    }

    //获取用户手机号
    @JavascriptInterface
    public String getUserPhone() {
        return ServiceRouter.getInstance().getUserService().getUserPhone();
    }

    //获取用户头像地址
    @JavascriptInterface
    public String getUserHeadImageUrl() {
        return ServiceRouter.getInstance().getUserService().getUserHeadImageUrl();
    }

    //获取用户vip名称
    @JavascriptInterface
    public String getVipName() {
        return ServiceRouter.getInstance().getUserService().getVipName();
    }

    //获取用户vip有效期截止时间
    @JavascriptInterface
    public String getVipExpirationTime() {
        return ServiceRouter.getInstance().getUserService().getVipExpirationTime();
    }

    //app内部支付
    @JavascriptInterface
    public void appInternalPay(String json) {
        // Copies only the five listed keys that are present in the JSON into a Bundle, as strings,
        // then opens the cashier route. Absent keys are left out, so the cashier sees a missing
        // extra rather than an empty one. For example, {"amount":12,"nextPage":"x"} yields
        // amount="12" (getString converts the number) and nextPage="x".
        try {
            Bundle bundle = new Bundle();
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("bizcode")) {
                bundle.putString("bizcode", jsonObject.getString("bizcode"));
            }
            if (jsonObject.has("prerayId")) {
                bundle.putString("prerayId", jsonObject.getString("prerayId"));
            }

            if (jsonObject.has("amount")) {
                bundle.putString("amount", jsonObject.getString("amount"));
            }
            if (jsonObject.has("inceptionType")) {
                bundle.putString("inceptionType", jsonObject.getString("inceptionType"));
            }

            if (jsonObject.has("nextPage")) {
                bundle.putString("nextPage", jsonObject.getString("nextPage"));
            }
            RouteHelper.navigate(context, "/payment/Cashier", bundle);
        } catch (JSONException e) {
            // Malformed JSON from the page is rethrown unchecked, so the failure propagates out of
            // the bridge call instead of being ignored.
            throw new RuntimeException(e);
        }
    }

    @JavascriptInterface
    public String getApiVersion() {
        // A constant string, so every page that reads it sees the same value until this literal is
        // changed.
        return "107";
    }

    /**
     * 下载图片并保存到系统相册
     *
     * @param path
     */
    @JavascriptInterface
    public void saveImage(String path) {
        // The page calls in on the web view's bridge thread; the dialog belongs on the main
        // thread, where the load's callbacks dismiss it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ((BaseActivity) context).runOnUiThread(() -> saveImage(path));
            // Returning here keeps the bridge thread away from the dialog; the re-posted call
            // repeats the check on the main thread and passes it.
            return;
        }
        ((BaseActivity) context).showLoadingDialog("正在下载图片");
        // Glide loads the path as a Bitmap asynchronously, and the dialog shown above is hidden in
        // either the ready or the failed callback.
        Glide.with(context)
                .asBitmap()
                .load(path)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Forwards to onBitmapReady, a plain method of this anonymous target,
                        // which keeps the saving logic apart from the override.
                        onBitmapReady(resource, transition);
                    }

                    //图片下载失败时关闭加载框并提示
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The super call keeps the target's base failure handling in place before
                        // the dialog is closed.
                        super.onLoadFailed(errorDrawable);
                        ((BaseActivity) context).hideDialog();
                        ToastUtils.showToastIfNotEmpty(context, "");
                    }

                    public void onBitmapReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The null check guards only the save; the dialog is hidden whether or not
                        // a bitmap arrived.
                        if (resource != null) {
                            // saveBitmapToGallery reports success as a boolean; both outcomes show
                            // a toast, and neither retries the save.
                            if (PhotoUtil.saveBitmapToGallery(context, resource)) {
                                ToastUtils.showToastIfNotEmpty(context, "");
                            } else {
                                ToastUtils.showToastIfNotEmpty(context, "");
                            }
                        }
                        ((BaseActivity) context).hideDialog();
                    }
                });
    }
}
