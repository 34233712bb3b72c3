package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ItineraryLuggageDialog.adviseConfirmClick from captured state; the state order dialog,
 * TextView, listener, JoinPoint must match the casts.
 */
public class ItineraryLuggageBindConfirmClick extends AroundClosure {
   public ItineraryLuggageBindConfirmClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ItineraryLuggageDialog.adviseConfirmClick((ItineraryLuggageDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
