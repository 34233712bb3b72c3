package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.LinearLayout;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ScenicShareListBindClosure extends AroundClosure {
    public ScenicShareListBindClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        // The state order must stay activity, layout, listener, JoinPoint, or the casts fail.
        // Args are ignored and the result is always null.
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
