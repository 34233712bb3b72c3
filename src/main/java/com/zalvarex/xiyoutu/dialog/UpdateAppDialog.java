/*
 * Builds the app-upgrade prompt and keeps its download views in step with UpgradeApkService.
 * Builder collects a context, a click listener and an AppVersion. create inflates the layout into
 * an UpdateAppDialog, fills in the title and notes, and wires both buttons through
 * OnClickInterceptor. It then registers observeUpgradeState on statusLiveData with the context as
 * lifecycle owner. Status changes swap between the update button and the progress views until
 * onDetachedFromWindow removes the observers. A version whose forcedUpdating equals 1 hides the
 * close button and turns closing into finishing all activities.
 */
package com.zalvarex.xiyoutu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.base.library.application.MainApplication;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.xiyoutu.R;
import com.zalvarex.xiyoutu.bean.AppVersion;
import com.zalvarex.xiyoutu.service.UpgradeApkService;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.ui.ToastUtils;

/**
 * 升级APP提示框
 */
public class UpdateAppDialog extends Dialog {

    public UpdateAppDialog(Context context, int themeResId) {
        // Lays the window out behind a transparent status bar with dark status icons. The
        // translucent flag is cleared so that the colour set below takes effect.
        super(context, themeResId);
        this.context = context;
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 清除透明状态栏标记
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 修改状态栏背景和字体颜色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);// 状态栏颜色
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Must be a LifecycleOwner such as an activity, because observeUpgradeState casts it when
     * create registers the observer.
     */
    public Context context;
    public Builder builder;
    /**
     * create sets these three views and the status observer toggles them; while any of them is
     * null, the observer does nothing.
     */
    public TextView retryView;
    public ProgressBar progressBar;
    public TextView progressText;

    public static class Builder {

        /**
         * Static descriptions of the update and close setOnClickListener calls. They are built
         * once in the static block and turned into join points in create.
         */
        public static JoinPoint.StaticPart updateClickPart;
        public static JoinPoint.StaticPart closeClickPart;

        public Context context;
        public DialogInterface.OnClickListener clickListener;
        public AppVersion appVersion;

        static {
            initJoinPoints();
        }

        public Builder(Context context) {
            this.context = context;
        }

