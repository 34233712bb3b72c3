package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.Button;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state slots are fragment, Button, click listener and Describable, read by position. A wrong
 * type throws on cast.
 */
public class RoutePlanningButtonClosure extends AroundClosure {
   public RoutePlanningButtonClosure(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] ajc$args) {
      Object[] ajc$state = this.state;
      RoutePlanningFragment.weaveButtonClick((RoutePlanningFragment)ajc$state[0], (Button)ajc$state[1], (View.OnClickListener)ajc$state[2], (Describable)ajc$state[3]);
      return null;
   }
}
