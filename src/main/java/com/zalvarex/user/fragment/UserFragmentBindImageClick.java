/*
 * An AspectJ AroundClosure whose run ignores its args and calls UserFragment.bindImageViewClick
 * with state cast in order to fragment, ImageView, listener and JoinPoint, then returns null.
 */
package com.zalvarex.user.fragment;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class UserFragmentBindImageClick extends AroundClosure {
   public UserFragmentBindImageClick(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      UserFragment.bindImageViewClick((UserFragment)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
