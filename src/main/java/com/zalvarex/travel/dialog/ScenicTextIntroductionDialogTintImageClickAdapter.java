package com.zalvarex.travel.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


/**
 * run sets the stored listener on the tint image; dialog, tint image, listener and join point are
 * taken from state by position. Args are ignored.
 */
public class ScenicTextIntroductionDialogTintImageClickAdapter extends AroundClosure {
    public ScenicTextIntroductionDialogTintImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
