package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ScheduleEditDialog.bindTextClick from captured state ordered dialog, TextView, listener,
 * JoinPoint; run's own arguments are never read.
 */
public class ScheduleEditBindTextClick extends AroundClosure {
   public ScheduleEditBindTextClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ScheduleEditDialog.bindTextClick((ScheduleEditDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
