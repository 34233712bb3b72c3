/*
 * Bottom-sheet style DialogFragment: the style is set in onCreate, the binding is inflated in
 * onCreateView, the subclass hooks run in onViewCreated, and the window is positioned and sized in
 * onStart once the dialog exists. The binding is unbound in onDestroyView, and a lazily created
 * LoadingDialog gives simple loading feedback.
 */
package com.base.library.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.base.library.R;
import com.base.library.dialog.LoadingDialog;

public abstract class BaseBottomDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    public T binding;
    public LoadingDialog tipDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.bottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is used only for layout params; the root is not attached to it here.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // unbind releases the binding's listeners once the view is gone; the field still holds
            // the unbound binding afterwards.
            binding.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so the window setup is
        // skipped in that case.
        Window dialogWindow = getDialog() != null ? getDialog().getWindow() : null;
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);                                         //设置重力
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度，MATCH_PARENT跟布局一样宽
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(layoutParams);
        }

        if (null != getDialog()) getDialog().setCanceledOnTouchOutside(true); //点击空白消失
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set up before initViews.
        initListener();
        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public void initListener() {
    }

    public void showDefaultLoadingDialog(){
        showLoadingDialog("");
    }

    public void dismissLoadingDialog(){
        if(tipDialog != null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }
    }

    /**
     * The dialog is built with getActivity() on first use. Unlike BaseActivity, the tip text is
     * updated only when the dialog is not already showing, and cancelable is never changed.
     */
    public void showLoadingDialog(String message) {
        if (tipDialog == null) {
            tipDialog = new LoadingDialog.Builder(getActivity()).setMessage(message).create();
        }
        if (!tipDialog.isShowing()) {
            tipDialog.setTipText(message);
            tipDialog.show();
        }
    }

}
