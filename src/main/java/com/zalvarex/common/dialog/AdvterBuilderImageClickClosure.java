/*
 * Replays a deferred setOnClickListener call: run ignores its args and passes state's four entries
 * (Builder, ImageView, listener, JoinPoint, in that order) to
 * AdvterDialog.Builder.setCloseClickListener, then returns null.
 */
package com.zalvarex.common.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvterBuilderImageClickClosure extends AroundClosure {

  public AdvterBuilderImageClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    AdvterDialog.Builder.setCloseClickListener((AdvterDialog.Builder) state[0],
        (ImageView) state[1],
        (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }

}
