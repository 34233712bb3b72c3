/*
 * Around closure whose run passes the four state slots to
 * FeedBackTipsDialog.Builder.applyImageClickListener, cast by position as builder, image view,
 * listener and join point. It returns null.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;


public class FeedBackTipsDialogBuilderImageClickAdapter extends AroundClosure {
    public FeedBackTipsDialogBuilderImageClickAdapter(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        FeedBackTipsDialog.Builder.applyImageClickListener((FeedBackTipsDialog.Builder) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
