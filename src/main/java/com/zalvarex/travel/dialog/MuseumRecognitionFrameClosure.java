package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.FrameLayout;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumRecognitionFrameClosure extends AroundClosure {
   public MuseumRecognitionFrameClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MuseumRecognitionDialog.weaveLayoutClick((MuseumRecognitionDialog)state[0], (FrameLayout)state[1], (View.OnClickListener)state[2], (Describable)state[3]);
      return null;
   }
}
