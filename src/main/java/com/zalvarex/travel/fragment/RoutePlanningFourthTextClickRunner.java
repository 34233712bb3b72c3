package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure. run passes the stored fragment, TextView, listener and join point to
 * RoutePlanningFragment.weaveTextViewClick1.
 */
public class RoutePlanningFourthTextClickRunner extends AroundClosure
{
	public RoutePlanningFourthTextClickRunner(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		final Object[] state = this.state;
		RoutePlanningFragment.weaveTextViewClick1((RoutePlanningFragment)state[0], (TextView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
		return null;
	}
}
