package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ItineraryLuggageDialog.adviseWarehouseClick from captured state ordered dialog, TextView,
 * listener, JoinPoint; arguments to run are ignored.
 */
public class ItineraryLuggageBindWarehouseClick extends AroundClosure {
   public ItineraryLuggageBindWarehouseClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ItineraryLuggageDialog.adviseWarehouseClick((ItineraryLuggageDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
