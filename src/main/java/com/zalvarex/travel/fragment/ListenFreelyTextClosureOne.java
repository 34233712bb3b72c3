package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.TextView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state layout is the fragment, TextView, listener and Describable. The casts in run throw if
 * the caller packs them differently.
 */
public class ListenFreelyTextClosureOne extends AroundClosure {
   public ListenFreelyTextClosureOne(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ListenFreelyFragment.applyFirstClickAdvice((ListenFreelyFragment)ajc$state[0], (TextView)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
