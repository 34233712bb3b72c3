/*
 * Around closure whose run casts its state as dialog, tint image, listener and join point and
 * passes them to TipsBottomDialog.bindCloseClick. It ignores args and returns null.
 */
package com.zalvarex.travel.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class TipsBottomDialogTintImageClickAdapter extends AroundClosure {
    public TipsBottomDialogTintImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        TipsBottomDialog.bindCloseClick((TipsBottomDialog) state[0], (TintImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
