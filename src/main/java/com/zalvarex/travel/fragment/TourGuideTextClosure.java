package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.TextView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * An AspectJ around closure. The state must hold the fragment, TextView, click listener and
 * JoinPoint in that order, or the casts throw.
 */
public class TourGuideTextClosure extends AroundClosure {
   public TourGuideTextClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      // Returns null because nothing is expected back from this call.
      return null;
   }
}
