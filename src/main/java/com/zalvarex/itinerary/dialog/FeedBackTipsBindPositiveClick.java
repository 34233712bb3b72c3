/*
 * The constructor array becomes the closure state. run ignores its arguments and passes slots 0 to
 * 3, as builder, TextView, listener and JoinPoint, to
 * FeedBackTipsDialog.Builder.attachPositiveClickListener.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class FeedBackTipsBindPositiveClick extends AroundClosure {
   public FeedBackTipsBindPositiveClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      FeedBackTipsDialog.Builder.attachPositiveClickListener((FeedBackTipsDialog.Builder)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
