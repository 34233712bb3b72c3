package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ItineraryDateSelectDialog.bindTextClickListener; the state order dialog, TextView,
 * listener, JoinPoint must match what the caller builds.
 */
public class ItineraryDateSelectBindTextClick extends AroundClosure {
   public ItineraryDateSelectBindTextClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ItineraryDateSelectDialog.bindTextClickListener((ItineraryDateSelectDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
