/*
 * Base fragment that inflates a data-binding layout, runs a fixed initialization sequence and
 * wraps a chosen view in a LoadSir service that switches between loading, empty, network-error and
 * content states. onCreateView inflates the layout from getLayoutId, then initFragmentView calls
 * the subclass hooks in order and registers the LoadSir wrapper, whose reload action calls
 * loadData(true). The binding, activity, application and loadService fields are filled during view
 * creation, so helpers that read them work only after onCreateView. It also offers a loading
 * dialog created on demand, toasts, and ViewModel lookup scoped to the fragment or its activity.
 */
package com.base.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.ToastUtils;

import com.base.library.application.MainApplication;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NetworkCallback;
import com.base.library.dialog.DialogQueue;
import com.base.library.dialog.LoadingDialog;
import com.base.library.receiver.NetworkReceiver;
import com.base.library.util.LoadServiceUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;

/**
 * 基类Fragment
 */
public abstract class BaseFragmnet extends Fragment {

    /**
     * Created in initFragmentView and replaced by subclasses such as BaseListFragment; null until
     * the view exists, so the state helpers must not be called earlier.
     */
    public LoadService loadService;
    public ViewDataBinding binding;
    public Activity activity;
    public MainApplication application;
    public NetworkReceiver networkReceiver;

    /**
     * Each state helper delegates to LoadServiceUtils with a zero delay and switches the view that
     * was registered in initFragmentView.
     */
    public void showEmptyCallback() {
        LoadServiceUtils.showDelayed(loadService, EmptyCallback.class, 0L);
    }

    public void showNetworkErrorCallback() {
        LoadServiceUtils.showDelayed(loadService, NetworkCallback.class, 0L);
    }

    public void showSuccessCallback() {
        LoadServiceUtils.showSuccessDelayed(loadService, 0L);
    }

    public void toast(String msg) {
        ToastUtils.showToastIfNotEmpty(getActivity(), msg);
    }

    /**
     * Assumes the host activity is a BaseActivity; any other host makes the cast throw
     * ClassCastException.
     */
    public DialogQueue getDialogManager() {
        return ((BaseActivity) getActivity()).getDialogManage();
    }
    /**
     * 获取布局的根View
     */
    public View getRootView() {
        // Subclasses override this to register a smaller view with LoadSir; the base returns the
        // whole inflated root.
        return binding.getRoot();
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public <T extends ViewModel> T getViewModel(Class<T> clzz) {
        // Scoped to this fragment, so repeated calls return the same instance;
        // getActivityViewModel scopes to the host activity so sibling fragments share it.
        return new ViewModelProvider(this).get(clzz);
    }

    public <T extends ViewModel> T getActivityViewModel(Class<T> clzz) {
        return new ViewModelProvider(getActivity()).get(clzz);
    }

    public LoadingDialog loadingDialog;

    /**
     * 关闭加载框
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * 重新加载回掉
     */
    public void onReloadRefresh(boolean isRefresh) {
    }

    /**
     * 加载数据
     *
     * @param isRefresh 如返回一个列表设计为是否下拉刷新, 适用于分页
     */
    public void loadData(boolean isRefresh) {
    }

    public abstract void initViewData(View viewRoot);

    public void setLoadSirCallBack(Class<? extends Callback> clzz, Transport transport) {
        // Any exception from the LoadSir service, including a null loadService before the view
        // exists, is printed and swallowed rather than propagated.
        try {
            loadService.setCallBack(clzz, transport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //View的初始化
    public abstract void initView(View view, Bundle savedInstanceState);

    //初始化监听
    public void initListener() {
    }

    //数据的初始化
    public abstract void initData(Bundle savedInstanceState);

    // 布局的资源
    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initFragmentView(binding.getRoot(), savedInstanceState);
        // If the registered view is the inflated root itself it has no parent, so the LoadSir load
        // layout wrapping it becomes the fragment view; if a subclass registered an inner view,
        // the wrapper already sits inside the hierarchy and the root is returned.
        if (getRootView() == binding.getRoot())
            return loadService.getLoadLayout();
        else
            return binding.getRoot();
    }

    public void initFragmentView(View rootView, Bundle savedInstanceState){
        // Order matters: activity and application are set before initView, and initView runs
        // before registration because subclasses locate the view returned by getRootView there.
        initActivityAndApplication(rootView);
        initView(rootView, savedInstanceState);
        loadService = LoadSir.getDefault().register(getRootView(), new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        });
        // Starts in the content state so the layout is visible until a subclass switches state;
        // initData, initListener and initViewData then run with loadService available.
        loadService.showSuccess();
        initData(savedInstanceState);
        initListener();
        initViewData(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the host activity only when networkReceiver has been assigned, since
        // this class never registers it itself.
        if (networkReceiver != null) getActivity().unregisterReceiver(networkReceiver);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    /**
     * 设置全局变量
     */
    public void initActivityAndApplication(View view){
        activity = getActivity();
        // The cast assumes the application class is MainApplication; getActivity is non-null here
        // because this runs during view creation.
        application = (MainApplication) activity.getApplication();
    }

    /**
     * 显示网络异常
     */
    public void showNetworkError() {
        showNetworkErrorCallback();
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        showLoadingDialog("");
    }


    /**
     * 显示加载框
     */
    public void showLoadingDialog(String message) {
        // The dialog is built once with the first message and reused; later calls only change its
        // tip text.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(activity)
                    .setMessage(message)
                    .create();
        }
        // If the dialog is already showing the call does nothing, so the displayed text is not
        // updated.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setTipText(message);
            loadingDialog.show();
        }


    }

    public void showLoadingCallback() {
        LoadServiceUtils.showDelayed(loadService, LoadingCallback.class, 0L);
    }

}
