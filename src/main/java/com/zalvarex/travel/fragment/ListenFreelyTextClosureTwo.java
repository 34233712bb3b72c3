package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.TextView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state must hold the fragment, TextView, listener and Describable in that order. Any other
 * layout fails the casts in run.
 */
public class ListenFreelyTextClosureTwo extends AroundClosure {
   public ListenFreelyTextClosureTwo(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ListenFreelyFragment.applySecondClickAdvice((ListenFreelyFragment)ajc$state[0], (TextView)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
