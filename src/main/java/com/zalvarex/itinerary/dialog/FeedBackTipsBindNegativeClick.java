/*
 * Replays the negative button listener assignment of FeedBackTipsDialog.Builder when the
 * interceptor proceeds. All four arguments come from the captured state.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls FeedBackTipsDialog.Builder.attachNegativeClickListener; state order Builder, TextView,
 * listener, JoinPoint must match the casts below.
 */
public class FeedBackTipsBindNegativeClick extends AroundClosure {
   public FeedBackTipsBindNegativeClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // The args parameter is ignored. A state with fewer than four slots, or with other types in
      // them, throws here. The method returns null because it does nothing beyond the assignment.
      FeedBackTipsDialog.Builder.attachNegativeClickListener((FeedBackTipsDialog.Builder)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
