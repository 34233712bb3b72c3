package com.zalvarex.user.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Proceeds with UserFragment.bindVipLayoutClick; state holds fragment, RelativeLayout,
 * listener and Describable, in that order.
 */
public class UserFragmentVipClickClosure extends AroundClosure {
   public UserFragmentVipClickClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      // A wrong type in any slot throws ClassCastException; the return value is always null.
      UserFragment.bindVipLayoutClick((UserFragment)state[0], (RelativeLayout)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
