/*
 * Abstract binding for the audio player bar layout that exposes its six child views as final
 * fields, so callers can use them directly.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * CAUTION:
 * DON't CHANGE this Class.
 * This is Automatically GENERATED Class with DataBinding Library
 */
public abstract class TraveLayoutAudioPlayerBarBinding
extends ViewDataBinding {
    @NonNull
    public final ImageView ivAudioImage;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivPrevious;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final TextView tvAudioName;

    /**
     * n is the count of observed fields handed to ViewDataBinding; the views arrive already looked
     * up, in the order the subclass passes them.
     */
    public TraveLayoutAudioPlayerBarBinding(Object object, View root, int n, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, LinearLayout linearLayout, TextView textView) {
        super(object, root, n);
        this.ivAudioImage = imageView;
        this.ivNext = imageView2;
        this.ivPlay = imageView3;
        this.ivPrevious = imageView4;
        this.llBtn = linearLayout;
        this.tvAudioName = textView;
    }

}
