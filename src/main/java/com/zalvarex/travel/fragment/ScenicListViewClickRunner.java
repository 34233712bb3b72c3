package com.zalvarex.travel.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure. run sets the stored listener on the stored View; the state holds the
 * fragment, View, listener and join point.
 */
public class ScenicListViewClickRunner extends AroundClosure
{
	public ScenicListViewClickRunner(Object[] args)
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
