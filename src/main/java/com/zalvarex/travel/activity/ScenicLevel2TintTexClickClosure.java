/*
 * Lets an around advice proceed by calling ScenicLevel2MapActivity.bindTintClick with the captured
 * state. The state holds the activity, TintTexView, listener and join point in that order. run
 * ignores its args and returns null.
 */
package com.zalvarex.travel.activity;

import android.view.View;

import com.base.library.widget.TintTexView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScenicLevel2TintTexClickClosure extends AroundClosure {

   public ScenicLevel2TintTexClickClosure(Object[] state) {
      super(state);
   }
   public Object run(Object[] args) {
      ScenicLevel2MapActivity.bindTintClick((ScenicLevel2MapActivity) state[0], (TintTexView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
