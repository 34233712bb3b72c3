package com.zalvarex.travel.dialog;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * Plain View binding. State order is ScenicShareDialogActivity, view, listener, join point, and
 * args are never read.
 */
public class ScenicShareDialogActivityViewClickAdapter extends AroundClosure {
    public ScenicShareDialogActivityViewClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicShareDialogActivity.bindViewClick((ScenicShareDialogActivity) state[0], (View) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
