package com.zalvarex.travel.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


/**
 * run sets the stored listener on the tint image. State must be dialog, tint image, listener,
 * join point, since each slot is cast by position.
 */
public class ScenicMoreToolsDialogTintImageClickAdapter extends AroundClosure {
    public ScenicMoreToolsDialogTintImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