        public static void initJoinPoints() {
            Factory factory = new Factory("UpdateAppDialog.java", Builder.class);
            updateClickPart = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l",
                    "", "void"), 139);
            closeClickPart = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener",
                    "l", "", "void"), 150);
        }

        /**
         * Invoked from UpdateButtonClickClosure, and bindCloseClick below from
         * UpdateCloseClickClosure, to make the actual setOnClickListener calls.
         */
        public static final void bindUpdateClick(Builder builder, TextView view, View.OnClickListener listener,
                JoinPoint joinPoint) {
            view.setOnClickListener(listener);
        }

        public static final void bindCloseClick(Builder builder, ImageView view, View.OnClickListener listener,
                JoinPoint joinPoint) {
            view.setOnClickListener(listener);
        }

        /**
         * 添加带有参数的对话框的点击事件
         */
        public Builder setClickListener(DialogInterface.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setVersion(AppVersion appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public UpdateAppDialog create() {
            // The context must supply a LayoutInflater service. The layout is inflated without a
            // parent, then added to the dialog to fill the window.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //主题
            UpdateAppDialog dialog = new UpdateAppDialog(context, R.style.UpdateAppDialog);
            View view = inflater.inflate(R.layout.dialog_update_app, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // 设置标题
            TextView title = (TextView) view.findViewById(R.id.tvTitle);
            // 设置内容
            TextView body = (TextView) view.findViewById(R.id.tvVersionInfo);
            // 设置按钮
            TextView btnUpdate = (TextView) view.findViewById(R.id.btnUpdate);

            ImageView close = (ImageView) view.findViewById(R.id.ivClose);

            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

            TextView progressTxt = (TextView) view.findViewById(R.id.tvProgress);
            // Without a version, the title and body keep their layout text and the update button
            // gets no listener; only the close button is wired.
            if (appVersion != null) {
                // The title ends with the version code. The body uses readme, or, when that is
                // null or empty, the app name followed by a fixed message.
                title.setText("新版本升级" + appVersion.versionCode);
                body.setText(TextUtils.isEmpty(appVersion.readme) ?
                        (context.getString(R.string.app_name) + "最新版本来啦，升级后体验更顺畅！") : appVersion.readme);
                OnPreventDoubleClickListener updateListener = new OnPreventDoubleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Passes the dialog and which 0 to the listener from setClickListener,
                        // which must be set before the button is tapped.
                        clickListener.onClick(dialog, 0);
                    }
                };
                // the listener is set through the click-tracking aspect
                JoinPoint updateJoinPoint = Factory.makeJP(updateClickPart, this, btnUpdate, updateListener);
                OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
                // State order is builder, button, listener, join point, the order
                // UpdateButtonClickClosure reads back.
                Object[] updateState = {this, btnUpdate, updateListener, updateJoinPoint};
                try {
                    interceptor.aroundViewSetOnClickListener(
                            new UpdateButtonClickClosure(updateState).linkClosureAndJoinPoint(4113), btnUpdate,
                            updateListener);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
                // A forced update hides the close button and turns off cancelling by an outside
                // touch.
                if (appVersion.forcedUpdating == 1) {
                    close.setVisibility(View.GONE);
                    dialog.setCanceledOnTouchOutside(false);
                }
            }
            // 设置关闭按钮
            View.OnClickListener closeListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // appVersion is read at tap time; for a forced update, closing finishes every
                    // activity instead of only dismissing the dialog.
                    if (appVersion != null && 1 == appVersion.forcedUpdating) {
                        MainApplication.mainApplication.FinishAllActivity();
                    } else {
                        dialog.dismiss();
                    }
                }
            };
            JoinPoint closeJoinPoint = Factory.makeJP(closeClickPart, this, close, closeListener);
            OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
            Object[] closeState = {this, close, closeListener, closeJoinPoint};
            try {
                interceptor.aroundViewSetOnClickListener(
                        new UpdateCloseClickClosure(closeState).linkClosureAndJoinPoint(4113), close, closeListener);
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
            // Back-key cancel is off for every version. The views are handed to the dialog before
            // observeUpgradeState, so the observer has them from the first status it gets.
            dialog.setCancelable(false);
            dialog.setBuilder(this);
            dialog.retryView = btnUpdate;
            dialog.progressBar = progressBar;
            dialog.progressText = progressTxt;
            UpdateAppDialog.observeUpgradeState(dialog);
            return dialog;
        }

        // rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static void observeUpgradeState(UpdateAppDialog dialog) {
        // Observing with the dialog's context as owner ties delivery to that owner's lifecycle; a
        // context that is not a LifecycleOwner fails this cast.
        UpgradeApkService.statusLiveData.observe((LifecycleOwner) dialog.context, new Observer<UpgradeApkService.InstallStatus>() {
            @Override
            public void onChanged(UpgradeApkService.InstallStatus installStatus) {
                if (dialog.progressBar != null&&dialog.progressText!=null&&dialog.retryView!=null){
                    // Failure shows a toast and brings back the update button so the user can try
                    // again.
                    if (installStatus==UpgradeApkService.InstallStatus.INSTALL_FAIL){
                        ToastUtils.showToastOnTopActivity("更新失败");
                        dialog.retryView.setVisibility(View.VISIBLE);
                        dialog.progressText.setVisibility(View.GONE);
                        dialog.progressBar.setVisibility(View.GONE);
                    }else if (installStatus==UpgradeApkService.InstallStatus.INSTALL_PROGRESS){
                        dialog.retryView.setVisibility(View.GONE);
                        dialog.progressText.setVisibility(View.VISIBLE);
                        dialog.progressBar.setVisibility(View.VISIBLE);
                        // Progress is read from the status value itself; for example, 42 sets the
                        // bar to 42 and the label to 已下载42%.
                        Integer progress=Integer.valueOf(installStatus.getProgress());
                        dialog.setProgress(progress);
                    }else if (installStatus==UpgradeApkService.InstallStatus.INSTALL_PREPARED){
                        dialog.retryView.setVisibility(View.GONE);
                        dialog.progressText.setVisibility(View.VISIBLE);
                        dialog.progressBar.setVisibility(View.VISIBLE);
                    }else{
                        dialog.setProgress(100);
                        dialog.retryView.setVisibility(View.VISIBLE);
                        dialog.progressText.setVisibility(View.GONE);
                        dialog.progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (context != null && context instanceof LifecycleOwner) {
            // removeObservers drops every statusLiveData observer owned by this context, not only
            // the one this dialog added.
            UpgradeApkService.statusLiveData.removeObservers((LifecycleOwner) context);
        }
    }

    /**
     * Writes the value to the bar and to an 已下载N% label, skipping whichever view is null.
     */
    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (progressText != null) {
            progressText.setText("已下载" + progress + "%");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
