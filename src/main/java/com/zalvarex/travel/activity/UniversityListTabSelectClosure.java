/*
 * Lets an around advice proceed by calling TabSelectionListener.applyTabIcon with the captured
 * state. This state has three entries: the listener, the TabLayout.Tab and the join point. run
 * ignores args and returns null.
 */
package com.zalvarex.travel.activity;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UniversityListTabSelectClosure extends AroundClosure {

   public UniversityListTabSelectClosure(Object[] state) {
      super(state);
   }
   public Object run(Object[] args) {
      TabSelectionListener.applyTabIcon((TabSelectionListener) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
      return null;
   }
}
