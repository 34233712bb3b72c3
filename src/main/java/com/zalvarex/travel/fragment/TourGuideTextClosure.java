package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.TextView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * An AspectJ around closure. The state must hold the fragment, TextView, click listener and
 * Describable in that order, or the casts throw.
 */
public class TourGuideTextClosure extends AroundClosure {
   public TourGuideTextClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      TourGuideFragment.setGuideTextClick((TourGuideFragment)ajc$state[0], (TextView)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      // Returns null because nothing is expected back from this call.
      return null;
   }
}
