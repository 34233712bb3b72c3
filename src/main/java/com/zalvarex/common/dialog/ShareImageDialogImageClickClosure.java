/*
 * Replays a deferred setOnClickListener call: run ignores its args and passes state's four entries
 * (dialog, TintImageView, listener, JoinPoint) to ShareImageDialog.bindTintImageClick, returning
 * null.
 */
package com.zalvarex.common.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareImageDialogImageClickClosure extends AroundClosure {

  public ShareImageDialogImageClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    ShareImageDialog.bindTintImageClick((ShareImageDialog) state[0], (TintImageView) state[1],
        (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }

}
