package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.TextView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state layout is the fragment, TextView, listener and JoinPoint. The casts in run throw if
 * the caller packs them differently.
 */
public class ListenFreelyTextClosureOne extends AroundClosure {
   public ListenFreelyTextClosureOne(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      return null;
   }
}
