/*
 * AspectJ around closure for the results screen: run passes state slots activity, TextView,
 * listener and join point to ObjectScannerResultsActivity.bindTextClick, ignores args and returns
 * null.
 */
package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerResultsActivityTextViewCall extends AroundClosure {


    public ObjectScannerResultsActivityTextViewCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ObjectScannerResultsActivity.bindTextClick((ObjectScannerResultsActivity) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
