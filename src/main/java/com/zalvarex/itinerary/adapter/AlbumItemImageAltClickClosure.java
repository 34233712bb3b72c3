/*
 * Wraps a call to AlbumItemAdapter.setImageAltClickListener in an AspectJ AroundClosure, so
 * OnClickInterceptor can proceed to that call when it chooses.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original setOnClickListener call for OnClickInterceptor
public class AlbumItemImageAltClickClosure extends AroundClosure {

    public AlbumItemImageAltClickClosure(Object[] state) {
        super(state);
    }

    /**
     * Ignores its argument and casts state slots 0 to 3 as adapter, ImageView, listener and
     * JoinPoint; any other slot order throws ClassCastException.
     */
    @Override
    public Object run(Object[] clasure_para) {
        AlbumItemAdapter.setImageAltClickListener((AlbumItemAdapter) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
