/*
 * Lets an around advice proceed by calling ScenicActivity.bindTextClickC with the captured state.
 * The state holds the activity, TextView, listener and join point in that order. run ignores its
 * args and returns null.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScenicTextClickClosure extends AroundClosure {

   public ScenicTextClickClosure(Object[] state) {
      super(state);
   }
   public Object run(Object[] args) {
      ScenicActivity.bindTextClickC((ScenicActivity) state[0], (TextView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
