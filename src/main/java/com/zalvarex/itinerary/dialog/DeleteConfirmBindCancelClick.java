package com.zalvarex.itinerary.dialog;

import android.view.View;
import android.widget.TextView;

import app.init.a_2;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the cancel button binding; DeleteConfirmDialog's constructor builds its state as
 * dialog, TextView, listener, a_2.
 */
public class DeleteConfirmBindCancelClick extends AroundClosure {
   public DeleteConfirmBindCancelClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      DeleteConfirmDialog.bindCancelClick((DeleteConfirmDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (a_2) state[3]);
      return null;
   }
}
