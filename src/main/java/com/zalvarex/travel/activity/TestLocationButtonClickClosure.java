/*
 * Lets an around advice proceed by calling TestLocationActivity.bindLocateClick with the captured
 * state. The state holds the activity, Button, listener and join point in that order. run ignores
 * its args and returns null.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TestLocationButtonClickClosure extends AroundClosure {

   public TestLocationButtonClickClosure(Object[] state) {
      super(state);
   }
   public Object run(Object[] args) {
      TestLocationActivity.bindLocateClick((TestLocationActivity) state[0], (Button) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
