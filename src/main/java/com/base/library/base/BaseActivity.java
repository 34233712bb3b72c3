/*
 * Base screen that registers itself with MainApplication, inflates a data-binding layout and wraps
 * that layout's root in a LoadSir LoadService. The LoadService switches the screen between
 * content, loading, empty, error and no-network states. onCreate runs init, which calls the
 * subclass hooks in a fixed order. The class also provides a reusable loading dialog, a lazily
 * created DialogQueue, an optional connectivity receiver, and font-scale handling on every
 * resource lookup.
 */
package com.base.library.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.base.library.R;
import com.base.library.application.MainApplication;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.ErrorCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NetworkCallback;
import com.base.library.dialog.DialogQueue;
import com.base.library.dialog.LoadingDialog;
import com.base.library.receiver.NetworkReceiver;
import com.base.library.util.FontScaleUtils;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.NetworkUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

import app.ui.ToastUtils;

public abstract class BaseActivity extends FragmentActivity {


    /**
     * Created in init; it is null before init runs, so the show*View methods must not be called
     * earlier.
     */
    protected LoadService loadService;

    protected Activity mContext;

    protected MainApplication mMainApplication;

    /**
     * Set by init from the content layout, or replaced through setViewDataBinding.
     */
    private ViewDataBinding viewDataBinding;

    private LoadingDialog tipLoadingDialog;

    /**
     * Created on first access through getDialogManage.
     */
    private DialogQueue dialogManage;

    public DialogQueue getDialogManage() {
        if (dialogManage == null) {
            dialogManage = new DialogQueue(this);
        }
        return dialogManage;
    }

    /**
     * Unchecked cast: the caller chooses T, and a mismatch surfaces as a ClassCastException where
     * the result is used.
     */
    public <T extends ViewDataBinding> T getViewDataBinding() {
        return (T) viewDataBinding;
    }

    /**
     * Subclasses may override this to give LoadSir a different target view; it runs after
     * initView, so views set up there are available.
     */
    public View getLoadSirView() {
        return viewDataBinding.getRoot();
    }

