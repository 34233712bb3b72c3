package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import app.init.a_2;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls FeedBackTipsDialog.Builder.attachNegativeClickListener; state order Builder, TextView,
 * listener, a_2 must match the casts below.
 */
public class FeedBackTipsBindTextClickAlt extends AroundClosure {
   public FeedBackTipsBindTextClickAlt(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      FeedBackTipsDialog.Builder.attachNegativeClickListener((FeedBackTipsDialog.Builder)state[0], (TextView)state[1], (View.OnClickListener)state[2], (a_2) state[3]);
      return null;
   }
}
