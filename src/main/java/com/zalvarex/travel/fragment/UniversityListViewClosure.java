package com.zalvarex.travel.fragment;

import android.view.View;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state must hold the fragment, View, listener and Describable in order. The casts fail if the
 * caller packs them differently.
 */
public class UniversityListViewClosure extends AroundClosure {
   public UniversityListViewClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      UniversityListFragment.bindViewClick((UniversityListFragment)ajc$state[0], (View)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
