/*
 * Holds the builder, update button, listener and join point in that order, and when run assigns
 * the listener to the button through UpdateAppDialog.Builder.bindUpdateClick.
 */
package com.zalvarex.xiyoutu.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdateButtonClickClosure extends AroundClosure {
  public UpdateButtonClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    UpdateAppDialog.Builder.bindUpdateClick((UpdateAppDialog.Builder)state[0],(TextView)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
    return null;
  }
}
