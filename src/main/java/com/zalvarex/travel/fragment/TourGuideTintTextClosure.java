package com.zalvarex.travel.fragment;

import android.view.View;

import com.base.library.widget.TintTexView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state must hold the fragment, TintTexView, click listener and Describable in that order.
 * Each slot is cast without checking.
 */
public class TourGuideTintTextClosure extends AroundClosure {
   public TourGuideTintTextClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      TourGuideFragment.setTintTextClick((TourGuideFragment)ajc$state[0], (TintTexView)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
