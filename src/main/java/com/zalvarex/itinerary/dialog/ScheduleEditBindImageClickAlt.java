/*
 * Keeps the constructor array as closure state. run ignores its arguments and calls
 * ScheduleEditDialog.bindImageClickSecond with slots 0 to 3 cast to dialog, ImageView, listener
 * and JoinPoint.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ScheduleEditBindImageClickAlt extends AroundClosure {
   public ScheduleEditBindImageClickAlt(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ScheduleEditDialog.bindImageClickSecond((ScheduleEditDialog)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
