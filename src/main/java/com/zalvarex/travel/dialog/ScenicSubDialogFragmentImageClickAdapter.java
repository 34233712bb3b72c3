package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * run routes this image binding to bindVipClick. State order is fragment, image view, listener,
 * join point.
 */
public class ScenicSubDialogFragmentImageClickAdapter extends AroundClosure {
    public ScenicSubDialogFragmentImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicSubDialogFragment.bindVipClick((ScenicSubDialogFragment) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
