/*
 * Lets an around advice proceed by calling MuseumHallListActivity.attachViewClickSecond with the
 * captured state. The state holds the activity, View, listener and join point in that order. run
 * ignores args and returns null.
 */
package com.zalvarex.travel.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MuseumHallListViewClickClosure extends AroundClosure {

   public MuseumHallListViewClickClosure(Object[] state) {
      super(state);
   }
   public Object run(Object[] args) {
      MuseumHallListActivity.attachViewClickSecond((MuseumHallListActivity) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
