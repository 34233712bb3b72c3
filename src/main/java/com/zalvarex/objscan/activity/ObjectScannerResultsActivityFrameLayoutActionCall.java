/*
 * Around-advice closure for the results screen whose run passes state slots activity, FrameLayout,
 * listener and join point to ObjectScannerResultsActivity.bindFrameClickAlt, ignoring args and
 * returning null each time.
 */
package com.zalvarex.objscan.activity;

import android.view.View;
import android.widget.FrameLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ObjectScannerResultsActivityFrameLayoutActionCall extends AroundClosure {


    public ObjectScannerResultsActivityFrameLayoutActionCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ObjectScannerResultsActivity.bindFrameClickAlt((ObjectScannerResultsActivity) state[0], (FrameLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
