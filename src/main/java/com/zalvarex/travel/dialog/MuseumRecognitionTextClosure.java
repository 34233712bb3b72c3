package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.TextView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumRecognitionTextClosure extends AroundClosure {
   public MuseumRecognitionTextClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MuseumRecognitionDialog.weaveTextClick((MuseumRecognitionDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (Describable)state[3]);
      return null;
   }
}
