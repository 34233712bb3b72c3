package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure. run passes the stored fragment, ImageView, listener and join point to
 * ListenFreeListFragment.bindPrevClick.
 */
public class ListenFreeFirstImageClickRunner extends AroundClosure
{
	public ListenFreeFirstImageClickRunner(Object[] args)
	{
		super(args);
	}

	@Override
	public Object run(Object[] args)
	{
		final Object[] state = this.state;
		ListenFreeListFragment.bindPrevClick((ListenFreeListFragment)state[0], (ImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
		return null;
	}
}
