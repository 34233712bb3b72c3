/*
 * Click-binding closure. Run discards the passed args and binds the View.OnClickListener in
 * state[2] to the View in state[1].
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.TextView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ScenicSpotPreviewTextClosure extends AroundClosure {
   public ScenicSpotPreviewTextClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
      return null;
   }
}
