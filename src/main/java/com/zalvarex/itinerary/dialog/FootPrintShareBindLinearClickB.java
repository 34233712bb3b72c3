package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls FootPrintShareDialog.bindCLayoutClickListener from captured state; slot 1 must be a
 * LinearLayout and slot 3 the JoinPoint value.
 */
public class FootPrintShareBindLinearClickB extends AroundClosure {
   public FootPrintShareBindLinearClickB(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      FootPrintShareDialog.bindCLayoutClickListener((FootPrintShareDialog)state[0], (LinearLayout)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
