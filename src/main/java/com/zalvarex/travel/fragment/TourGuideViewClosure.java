package com.zalvarex.travel.fragment;

import android.view.View;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state is read as fragment, View, click listener and Describable. The order must match what
 * the caller packed.
 */
public class TourGuideViewClosure extends AroundClosure {
   public TourGuideViewClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      TourGuideFragment.setViewClick((TourGuideFragment)ajc$state[0], (View)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
