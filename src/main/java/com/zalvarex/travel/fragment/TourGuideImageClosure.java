package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.ImageView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state slots are read positionally: fragment, ImageView, click listener, then JoinPoint. A
 * mismatch throws ClassCastException.
 */
public class TourGuideImageClosure extends AroundClosure {
   public TourGuideImageClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      return null;
   }
}
