package com.zalvarex.travel.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


/**
 * run sets the stored listener on the tint image. The four state slots are list fragment, tint
 * image, listener, join point. Reordering them breaks the casts.
 */
public class ScenicSubListDialogFragmentTintImageClickAdapter extends AroundClosure {
    public ScenicSubListDialogFragmentTintImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
