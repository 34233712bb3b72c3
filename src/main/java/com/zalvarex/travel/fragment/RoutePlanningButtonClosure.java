package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.Button;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state slots are fragment, Button, click listener and JoinPoint, read by position. A wrong
 * type throws on cast.
 */
public class RoutePlanningButtonClosure extends AroundClosure {
   public RoutePlanningButtonClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      return null;
   }
}
