package com.zalvarex.travel.dialog;

import android.view.View;

import app.init.Describable;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;

public class ScenicLineListImageClosure extends AroundClosure {
   public ScenicLineListImageClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ScenicLineListDialogV3.bindImageClick((ScenicLineListDialogV3)state[0], (TintImageView)state[1], (View.OnClickListener)state[2], (Describable)state[3]);
      return null;
   }
}
