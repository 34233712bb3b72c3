/*
 * An around-closure for the zoom-tips dialog's text click. Run ignores the passed args, casts the
 * dialog, TextView, listener and join point from state[0] to state[3], and calls
 * ScenicMapZoomTipsDialog.bindTextClick.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.TextView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class ScenicMapZoomTipsTextClosure extends AroundClosure {
   public ScenicMapZoomTipsTextClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      ScenicMapZoomTipsDialog.bindTextClick((ScenicMapZoomTipsDialog)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
