package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.Button;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the ScenicDialogHelper, Button, listener and JoinPoint,
 * or the casts throw.
 */
public class ScenicDialogButtonBinder extends AroundClosure {
    public ScenicDialogButtonBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicDialogHelper.bindButtonClick((ScenicDialogHelper) state[0], (Button) state[1],
                (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
