package com.zalvarex.travel.fragment;

import android.view.View;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Indexes 0 to 3 of the state must be the fragment, View, click listener and Describable. Each
 * slot is cast unchecked.
 */
public class CheckInActivityListViewClosure extends AroundClosure {
   public CheckInActivityListViewClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      CheckInActivityListFragment.bindViewClick((CheckInActivityListFragment)ajc$state[0], (View)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
