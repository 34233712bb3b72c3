package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.Button;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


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
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
