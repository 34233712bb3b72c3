package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.TextView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state must hold the fragment, TextView, listener and JoinPoint at indexes 0 to 3.
 * Otherwise the casts fail when run is called.
 */
public class RoutePlanningTextClosureTwo extends AroundClosure {
   public RoutePlanningTextClosureTwo(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      return null;
   }
}
