package com.zalvarex.user.fragment;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceeds with UserFragment.bindTextViewClick; state must hold fragment, TextView, listener and
 * join point, in that order.
 */
public class UserFragmentBindTextViewClick extends AroundClosure {
   public UserFragmentBindTextViewClick(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      // A wrong type in any slot throws ClassCastException; the return value is always null.
      UserFragment.bindTextViewClick((UserFragment)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
