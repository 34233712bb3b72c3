/*
 * Carries the dialog, root view, click listener and join point captured by GuideFragmentDialog, in
 * that order, and when run attaches the listener to the view through bindClickListener.
 */
package com.zalvarex.xiyoutu.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideClickClosure extends AroundClosure {
  public GuideClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    GuideFragmentDialog.bindClickListener((GuideFragmentDialog)state[0],(View)state[1],(View.OnClickListener)state[2],(JoinPoint)state[3]);
    return null;
  }
}
