/*
 * Bottom-anchored dialog that inflates a data-binding layout in its constructor, makes it as wide
 * as the screen with wrapping height, and sets bottom gravity, tap-outside cancel and a window
 * animation. It also implements LifecycleOwner by forwarding its create, start, stop and detach
 * callbacks to a LifecycleRegistry, so observers can use the dialog itself as their lifecycle.
 */
package com.base.library.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.base.library.R;

public abstract class BaseBottomDialog<T extends ViewDataBinding> extends Dialog implements LifecycleOwner {

    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    //数据Binding
    public T binding;
    //Context
    public Activity hostActivity;

    /**
     * The context must be an Activity or the cast throws. getLayoutId and initViews run inside
     * this constructor, before subclass field initialisers run, so subclasses must not rely on
     * their own initialised fields there.
     */
    public BaseBottomDialog(Context context) {
        super(context, R.style.bottomDialog);
        this.hostActivity = (Activity) context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // The root is given the screen width in pixels and a wrapping height.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.getRoot().setLayoutParams(params);

        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        initViews();
    }

    //Dialog创建触发
    public void onLifecycleCreate() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ON_CREATE is dispatched before onLifecycleCreate, so observers added there see a created
        // lifecycle.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        onLifecycleCreate();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // ON_DESTROY is sent when the window detaches rather than on dismiss, ending the lifecycle
        // once the view is gone.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    //防止Context过期导致的Crash
    public void show() {
        // The call is dropped silently when the host activity is finishing or destroyed, which
        // avoids showing a window without a valid token.
        if (hostActivity != null && !hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
            super.show();
        }
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
