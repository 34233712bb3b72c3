package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ScheduleEditDialog.bindImageClickThird from captured state; the slot order dialog,
 * ImageView, listener, JoinPoint must match.
 */
public class ScheduleEditBindImageClickB extends AroundClosure {
   public ScheduleEditBindImageClickB(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ScheduleEditDialog.bindImageClickThird((ScheduleEditDialog)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
