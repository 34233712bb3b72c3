/*
 * AspectJ around closure whose run passes the stored item, View, listener and join point to
 * WarehouseChildItem.applyClickListener.
 */
package com.zalvarex.itinerary.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WarehouseChildClickClosure extends AroundClosure {

    public WarehouseChildClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must match these casts, or a ClassCastException is thrown.
        WarehouseChildItem.applyClickListener((WarehouseChildItem) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
