/*
 * A closure for click binding. Its run ignores the passed args and sets the listener held in
 * state[2] on the view held in state[1], so the state array must keep that order.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.FrameLayout;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class MuseumRecognitionFrameClosure extends AroundClosure {
   public MuseumRecognitionFrameClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
      return null;
   }
}
