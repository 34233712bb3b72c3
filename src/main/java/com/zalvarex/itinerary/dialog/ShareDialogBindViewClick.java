/*
 * Closure state comes from the constructor. run ignores its arguments and calls
 * ShareDialog.bindBackdropClick with slots 0 to 3 cast as dialog, View, listener and JoinPoint.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class ShareDialogBindViewClick extends AroundClosure {
   public ShareDialogBindViewClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ShareDialog.bindBackdropClick((ShareDialog)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
