package com.zalvarex.itinerary.dialog;

import android.view.View;

import com.base.library.widget.TintImageView;

import app.init.a_2;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls ItineraryImportDialog.adviseImageClick; slot 1 must be a TintImageView, and run returns
 * null because setOnClickListener returns nothing.
 */
public class ItineraryImportBindImageClick extends AroundClosure {
   public ItineraryImportBindImageClick(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      ItineraryImportDialog.adviseImageClick((ItineraryImportDialog)state[0], (TintImageView)state[1], (View.OnClickListener)state[2], (a_2) state[3]);
      return null;
   }
}
