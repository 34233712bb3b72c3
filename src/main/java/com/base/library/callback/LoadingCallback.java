/*
 * Supplies the loading layout as a LoadSir callback page; its two getters defer to the base class
 * unchanged.
 */
package com.base.library.callback;

import android.content.Context;
import android.view.View;

import com.base.library.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_loading;
    }

    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    @Override
    public View getRootView() {
        return super.getRootView();
    }

    /**
     * Returning true tells LoadSir the event is handled, so a tap on the loading page never
     * reaches the registered reload listener.
     */
    @Override
    public boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
