package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * Layout binding. The state order ScenicShareDialogActivity, linear layout, listener, join point
 * must match the casts.
 */
public class ScenicShareDialogActivityLinearLayoutClickAdapter extends AroundClosure {
    public ScenicShareDialogActivityLinearLayoutClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicShareDialogActivity.bindLayoutClick((ScenicShareDialogActivity) state[0], (LinearLayout) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
