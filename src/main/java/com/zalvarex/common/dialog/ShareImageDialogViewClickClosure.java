/*
 * Replays a deferred setOnClickListener call: run ignores its args and passes state's entries
 * (dialog, View, listener, JoinPoint) to ShareImageDialog.bindViewClick, returning null.
 */
package com.zalvarex.common.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareImageDialogViewClickClosure extends AroundClosure {

  public ShareImageDialogViewClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    ShareImageDialog.bindViewClick((ShareImageDialog) state[0], (View) state[1],
        (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }

}
