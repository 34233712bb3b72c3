package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ItineraryImportDialog.adviseFirstTextClick from captured state, ignoring run's arguments;
 * state order is dialog, TextView, listener, JoinPoint.
 */
public class ItineraryImportBindTextClick extends AroundClosure {
   public ItineraryImportBindTextClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ItineraryImportDialog.adviseFirstTextClick((ItineraryImportDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
