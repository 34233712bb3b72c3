package com.zalvarex.travel.fragment;

import android.view.View;

import com.base.library.widget.TintTexView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure. run sets the stored listener on the stored TintTexView; the state holds the
 * fragment, TintTexView, listener and join point.
 */
public class ScenicLineTintTextClickRunner extends AroundClosure
{
	public ScenicLineTintTextClickRunner(Object[] args)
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
