package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import app.init.a_2;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ScheduleEditDialog.bindTextClick from captured state ordered dialog, TextView, listener,
 * a_2; run's own arguments are never read.
 */
public class ScheduleEditBindTextClick extends AroundClosure {
   public ScheduleEditBindTextClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ScheduleEditDialog.bindTextClick((ScheduleEditDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (a_2) state[3]);
      return null;
   }
}
