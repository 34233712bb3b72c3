/*
 * Keeps the constructor array as closure state. run ignores its arguments and calls
 * ItineraryDateSelectDialog.bindImageClickListener with slots 0 to 3 cast as dialog, ImageView,
 * listener and JoinPoint, in that order.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ItineraryDateSelectBindImageClick extends AroundClosure {
   public ItineraryDateSelectBindImageClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ItineraryDateSelectDialog.bindImageClickListener((ItineraryDateSelectDialog)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
