package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the cancel button binding; DeleteConfirmDialog's constructor builds its state as
 * dialog, TextView, listener, JoinPoint.
 */
public class DeleteConfirmBindCancelClick extends AroundClosure {
   public DeleteConfirmBindCancelClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      DeleteConfirmDialog.bindCancelClick((DeleteConfirmDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
