/*
 * Replays a deferred setOnClickListener call: run ignores its args and passes state's four entries
 * (dialog, ImageView, listener, JoinPoint, in that order) to
 * LocationPermissonsDialog.setCancelClickListener, then returns null.
 */
package com.zalvarex.common.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocationPermissionImageClickClosure extends AroundClosure {

  public LocationPermissionImageClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    LocationPermissonsDialog.setCancelClickListener((LocationPermissonsDialog) state[0],
        (ImageView) state[1],
        (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }

}
