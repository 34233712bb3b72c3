/*
 * Around closure whose run sets the listener from state slot 2 on the first tint image in slot 1,
 * ignoring args and returning null.
 */
package com.zalvarex.travel.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class ScenicSubDialogFragmentFirstTintImageClickAdapter extends AroundClosure {
    public ScenicSubDialogFragmentFirstTintImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
