package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.FrameLayout;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state must be the fragment, FrameLayout, listener and JoinPoint at indexes 0 to 3. Any
 * mismatch throws ClassCastException.
 */
public class RoutePlanningFrameClosureTwo extends AroundClosure {
   public RoutePlanningFrameClosureTwo(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      return null;
   }
}
