package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.TextView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

// AspectJ 环绕通知闭包，转发到 ScenicUiHelper 的文本点击绑定方法
public class ScenicUiHelperTextInvoker extends AroundClosure {
   public ScenicUiHelperTextInvoker(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      // The state order must match the woven call: helper, TextView, listener, JoinPoint. This
      // always returns null.
      ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
      return null;
   }
}
