package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ScheduleEditDialog.bindImageClick from captured state; slot 1 is an ImageView, slots 0, 2,
 * 3 dialog, listener, JoinPoint.
 */
public class ScheduleEditBindImageClick extends AroundClosure {
   public ScheduleEditBindImageClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ScheduleEditDialog.bindImageClick((ScheduleEditDialog)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
