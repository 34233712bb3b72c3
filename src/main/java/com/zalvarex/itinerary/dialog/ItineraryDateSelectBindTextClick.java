package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import app.init.a_2;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ItineraryDateSelectDialog.bindTextClickListener; the state order dialog, TextView,
 * listener, a_2 must match what the caller builds.
 */
public class ItineraryDateSelectBindTextClick extends AroundClosure {
   public ItineraryDateSelectBindTextClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ItineraryDateSelectDialog.bindTextClickListener((ItineraryDateSelectDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (a_2) state[3]);
      return null;
   }
}
