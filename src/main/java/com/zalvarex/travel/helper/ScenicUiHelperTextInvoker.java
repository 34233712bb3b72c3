package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.TextView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包，转发到 ScenicUiHelper 的文本点击绑定方法
public class ScenicUiHelperTextInvoker extends AroundClosure {
   public ScenicUiHelperTextInvoker(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state order must match the woven call: helper, TextView, listener, Describable. This
      // always returns null.
      ScenicUiHelper.attachTextClick((ScenicUiHelper)state[0], (TextView)state[1], (View.OnClickListener)state[2], (Describable)state[3]);
      return null;
   }
}
