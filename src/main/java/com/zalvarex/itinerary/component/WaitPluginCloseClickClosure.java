/*
 * An AspectJ around-closure for the close-icon click listener. run takes the component, the
 * TintImageView, the listener and the join point from state, in the order setupListeners packed
 * them, and makes the real setOnClickListener call through applyTintImageClick. It ignores its
 * parameters and returns null.
 */
package com.zalvarex.itinerary.component;

import android.view.View;

import com.base.library.widget.TintImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WaitPluginCloseClickClosure extends AroundClosure {

	public WaitPluginCloseClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] parameters) {
		ItinerarayWaitPluginComponent owner = (ItinerarayWaitPluginComponent) state[0];
		TintImageView imageView = (TintImageView) state[1];
		View.OnClickListener listener = (View.OnClickListener) state[2];
		JoinPoint thisJoinPoint =  (JoinPoint)state[3];
		ItinerarayWaitPluginComponent.applyTintImageClick(owner, imageView, listener, thisJoinPoint);

		return null;
	}
}
