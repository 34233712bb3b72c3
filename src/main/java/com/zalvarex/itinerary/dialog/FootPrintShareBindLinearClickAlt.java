/*
 * Stores the constructor array as closure state. run ignores its arguments and calls
 * FootPrintShareDialog.bindELayoutClickListener with slots 0 to 3 cast to dialog, LinearLayout,
 * listener and JoinPoint.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class FootPrintShareBindLinearClickAlt extends AroundClosure {
   public FootPrintShareBindLinearClickAlt(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      FootPrintShareDialog.bindELayoutClickListener((FootPrintShareDialog)state[0], (LinearLayout)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
