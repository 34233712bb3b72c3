package com.zalvarex.travel.fragment;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure. run sets the stored listener on the stored ImageView; the state holds the
 * fragment, ImageView, listener and join point.
 */
public class ListenFreeThirdImageClickRunner extends AroundClosure
{
	public ListenFreeThirdImageClickRunner(Object[] args)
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
