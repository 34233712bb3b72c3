/*
 * Closure state comes from the constructor. run ignores its arguments and calls
 * TravelEditDialog.bindTipClick with slots 0 to 3 cast as dialog, FrameLayout, listener and
 * JoinPoint.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.FrameLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class TravelEditBindLayoutClick extends AroundClosure {
   public TravelEditBindLayoutClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      TravelEditDialog.bindTipClick((TravelEditDialog)state[0], (FrameLayout)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
