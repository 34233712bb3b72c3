/*
 * Around closure whose run passes the four state slots to
 * FeedBackTipsDialog.Builder.applyFirstTextClickListener, cast by position as builder, text view,
 * listener and join point. It returns null.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class FeedBackTipsDialogBuilderFirstTextClickAdapter extends AroundClosure {
    public FeedBackTipsDialogBuilderFirstTextClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        FeedBackTipsDialog.Builder.applyFirstTextClickListener((FeedBackTipsDialog.Builder) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
