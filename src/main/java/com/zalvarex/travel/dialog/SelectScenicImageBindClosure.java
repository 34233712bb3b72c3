package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class SelectScenicImageBindClosure extends AroundClosure {
    public SelectScenicImageBindClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        // The state order must stay dialog, image view, listener, JoinPoint, or the casts fail.
        // Args are ignored and the result is null.
        SelectScenicDialog.bindImageClick((SelectScenicDialog)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
        return null;
    }
}
