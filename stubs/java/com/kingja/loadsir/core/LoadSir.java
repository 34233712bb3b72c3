// Stand-in for the LoadSir library (com.kingja.loadsir, not served by any registry here): wraps a
// target view so that state pages (loading, empty, error ...) can be swapped in over it.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {

    private static volatile LoadSir loadSir;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    /** target is a View; it is wrapped in a LoadLayout (in place, when it already has a parent). */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService((View) target, onReloadListener);
    }
}
