package com.zalvarex.itinerary.dialog;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Three-slot closure holding listener, TabLayout.Tab and JoinPoint; unlike the click closures, it has no
 * dialog or OnClickListener slot.
 */
public class ItineraryDateSelectTabBind extends AroundClosure {
   public ItineraryDateSelectTabBind(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      TabSelectionListener.applyTabVisibility((TabSelectionListener)state[0], (TabLayout.Tab)state[1], (JoinPoint) state[2]);
      return null;
   }
}
