/*
 * Around-closure for ItinerayrDiaryFragment. On proceed, run ignores args, casts state slots 0–3
 * to the fragment, ImageView, click listener and join point, calls weaveImageClick, and returns
 * null.
 */
package com.zalvarex.itinerary.fragment;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.runtime.internal.AroundClosure;

public class DiaryImageClickClosure extends AroundClosure {
    public DiaryImageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ItinerayrDiaryFragment.weaveImageClick((ItinerayrDiaryFragment) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (org.aspectj.lang.JoinPoint) state[3]);
        return null;
    }
}
