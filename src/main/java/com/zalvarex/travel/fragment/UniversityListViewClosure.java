package com.zalvarex.travel.fragment;

import android.view.View;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state must hold the fragment, View, listener and JoinPoint in order. The casts fail if the
 * caller packs them differently.
 */
public class UniversityListViewClosure extends AroundClosure {
   public UniversityListViewClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      UniversityListFragment.bindItemClickListener((UniversityListFragment)ajc$state[0], (View)ajc$state[1], (View.OnClickListener)ajc$state[2], (JoinPoint)ajc$state[3]);
      return null;
   }
}
