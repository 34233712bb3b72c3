package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.RelativeLayout;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state is read by index as fragment, RelativeLayout, click listener and JoinPoint. A wrong
 * type at any slot throws on cast.
 */
public class TourGuideLayoutClosure extends AroundClosure {
   public TourGuideLayoutClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      ((View) ajc$state[1]).setOnClickListener((View.OnClickListener) ajc$state[2]);
      return null;
   }
}
