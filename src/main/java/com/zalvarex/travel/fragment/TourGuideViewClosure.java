package com.zalvarex.travel.fragment;

import android.view.View;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state is read as fragment, View, click listener and JoinPoint. The order must match what
 * the caller packed.
 */
public class TourGuideViewClosure extends AroundClosure {
   public TourGuideViewClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      return null;
   }
}
