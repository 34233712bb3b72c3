package com.zalvarex.itinerary.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import app.init.a_2;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ShareDialog.bindTintImageClick; slot 1 must be a TintImageView, not just any image view,
 * or the cast fails.
 */
public class ShareDialogBindTintImageClick extends AroundClosure {
   public ShareDialogBindTintImageClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ShareDialog.bindTintImageClick((ShareDialog)state[0], (TintImageView)state[1], (View.OnClickListener)state[2], (a_2) state[3]);
      return null;
   }
}
