package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


/**
 * Second text binding: run sets the stored listener on the text view, with the same dialog, text
 * view, listener, join point order.
 */
public class ScenicLineListDialogSecondTextClickAdapter extends AroundClosure {
    public ScenicLineListDialogSecondTextClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
        return null;
    }
}
