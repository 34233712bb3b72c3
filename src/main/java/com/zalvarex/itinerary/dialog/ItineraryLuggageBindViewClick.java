/*
 * Closure state comes from the constructor. run ignores its arguments and calls
 * ItineraryLuggageDialog.adviseRootClick with slots 0 to 3 cast to dialog, View, listener and
 * JoinPoint.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ItineraryLuggageBindViewClick extends AroundClosure {
   public ItineraryLuggageBindViewClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ItineraryLuggageDialog.adviseRootClick((ItineraryLuggageDialog)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
