package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state is read by index as fragment, RelativeLayout, click listener and Describable. A wrong
 * type at any slot throws on cast.
 */
public class TourGuideLayoutClosure extends AroundClosure {
   public TourGuideLayoutClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      TourGuideFragment.setFooterRelativeClick((TourGuideFragment)ajc$state[0], (RelativeLayout)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
