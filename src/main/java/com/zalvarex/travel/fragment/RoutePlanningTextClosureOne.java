package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.TextView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state layout must be the fragment, TextView, listener and Describable, in that order. Any
 * other order fails the casts in run.
 */
public class RoutePlanningTextClosureOne extends AroundClosure {
   public RoutePlanningTextClosureOne(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      RoutePlanningFragment.weaveTextViewClick3((RoutePlanningFragment)ajc$state[0], (TextView)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
