/*
 * Lets an around advice proceed by calling MuseumCameraActivity.bindPlayClick with the captured
 * state. The state holds the activity, ImageView, listener and join point in that order. run
 * ignores its args and returns null.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MuseumCameraPlayClickClosure extends AroundClosure {

   public MuseumCameraPlayClickClosure(Object[] state) {
      super(state);
   }
   public Object run(Object[] args) {
      MuseumCameraActivity.bindPlayClick((MuseumCameraActivity) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
