/*
 * A closure whose run ignores its args and sets the listener in state[2] on the view in state[1].
 * Slots 0 and 3 are not read.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.ImageView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ScenicShareImageClosure extends AroundClosure {
   public ScenicShareImageClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
      return null;
   }
}
