package com.zalvarex.travel.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


/**
 * Second tint image of the sub dialog fragment: run sets the stored listener on it. State order is
 * fragment, tint image, listener, join point.
 */
public class ScenicSubDialogFragmentSecondTintImageClickAdapter extends AroundClosure {
    public ScenicSubDialogFragmentSecondTintImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
