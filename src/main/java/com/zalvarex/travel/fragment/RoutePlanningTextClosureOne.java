package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.TextView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state layout must be the fragment, TextView, listener and JoinPoint, in that order. Any
 * other order fails the casts in run.
 */
public class RoutePlanningTextClosureOne extends AroundClosure {
   public RoutePlanningTextClosureOne(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      return null;
   }
}
