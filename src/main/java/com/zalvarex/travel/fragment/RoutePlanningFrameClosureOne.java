package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.FrameLayout;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Indexes 0 to 3 of the state must be the fragment, FrameLayout, click listener and Describable. A
 * wrong order fails the casts.
 */
public class RoutePlanningFrameClosureOne extends AroundClosure {
   public RoutePlanningFrameClosureOne(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      RoutePlanningFragment.weaveFrameLayoutClick1((RoutePlanningFragment)ajc$state[0], (FrameLayout)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
