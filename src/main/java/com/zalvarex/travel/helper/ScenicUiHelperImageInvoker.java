package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.ImageView;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

// AspectJ 环绕通知闭包，转发到 ScenicUiHelper 的图片点击绑定方法
public class ScenicUiHelperImageInvoker extends AroundClosure {
   public ScenicUiHelperImageInvoker(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      // The state order must match the woven call: helper, ImageView, listener, JoinPoint. This
      // always returns null.
      ((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
      return null;
   }
}
