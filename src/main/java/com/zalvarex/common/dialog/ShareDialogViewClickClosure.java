/*
 * Replays a deferred setOnClickListener call: run ignores its args and passes state's four entries
 * (dialog, View, listener, JoinPoint) to ShareDialog.bindViewClick, returning null.
 */
package com.zalvarex.common.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareDialogViewClickClosure extends AroundClosure {

  public ShareDialogViewClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    ShareDialog.bindViewClick((ShareDialog) state[0], (View) state[1],
        (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }

}
