/*
 * An AspectJ AroundClosure whose run ignores its args and calls UserFragment.bindHeaderLayoutClick
 * with state cast in order to fragment, RelativeLayout, listener and JoinPoint, then returns null.
 */
package com.zalvarex.user.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class UserFragmentHeaderClickClosure extends AroundClosure {
   public UserFragmentHeaderClickClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      UserFragment.bindHeaderLayoutClick((UserFragment)state[0], (RelativeLayout)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
