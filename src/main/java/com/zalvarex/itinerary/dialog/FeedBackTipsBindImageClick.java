/*
 * AroundClosure keeps the constructor array as state. run ignores its own arguments and calls
 * FeedBackTipsDialog.Builder.attachCloseClickListener with builder, ImageView, listener and
 * JoinPoint taken from slots 0 to 3.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class FeedBackTipsBindImageClick extends AroundClosure {
   public FeedBackTipsBindImageClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      FeedBackTipsDialog.Builder.attachCloseClickListener((FeedBackTipsDialog.Builder)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
