/*
 * Keeps the constructor array as closure state. run ignores its arguments and calls
 * ItineraryImportDialog.adviseLayoutClick with slots 0 to 3 cast to dialog, ConstraintLayout,
 * listener and JoinPoint, in that order.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ItineraryImportBindLayoutClick extends AroundClosure {
   public ItineraryImportBindLayoutClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ItineraryImportDialog.adviseLayoutClick((ItineraryImportDialog)state[0], (ConstraintLayout)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
