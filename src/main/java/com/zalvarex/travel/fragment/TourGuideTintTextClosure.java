package com.zalvarex.travel.fragment;

import android.view.View;

import com.base.library.widget.TintTexView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state must hold the fragment, TintTexView, click listener and JoinPoint in that order.
 * Each slot is cast without checking.
 */
public class TourGuideTintTextClosure extends AroundClosure {
   public TourGuideTintTextClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      return null;
   }
}
