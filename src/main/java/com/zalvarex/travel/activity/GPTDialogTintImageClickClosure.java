/*
 * Lets an around advice proceed by calling GPTDialogActivity.bindTintImageClickClose with the
 * captured state. The state holds the activity, TintImageView, listener and join point in that
 * order. run ignores its args and returns null.
 */
package com.zalvarex.travel.activity;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GPTDialogTintImageClickClosure extends AroundClosure {

   public GPTDialogTintImageClickClosure(Object[] state) {
      super(state);
   }
   public Object run(Object[] args) {
      GPTDialogActivity.bindTintImageClickClose((GPTDialogActivity) state[0], (TintImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
