/*
 * An around-closure for the line-list dialog's image click. Run ignores its args, casts the four
 * state slots (dialog, image view, listener, join point) and forwards them to
 * ScenicLineListDialogV3.bindImageClick.
 */
package com.zalvarex.travel.dialog;

import android.view.View;


import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ScenicLineListImageClosure extends AroundClosure {
   public ScenicLineListImageClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ScenicLineListDialogV3.bindImageClick((ScenicLineListDialogV3)state[0], (TintImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
