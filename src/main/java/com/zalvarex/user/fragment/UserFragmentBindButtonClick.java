/*
 * An AspectJ AroundClosure whose run ignores its args and calls UserFragment.bindButtonClick with
 * state cast in order to fragment, Button, listener and JoinPoint, then returns null.
 */
package com.zalvarex.user.fragment;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class UserFragmentBindButtonClick extends AroundClosure {
   public UserFragmentBindButtonClick(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      UserFragment.bindButtonClick((UserFragment)state[0], (Button)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
