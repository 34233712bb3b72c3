package com.zalvarex.travel.fragment;

import android.view.View;

import com.base.library.widget.TintTexView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure. run passes the stored fragment, TintTexView, listener and join point to
 * weaveTintTexViewClick.
 */
public class RoutePlanningTintTextClickRunner extends AroundClosure
{
	public RoutePlanningTintTextClickRunner(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		final Object[] state = this.state;
		((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
		return null;
	}
}
