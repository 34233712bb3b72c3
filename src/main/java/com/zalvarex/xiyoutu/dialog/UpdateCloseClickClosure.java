/*
 * Holds the builder, close icon, listener and join point in that order, and when run assigns the
 * listener to the icon through UpdateAppDialog.Builder.bindCloseClick.
 */
package com.zalvarex.xiyoutu.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdateCloseClickClosure extends AroundClosure {
  public UpdateCloseClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    UpdateAppDialog.Builder.bindCloseClick((UpdateAppDialog.Builder)state[0],(ImageView)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
    return null;
  }
}
