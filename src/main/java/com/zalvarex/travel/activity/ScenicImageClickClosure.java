/*
 * Lets an around advice proceed by calling ScenicActivity.bindImageClickD with the captured state.
 * The state holds the activity, ImageView, listener and join point in that order. run ignores its
 * args and returns null.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScenicImageClickClosure extends AroundClosure {

   public ScenicImageClickClosure(Object[] state) {
      super(state);
   }
   public Object run(Object[] args) {
      ScenicActivity.bindImageClickD((ScenicActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
