package com.zalvarex.itinerary.item;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure for the delete view's click listener; run passes the stored item, View,
 * listener and join point to AlbumPhotoItem.applyViewClickListener.
 */
public class AlbumPhotoViewClickClosure extends AroundClosure {

    public AlbumPhotoViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts rely on the state order that AlbumPhotoItem.bindHolder builds.
        AlbumPhotoItem.applyViewClickListener((AlbumPhotoItem) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
