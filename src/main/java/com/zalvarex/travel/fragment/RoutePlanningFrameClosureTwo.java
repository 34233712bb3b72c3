package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.FrameLayout;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state must be the fragment, FrameLayout, listener and Describable at indexes 0 to 3. Any
 * mismatch throws ClassCastException.
 */
public class RoutePlanningFrameClosureTwo extends AroundClosure {
   public RoutePlanningFrameClosureTwo(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      RoutePlanningFragment.weaveFrameLayoutClick2((RoutePlanningFragment)ajc$state[0], (FrameLayout)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
