/*
 * Proceeds for SelectionDateDialog's close image. Run ignores its args, casts state into dialog,
 * ImageView, listener and join point, and calls bindImageClick to attach the listener.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class SelectionDateImageClosure extends AroundClosure {
   public SelectionDateImageClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      SelectionDateDialog.bindImageClick((SelectionDateDialog)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
