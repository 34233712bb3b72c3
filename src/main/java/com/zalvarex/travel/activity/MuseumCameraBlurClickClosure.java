/*
 * Lets an around advice proceed by calling MuseumCameraActivity.bindBlurViewClick with the
 * captured state. The state holds the activity, BlurView, listener and join point in that order.
 * run ignores its args and returns null.
 */
package com.zalvarex.travel.activity;

import android.view.View;

import eightbitlab.com.blurview.BlurView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MuseumCameraBlurClickClosure extends AroundClosure {

   public MuseumCameraBlurClickClosure(Object[] state) {
      super(state);
   }
   public Object run(Object[] args) {
      MuseumCameraActivity.bindBlurViewClick((MuseumCameraActivity) state[0], (BlurView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
