/*
 * Base for UI components tied to an activity or fragment: the constructor derives a Context from
 * the owner and registers the component as a lifecycle observer, so subclasses get lifecycle
 * callbacks without further setup. ViewModels are fetched through a ViewModelProvider on a given
 * store owner, either by class or under the key from ViewModelFactories. When the owner is
 * destroyed, context and owner are set to null, so neither can be used after that event.
 */
package com.base.library.component;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import util.ViewModelFactories;

/**
 * ViewComponent基类
 */
public class BaseUIComponent implements DefaultLifecycleObserver {
    public int uiState = 1;
    //ui需要的context
    public Context context;
    public ViewModelStoreOwner owner;

    public BaseUIComponent(ViewModelStoreOwner owner) {
        this.owner = owner;
        if (owner instanceof Fragment) {
            // For a fragment the context is its hosting activity, which is null when the fragment
            // is not yet attached.
            context = ((Fragment) owner).getActivity();
        } else if (owner instanceof ComponentActivity) {
            // An owner that is neither a Fragment nor a ComponentActivity leaves context null.
            context = (Context) owner;
        }
        // Only a LifecycleOwner can deliver onDestroy; for any other owner, context and owner are
        // never cleared.
        if (owner instanceof LifecycleOwner) {
            ((LifecycleOwner) owner).getLifecycle().addObserver(this);
        }
    }

    /**
     * Looks up clazz under the key from ViewModelFactories.getKey() in the owner's store; any
     * exception from the provider is swallowed and null is returned, so callers must check the
     * result.
     */
    public <T extends ViewModel> T getViewModelByKey(ViewModelStoreOwner owner, Class<T> clazz) {
        try {
            ViewModelProvider viewModelProvider = new ViewModelProvider(owner);
            return viewModelProvider.get(ViewModelFactories.getKey(), clazz);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Unlike getViewModelByKey, this uses the provider's default class-based key and lets
     * exceptions propagate to the caller.
     */
    public <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<T> clazz) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(owner);
        return viewModelProvider.get(clazz);
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Dropping both references releases the destroyed activity or fragment; code that runs
        // after this sees null for context and owner.
        context = null;
        this.owner = null;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
