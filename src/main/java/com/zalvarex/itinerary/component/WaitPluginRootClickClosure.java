package com.zalvarex.itinerary.component;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Same as WaitPluginCloseClickClosure, but for the panel root as a plain View. The parameters are
 * ignored and null is returned.
 */
public class WaitPluginRootClickClosure extends AroundClosure {

	public WaitPluginRootClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] parameters) {
		ItinerarayWaitPluginComponent owner = (ItinerarayWaitPluginComponent) state[0];
		View imageView = (View) state[1];
		View.OnClickListener listener = (View.OnClickListener) state[2];
		JoinPoint thisJoinPoint =  (JoinPoint)state[3];
		ItinerarayWaitPluginComponent.applyViewClick(owner, imageView, listener, thisJoinPoint);

		return null;
	}
}
