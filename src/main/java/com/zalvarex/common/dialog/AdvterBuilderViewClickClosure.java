/*
 * Replays a deferred setOnClickListener call: run ignores its args and passes state's four entries
 * (Builder, ImageView, listener, JoinPoint, in that order) to
 * AdvterDialog.Builder.setDetailClickListener, then returns null.
 */
package com.zalvarex.common.dialog;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdvterBuilderViewClickClosure extends AroundClosure {

  public AdvterBuilderViewClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    AdvterDialog.Builder.setDetailClickListener((AdvterDialog.Builder) state[0],
        (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
    return null;
  }

}
