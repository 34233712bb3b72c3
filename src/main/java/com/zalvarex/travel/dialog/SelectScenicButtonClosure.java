/*
 * Proceeds for SelectScenicDialog's confirm button. Run ignores its args, casts state into dialog,
 * Button, listener and join point, and calls bindButtonClick, which attaches the listener.
 */
package com.zalvarex.travel.dialog;

import android.view.View;
import android.widget.Button;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class SelectScenicButtonClosure extends AroundClosure {
   public SelectScenicButtonClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      SelectScenicDialog.bindButtonClick((SelectScenicDialog)state[0], (Button)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
