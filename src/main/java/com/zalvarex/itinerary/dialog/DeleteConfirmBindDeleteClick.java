/*
 * Closure for the delete button binding: run ignores its arguments, casts the four state slots as
 * dialog, TextView, listener, JoinPoint, and calls DeleteConfirmDialog.bindDeleteClick.
 */
package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class DeleteConfirmBindDeleteClick extends AroundClosure {
   public DeleteConfirmBindDeleteClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      DeleteConfirmDialog.bindDeleteClick((DeleteConfirmDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint) state[3]);
      return null;
   }
}
