package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * run binds the reminder dialog's image listener from state, ordered dialog, image view, listener,
 * join point. It always returns null.
 */
public class ScenicCheckInReminderDialogImageClickAdapter extends AroundClosure {
    public ScenicCheckInReminderDialogImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicCheckInReminderDialog.bindImageClick((ScenicCheckInReminderDialog) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
