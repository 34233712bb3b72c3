package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.ImageView;

import app.init.a_2;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ScheduleEditDialog.bindImageClickThird from captured state; the slot order dialog,
 * ImageView, listener, a_2 must match.
 */
public class ScheduleEditBindImageClickB extends AroundClosure {
   public ScheduleEditBindImageClickB(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ScheduleEditDialog.bindImageClickThird((ScheduleEditDialog)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (a_2) state[3]);
      return null;
   }
}
