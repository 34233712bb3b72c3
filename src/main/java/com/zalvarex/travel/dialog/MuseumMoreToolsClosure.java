/*
 * Holds click-binding state for an interceptor. When run, it ignores its args and attaches the
 * listener in state[2] to the view in state[1].
 */
package com.zalvarex.travel.dialog;

import android.view.View;


import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class MuseumMoreToolsClosure extends AroundClosure {
   public MuseumMoreToolsClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
      return null;
   }
}
