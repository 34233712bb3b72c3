package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

public class ScenicShareImageClosure extends AroundClosure {
   public ScenicShareImageClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ScenicShareDialogActivity.bindGiftImageClick((ScenicShareDialogActivity)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (Describable)state[3]);
      return null;
   }
}
