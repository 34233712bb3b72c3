/*
 * Exposes the five views of the museum GPT answer dialog as final fields, set once by the
 * constructor from views a subclass has already found. No bindable variable is declared, so
 * content is set on these views directly.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the museum GPT answer dialog: dimming mask, sliding content panel, close button
 * and the scrolling answer text.
 */
public abstract class TravelActivityMuseumGptDialogBinding extends ViewDataBinding {

    @NonNull
    public final View maskView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvContent;

    /**
     * Arguments after _localFieldCount are positional. maskView is typed as a plain View, so any
     * View subtype would be accepted in its place.
     */
    public TravelActivityMuseumGptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View maskView, LinearLayout contentLayout, ImageView ivClose, NestedScrollView scrollView, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.maskView = maskView;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.scrollView = scrollView;
        this.tvContent = tvContent;
    }
}
