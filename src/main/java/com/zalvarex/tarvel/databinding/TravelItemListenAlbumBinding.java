/*
 * Abstract binding base for an album item that holds an image view and a text view, both resolved
 * from the inflated layout and passed to the constructor.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelItemListenAlbumBinding extends ViewDataBinding {

    public TravelItemListenAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

}
