package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure. run passes the stored fragment, LinearLayout, listener and join point to
 * bindFirstLayoutClickListener.
 */
public class ScenicLineFirstLayoutClickRunner extends AroundClosure
{
	public ScenicLineFirstLayoutClickRunner(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		final Object[] state = this.state;
		ScenicLineFragment.bindFirstLayoutClickListener((ScenicLineFragment)state[0], (LinearLayout)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
		return null;
	}
}
