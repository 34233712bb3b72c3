package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

public class ScenicShareImageBindClosure extends AroundClosure {
    public ScenicShareImageBindClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        // The state order must stay activity, image view, listener, Describable, or the casts
        // fail. Args are ignored and the result is null.
        ScenicShareDialogActivity.bindImageClick((ScenicShareDialogActivity)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (Describable)state[3]);
        return null;
    }
}
