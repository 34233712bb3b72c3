/*
 * Replays a deferred setOnClickListener call: run ignores its args and passes state's four entries
 * (dialog, TextView, listener, JoinPoint, in that order) to
 * LocationPermissonsDialog.setConfirmClickListener, then returns null.
 */
package com.zalvarex.common.dialog;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocationPermissionTextClickClosure extends AroundClosure {

  public LocationPermissionTextClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    LocationPermissonsDialog.setConfirmClickListener((LocationPermissonsDialog) state[0],
        (TextView) state[1],(View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }

}
