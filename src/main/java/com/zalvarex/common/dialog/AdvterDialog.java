/*
 * Builds a full-screen advert dialog whose display is limited by a show count and last-show time,
 * kept as Gson JSON in MmkvStore under "SP_ADVTER_DIALOG". The key is scoped to the user id when
 * ServiceHelper reports a login, and is global otherwise. Builder.setAdvertInfo restores the
 * stored count and time when the stored advert has the same id. Builder.build inflates the layout,
 * loads the image with Glide and wires the close and image clicks. shouldShow decides from those
 * counters, and show increments and saves them before displaying.
 */
package com.zalvarex.common.dialog;

import org.aspectj.lang.JoinPoint;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.base.library.R;
import com.base.library.util.SharedPrefsHelper;
import com.base.library.util.MmkvStore;
import com.base.library.util.DateUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;

/**
 * Holds the advert shared with its Builder; the counters on that advert drive both shouldShow and
 * show.
 */
public class AdvterDialog extends Dialog {

    public Context context;
    public Builder builder;
    public AdvertInfo advertInfo;

    public AdvterDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setupWindow();
    }

    /**
     * 设置全面屏
     */
    public void setupWindow() {
        // Clearing the translucent flag and drawing system bar backgrounds lets the transparent
        // status bar colour take effect. The layout flags let the content extend under the status
        // bar, and the light flag asks for dark status icons.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 是否可以显示展示广告页
     */
    public boolean shouldShow() {
        // With no advert there is nothing to show, so the result is false.
        if (advertInfo == null) {
            return false;
        }

        // 如果次数不限，那么不需要判断次数和时间
        if (advertInfo.frequency == 0)
            return true;

        // 负数表示总共最多展示 |frequency| 次，正数表示每天最多展示 frequency 次
        if (advertInfo.frequency < 0) {
            // A negative frequency is a lifetime cap. For example, frequency -3 with alreadyNum 2
            // gives 2 < 3, so the advert shows; after that show alreadyNum is 3 and the result
            // becomes false.
            return advertInfo.alreadyNum < Math.abs(advertInfo.frequency);
        } else {
            // A positive frequency is a daily cap. If the last show was on another day, the count
            // is reset to 0 in memory only; it is saved on the next show. For example, frequency 2
            // after two shows yesterday gives 0 < 2, so the result is true.
            if (!(DateUtils.isSameDay(advertInfo.alreadyTime, System.currentTimeMillis()))) {
                advertInfo.alreadyNum = 0;
            }
            return advertInfo.alreadyNum < Math.abs(advertInfo.frequency);
        }
    }


    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // The count is incremented and the time stamped before saving, so the stored record
        // already includes this display.
        advertInfo.alreadyNum++;
        advertInfo.alreadyTime = System.currentTimeMillis();
        String advertStr = new Gson().toJson(advertInfo);
        // This key choice must match the one in Builder.setAdvertInfo, or the saved counters are
        // never read back.
        if (ServiceHelper.isLogin2()) {
            MmkvStore.getInstance().putString(ServiceHelper.getUserId2(), "SP_ADVTER_DIALOG", advertStr);
        } else {
            MmkvStore.getInstance().putString("SP_ADVTER_DIALOG", advertStr);
        }

        super.show();
    }

    public static class Builder {
        public Context context;
        public AdvertInfo advertInfo;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdvertInfo(AdvertInfo advertInfo) {
            // Any failure while reading or parsing is swallowed, and the given advert keeps its
            // own counters. This includes a null advert or a null stored id reaching the equals
            // call.
            try {
                String advertStr = "";
                SharedPrefsHelper sp = SharedPrefsHelper.getInstance();
                if (ServiceHelper.isLogin2()) {
                    advertStr = MmkvStore.getInstance().getString(ServiceHelper.getUserId2(), "SP_ADVTER_DIALOG", "");
                } else {
                    advertStr = MmkvStore.getInstance().getString("SP_ADVTER_DIALOG", "");
                }

                AdvertInfo temp = null;
                if (!TextUtils.isEmpty(advertStr)) {
                    temp = new Gson().fromJson(advertStr, AdvertInfo.class);
                }

                if (temp != null) {
                    // Only the same advert id inherits the stored counters. A different advert
                    // starts from its own values, and its first show overwrites the stored record.
                    if (temp.id.equals(advertInfo.id)) {
                        advertInfo.alreadyNum = temp.alreadyNum; // 如果同一个广告的话就取之前展示过的时间与次数
                        advertInfo.alreadyTime = temp.alreadyTime;
                    }
                }

            } catch (Exception e) {
            }
            this.advertInfo = advertInfo;
            return this;
        }


        @SuppressLint("InflateParams")
        public AdvterDialog build() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            AdvterDialog dialog = new AdvterDialog(context, R.style.DialogTheme);
            View layout = inflater.inflate(com.zalvarex.common.R.layout.dialog_advter, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.FILL_PARENT));


            ImageView ivAdvter = layout.findViewById(com.zalvarex.common.R.id.ivAdvter);
            // Without an advert the image view is left empty.
            if (advertInfo != null) {
                Glide.with(context).asBitmap().load(advertInfo.url).into(ivAdvter);
            }

            ImageView ivClose = layout.findViewById(com.zalvarex.common.R.id.ivClose);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            ivAdvter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (advertInfo != null) {
                        if (!TextUtils.isEmpty(advertInfo.toUrlAndroid)) {
                            // The click routes only when a link is set. The dialog closes only
                            // when the router reports ServiceRouter.navigationCount; any other
                            // result code leaves it open.
                            ServiceRouter.getInstance().getAppService().routeing(context, advertInfo.toUrlAndroid, new ServiceRouter.ResultCallback() {
                                @Override
                                public void callback(int resultCode, String resultMsg, Bundle result) {
                                    if(resultCode == ServiceRouter.navigationCount){
                                        dialog.dismiss();
                                    }
                                }
                            });
                        }
                    }
                }
            });

            // The dialog is not cancelable, so it closes through the close image or a matching
            // routing result.
            dialog.setCancelable(false);
            dialog.setBuilder(this);
            // This is the same object reference as the builder's advert, so counter changes made
            // by shouldShow and show are seen through both.
            dialog.advertInfo = this.advertInfo;
            return dialog;
        }

        /**
         * Proceed targets of AdvterBuilderImageClickClosure / AdvterBuilderViewClickClosure:
         * they set the listener on the close and the advert image.
         */
        public static final void setCloseClickListener(Builder builder, ImageView imageView,
                View.OnClickListener onClickListener, JoinPoint joinPoint) {
            imageView.setOnClickListener(onClickListener);
        }

        public static final void setDetailClickListener(Builder builder, ImageView imageView,
                View.OnClickListener onClickListener, JoinPoint joinPoint) {
            imageView.setOnClickListener(onClickListener);
        }
    }
}
