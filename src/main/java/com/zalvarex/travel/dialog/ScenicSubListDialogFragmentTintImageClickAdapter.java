package com.zalvarex.travel.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * run forwards the four state slots to applyClickListener as list fragment, tint image, listener,
 * join point. Reordering them breaks the casts.
 */
public class ScenicSubListDialogFragmentTintImageClickAdapter extends AroundClosure {
    public ScenicSubListDialogFragmentTintImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicSubListDialogFragment.applyClickListener((ScenicSubListDialogFragment) state[0], (TintImageView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
