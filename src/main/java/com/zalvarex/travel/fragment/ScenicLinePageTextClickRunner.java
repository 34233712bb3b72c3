package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure. run sets the stored listener on the stored TextView; the state holds the
 * fragment, TextView, listener and join point.
 */
public class ScenicLinePageTextClickRunner extends AroundClosure
{
	public ScenicLinePageTextClickRunner(Object[] args)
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
