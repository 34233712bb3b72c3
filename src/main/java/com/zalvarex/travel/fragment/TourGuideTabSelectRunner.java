/*
 * Around closure whose run passes the tab in state[1] to onTabReselected on the listener held in
 * state[0], always returning null.
 */
package com.zalvarex.travel.fragment;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TourGuideTabSelectRunner extends AroundClosure
{
	public TourGuideTabSelectRunner(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		((TourGuideTabListener) state[0]).onTabReselected((TabLayout.Tab) state[1]);
		return null;
	}
}
