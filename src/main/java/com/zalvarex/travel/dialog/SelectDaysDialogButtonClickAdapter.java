package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.Button;

import org.aspectj.runtime.internal.AroundClosure;

import app.init.Describable;

/**
 * run forwards to applyClickListener with dialog, button, listener and join point taken from state
 * by position.
 */
public class SelectDaysDialogButtonClickAdapter extends AroundClosure {
    public SelectDaysDialogButtonClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectDaysDialog.applyClickListener((SelectDaysDialog) state[0], (Button) state[1], (View.OnClickListener) state[2], (Describable) state[3]);
        return null;
    }
}
