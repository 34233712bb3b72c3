package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.Button;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the ScenicActivityCheckInHelper, Button, listener and
 * Describable, or the casts throw.
 */
public class CheckInButtonBinder extends AroundClosure {
    public CheckInButtonBinder(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicActivityCheckInHelper.bindReminderButtonClick((ScenicActivityCheckInHelper) state[0], (Button) state[1],
                (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
