package com.zalvarex.travel.dialog;

import android.view.View;

import app.init.Describable;

import com.base.library.widget.TintImageView;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumMoreToolsClosure extends AroundClosure {
   public MuseumMoreToolsClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MuseumMoreToolsDialog.weaveSetOnClickListener((MuseumMoreToolsDialog)state[0], (TintImageView)state[1], (View.OnClickListener)state[2], (Describable)state[3]);
      return null;
   }
}
