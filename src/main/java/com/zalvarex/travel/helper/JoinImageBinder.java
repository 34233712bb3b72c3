package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the ScenicActivityJoinHelper, ImageView, listener and
 * JoinPoint, or the casts throw.
 */
public class JoinImageBinder extends AroundClosure {
    public JoinImageBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicActivityJoinHelper.bindEntranceImageClick((ScenicActivityJoinHelper) state[0], (ImageView) state[1],
                (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
