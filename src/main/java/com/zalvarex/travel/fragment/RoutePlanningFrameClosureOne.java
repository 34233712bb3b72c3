package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.FrameLayout;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Indexes 0 to 3 of the state must be the fragment, FrameLayout, click listener and JoinPoint. A
 * wrong order fails the casts.
 */
public class RoutePlanningFrameClosureOne extends AroundClosure {
   public RoutePlanningFrameClosureOne(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      return null;
   }
}
