package com.zalvarex.travel.helper;

import android.view.View;
import android.widget.ImageView;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ 环绕通知闭包，转发到 ScenicUiHelper 的图片点击绑定方法
public class ScenicUiHelperImageInvoker extends AroundClosure {
   public ScenicUiHelperImageInvoker(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state order must match the woven call: helper, ImageView, listener, Describable. This
      // always returns null.
      ScenicUiHelper.attachImageClick((ScenicUiHelper)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (Describable)state[3]);
      return null;
   }
}
