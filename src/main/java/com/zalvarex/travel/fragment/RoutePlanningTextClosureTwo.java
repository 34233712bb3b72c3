package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.TextView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state must hold the fragment, TextView, listener and Describable at indexes 0 to 3.
 * Otherwise the casts fail when run is called.
 */
public class RoutePlanningTextClosureTwo extends AroundClosure {
   public RoutePlanningTextClosureTwo(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      RoutePlanningFragment.weaveTextViewClick2((RoutePlanningFragment)ajc$state[0], (TextView)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
