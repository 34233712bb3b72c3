/*
 * Keeps the constructor array as closure state. run ignores its arguments and calls
 * ItineraryImportDialog.adviseImageClick with slots 0 to 3 cast to dialog, TintImageView, listener
 * and JoinPoint.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ItineraryImportBindImageClick extends AroundClosure {
   public ItineraryImportBindImageClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ItineraryImportDialog.adviseImageClick((ItineraryImportDialog)state[0], (TintImageView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
