package com.zalvarex.objscan.activity;

import com.google.android.material.tabs.TabLayout;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerImageTabSelectCall extends AroundClosure {


    public ObjectScannerImageTabSelectCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only three state slots here: the listener, the selected tab and the Describable. There
        // is no activity slot.
        ObjectScannerImageActivity.TabSelectionListener.selectAdvice((ObjectScannerImageActivity.TabSelectionListener) state[0], (TabLayout.Tab) state[1], (Describable) state[2]);
        return null;
    }
}
