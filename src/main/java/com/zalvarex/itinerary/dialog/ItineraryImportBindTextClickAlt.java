/*
 * Keeps the constructor array as closure state. run ignores its arguments and calls
 * ItineraryImportDialog.adviseSecondTextClick with slots 0 to 3 cast to dialog, TextView, listener
 * and JoinPoint.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ItineraryImportBindTextClickAlt extends AroundClosure {
   public ItineraryImportBindTextClickAlt(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ItineraryImportDialog.adviseSecondTextClick((ItineraryImportDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
