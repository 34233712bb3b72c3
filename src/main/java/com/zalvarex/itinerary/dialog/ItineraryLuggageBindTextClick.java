package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import app.init.a_2;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ItineraryLuggageDialog.adviseWarehouseClick from captured state ordered dialog, TextView,
 * listener, a_2; arguments to run are ignored.
 */
public class ItineraryLuggageBindTextClick extends AroundClosure {
   public ItineraryLuggageBindTextClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ItineraryLuggageDialog.adviseWarehouseClick((ItineraryLuggageDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (a_2) state[3]);
      return null;
   }
}
