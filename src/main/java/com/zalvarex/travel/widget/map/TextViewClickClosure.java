/*
 * AspectJ around-closure for the info window's route button: when run, it unpacks overlay, text
 * view, listener and join point from its state array and calls setTextClickListener.
 */
package com.zalvarex.travel.widget.map;

import android.view.View;
import android.widget.TextView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class TextViewClickClosure extends AroundClosure {
    public TextViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PoiClusterOverlay.setTextClickListener((PoiClusterOverlay) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