    /**
     * The content view is bound first so initView can use the binding, LoadSir wraps the root
     * afterwards, showSuccess makes the content visible at once, and only then are intent, data,
     * listeners and view data initialised in that order.
     */
    public void init(Bundle savedInstanceState) {
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutID());
        initView(savedInstanceState);
        loadService = LoadSir.getDefault().register(getLoadSirView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Tapping retry on a LoadSir state view reloads with the loading-dialog flag set
                // to true.
                reloadData(true);
            }
        });
        loadService.showSuccess();
        initIntent(getIntent());
        initData();
        initListener();
        initViewData();

    }

    /**
     * Layout resource passed to DataBindingUtil.setContentView.
     */
    public abstract int getLayoutID();

    public abstract void initView(Bundle savedInstanceState);

    public void initIntent(Intent intent) {

    }

    public abstract void initData();

    public void initListener() {

    }

    public abstract void initViewData();

    /**
     * Empty by default; subclasses override it to fetch data again.
     */
    public void reloadData(boolean showLoadingDialog) {

    }

    /**
     * A reload that does not ask for a loading dialog.
     */
    public void reloadData() {
        reloadData(false);
    }

    /**
     * 设置窗口全屏
     */
    public void setWindowFullScreen() {
        //更改系统栏颜色为全透明
        Window window = getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //状态栏浅色模式，内容延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //设置状态栏全透明
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    /**
     * Non-null only after registerNetWorkReceiver, and onDestroy uses that to decide whether to
     * unregister.
     */
    NetworkReceiver networkReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainApplication = (MainApplication) getApplication();
        // The activity is added to the application's list before init, so it is already registered
        // while the subclass hooks run.
        mMainApplication.addActivity(this);
        mContext = this;
        init(savedInstanceState);
    }

    /**
     * Listens for connectivity-change broadcasts; onDestroy unregisters the receiver.
     */
    public void registerNetWorkReceiver() {
        networkReceiver = new NetworkReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Empty hook that subclasses override to react to connectivity changes.
     */
    public void onNetworkChange(boolean has) {

    }

    public void onDestroy() {
        // Unregistered from the application list before teardown, which keeps the list free of
        // destroyed screens.
        mMainApplication.removeActivity(this);
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
        super.onDestroy();
    }

    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup passes through FontScaleUtils.normalizeFontScale before it is
        // returned.
        return FontScaleUtils.normalizeFontScale(super.getResources());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

        if (FontScaleUtils.isFontScaleLarge(newConfig)) {
            // The returned value is discarded; this call exists only for whatever
            // normalizeFontScale does to the resources when the new configuration's font scale is
            // large.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    public void showNoNetWorkView() {
        // The Transport runs against the state view before it is shown and gives it a white
        // background; the delay is 0.
        LoadServiceUtils.showDelayedWithTransport(loadService, NetworkCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(Color.WHITE);

            }
        });
    }

    public void showNoDataView() {
        LoadServiceUtils.showDelayedWithTransport(loadService, EmptyCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(Color.WHITE);

            }
        });
    }

    public void showErrorView() {
        // Chooses the generic error view when a network is available and the no-network view
        // otherwise.
        if (NetworkUtils.isNetworkAvailable(this)) {
            LoadServiceUtils.showDelayed(loadService, ErrorCallback.class, 0);
        } else {
            showNoNetWorkView();
        }

    }

    public void showErrorView(int resId, String text, String btnText, View.OnClickListener listener) {

        // Each missing argument falls back to a default: a resId of 0 gives the default error
        // image, and empty text or button text gives the built-in strings. The listener is stored
        // as the view's tag, and null clears any previous tag.
        Transport transport = new Transport() {
            @Override
            public void order(Context context, View view) {
                if (resId != 0) {
                    ((ImageView) view.findViewById(R.id.ivImage)).setImageResource(resId);
                } else {
                    ((ImageView) view.findViewById(R.id.ivImage)).setImageResource(R.drawable.image_error);
                }
                if (TextUtils.isEmpty(text) == false) {
                    ((TextView) view.findViewById(R.id.tvStatus)).setText(text);
                } else {
                    ((TextView) view.findViewById(R.id.tvStatus)).setText("数据出错");
                }
                if (TextUtils.isEmpty(btnText) == false) {
                    ((TextView) view.findViewById(R.id.tvRetry)).setText(btnText);
                } else {
                    ((TextView) view.findViewById(R.id.tvRetry)).setText("点击重试");
                }
                view.setTag(listener);
            }
        };
        LoadServiceUtils.showDelayedWithTransport(loadService, ErrorCallback.class, 0, transport);
    }

    public void showErrorView(int resId) {
        showErrorView(resId, null, null, null);
    }

    public void showErrorView(String text) {
        showErrorView(0, text, null, null);
    }

    public void showErrorView(int resId, String text) {
        showErrorView(resId, text, null, null);
    }

    public void showLoadingView() {
        showLoadingView("");
    }

    /**
     * showLoadingView() passes an empty string, so the tip text is blank.
     */
    public void showLoadingView(String message) {
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView textView = view.findViewById(R.id.tvTips);
                textView.setText(message);
            }
        });
    }

    public void showSuccess() {
        LoadServiceUtils.showSuccessDelayed(loadService, 0);
    }

    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

    public void showLoadingDialog(String message) {
        showLoadingDialog(message, false);
    }

    public void showLoadingDialog() {
        showLoadingDialog("");
    }

    /**
     * A single dialog is created once and reused. The builder's message applies only on first
     * creation, so setTipText updates the text on later calls. cancelable is applied on every
     * call, and show runs only if the dialog is not already showing.
     */
    public LoadingDialog showLoadingDialog(String message, boolean cancelable) {
        if (tipLoadingDialog == null) {
            tipLoadingDialog = new LoadingDialog.Builder(BaseActivity.this).setMessage(message).create();
        }
        tipLoadingDialog.setTipText(message);
        tipLoadingDialog.setCancelable(cancelable);
        if (!tipLoadingDialog.isShowing()) {
            tipLoadingDialog.show();
        }
        return tipLoadingDialog;
    }

    public void hideDialog() {
        if (tipLoadingDialog != null && tipLoadingDialog.isShowing()) {
            tipLoadingDialog.dismiss();
        }
    }

    /**
     * ViewModelProvider(this) uses this activity's ViewModelStore, so repeated calls with the same
     * class return the same instance.
     */
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        return viewModelProvider.get(modelClass);
    }

    public void setViewDataBinding(ViewDataBinding viewDataBinding) {
        this.viewDataBinding = viewDataBinding;
    }

    public Dialog getTipLoadingDialog() {
        return tipLoadingDialog;
    }
}
