package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


/**
 * run sets the stored listener on the image view. State order is fragment, image view, listener,
 * join point.
 */
public class ScenicSubDialogFragmentImageClickAdapter extends AroundClosure {
    public ScenicSubDialogFragmentImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
