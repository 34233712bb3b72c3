package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.ImageView;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicActivityJoinHelper, ImageView, listener and
 * Describable, or the casts throw.
 */
public class JoinImageBinder extends AroundClosure {
    public JoinImageBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicActivityJoinHelper.bindImageClick((ScenicActivityJoinHelper) state[0], (ImageView) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
