package com.zalvarex.travel.fragment;

import android.view.View;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Indexes 0 to 3 of the state must be the fragment, View, click listener and JoinPoint. Each
 * slot is cast unchecked.
 */
public class CheckInActivityListViewClosure extends AroundClosure {
   public CheckInActivityListViewClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      return null;
   }
}
