package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.ImageView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state slots are read positionally: fragment, ImageView, click listener, then Describable. A
 * mismatch throws ClassCastException.
 */
public class TourGuideImageClosure extends AroundClosure {
   public TourGuideImageClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      TourGuideFragment.setImageClick((TourGuideFragment)ajc$state[0], (ImageView)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
