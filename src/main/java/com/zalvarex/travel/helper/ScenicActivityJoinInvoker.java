package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.TextView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

// AspectJ 环绕通知闭包，转发到 ScenicActivityJoinHelper 的原始方法
public class ScenicActivityJoinInvoker extends AroundClosure {
   public ScenicActivityJoinInvoker(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      // The state order must match the woven call: helper, TextView, listener, JoinPoint. This
      // always returns null.
      ScenicActivityJoinHelper.bindTextClick((ScenicActivityJoinHelper)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
