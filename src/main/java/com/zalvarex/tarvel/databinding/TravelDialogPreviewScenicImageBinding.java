/*
 * Keeps the image view and the title and subtitle text views of a dialog layout, which a subclass
 * locates and passes to the constructor once.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TravelDialogPreviewScenicImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * Each view argument is stored as given into a final field; the superclass receives the
     * component, root and local field count.
     */
    public TravelDialogPreviewScenicImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView subtitleText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
