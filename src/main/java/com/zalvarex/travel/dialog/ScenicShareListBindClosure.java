package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.LinearLayout;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

public class ScenicShareListBindClosure extends AroundClosure {
    public ScenicShareListBindClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        // The state order must stay activity, layout, listener, Describable, or the casts fail.
        // Args are ignored and the result is always null.
        ScenicShareDialogActivity.bindSecondLayoutClick((ScenicShareDialogActivity)state[0], (LinearLayout)state[1], (View.OnClickListener)state[2], (Describable)state[3]);
        return null;
    }
}
