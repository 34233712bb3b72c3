/*
 * Around closure whose run passes the tab in state[1] to onTabSelected on the listener in
 * state[0], then returns null.
 */
package com.zalvarex.travel.fragment;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TourGuideTabClickRunner extends AroundClosure
{
	public TourGuideTabClickRunner(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		((TourGuideTabListener) state[0]).onTabSelected((TabLayout.Tab) state[1]);
		return null;
	}
}
