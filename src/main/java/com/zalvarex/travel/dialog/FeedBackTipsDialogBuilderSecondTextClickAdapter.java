/*
 * Around closure whose run passes builder, text view, listener and join point from state to
 * FeedBackTipsDialog.Builder.applySecondTextClickListener. A wrong slot order fails here with
 * ClassCastException.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class FeedBackTipsDialogBuilderSecondTextClickAdapter extends AroundClosure {
    public FeedBackTipsDialogBuilderSecondTextClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        FeedBackTipsDialog.Builder.applySecondTextClickListener((FeedBackTipsDialog.Builder) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
