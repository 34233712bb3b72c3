package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * First text binding, routed to setTextClickListener. State holds dialog, text view, listener and
 * join point in that order.
 */
public class ScenicLineListDialogFirstTextClickAdapter extends AroundClosure {
    public ScenicLineListDialogFirstTextClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicLineListDialog.setTextClickListener((ScenicLineListDialog) state[0], (TextView) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
