/*
 * An AspectJ AroundClosure whose run ignores its args and calls UserFragment.bindTextClick with
 * state cast in order to fragment, TextView, listener and JoinPoint, then returns null.
 */
package com.zalvarex.user.fragment;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class UserFragmentBindTextClick extends AroundClosure {
   public UserFragmentBindTextClick(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      UserFragment.bindTextClick((UserFragment)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
