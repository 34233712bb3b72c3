/*
 * AspectJ around closure for the add-photo tile's click listener: when OnClickInterceptor's advice
 * calls run, the stored item, ImageView, listener and join point are passed to
 * AlbumPhotoItem.applyImageClickListener.
 */
package com.zalvarex.itinerary.item;

import android.view.View;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlbumPhotoImageClickClosure extends AroundClosure {

    public AlbumPhotoImageClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The cast order (item, view, listener, join point) must match the state array built in
        // AlbumPhotoItem.bindHolder, otherwise a cast throws ClassCastException.
        AlbumPhotoItem.applyImageClickListener((AlbumPhotoItem) state[0], (ImageView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
