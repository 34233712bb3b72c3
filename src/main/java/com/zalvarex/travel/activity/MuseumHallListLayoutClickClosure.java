/*
 * Lets an around advice proceed by calling MuseumHallListActivity.attachLayoutClick with the
 * captured state. The state holds the activity, RelativeLayout, listener and join point in that
 * order. run ignores its args and returns null.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.RelativeLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MuseumHallListLayoutClickClosure extends AroundClosure {

   public MuseumHallListLayoutClickClosure(Object[] state) {
      super(state);
   }
   public Object run(Object[] args) {
      MuseumHallListActivity.attachLayoutClick((MuseumHallListActivity) state[0], (RelativeLayout) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
