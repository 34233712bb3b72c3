package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure. run sets the stored listener on the stored LinearLayout; the state holds the
 * fragment, LinearLayout, listener and join point.
 */
public class TourGuideFirstLayoutClickRunner extends AroundClosure
{
	public TourGuideFirstLayoutClickRunner(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		((View) state[1]).setOnClickListener((View.OnClickListener) state[2]);
		return null;
	}
}
