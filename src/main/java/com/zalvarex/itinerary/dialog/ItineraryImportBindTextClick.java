package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import app.init.a_2;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ItineraryImportDialog.adviseFirstTextClick from captured state, ignoring run's arguments;
 * state order is dialog, TextView, listener, a_2.
 */
public class ItineraryImportBindTextClick extends AroundClosure {
   public ItineraryImportBindTextClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ItineraryImportDialog.adviseFirstTextClick((ItineraryImportDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (a_2) state[3]);
      return null;
   }
}
