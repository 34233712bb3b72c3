/*
 * Holds the views of a bottom tips dialog layout as final public fields, so callers reach them
 * without looking them up by id. The concrete subclass locates the views and calls this
 * constructor. The constructor hands root and local field count to ViewDataBinding, then stores
 * each view exactly as it was passed in.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.TintImageView;

public abstract class TravelDialogBottomTipsBinding extends ViewDataBinding {

    public final TintImageView closeButton;
    public final FrameLayout dataLayout;
    public final NestedScrollView scrollView;
    public final TextView tipsText;
    public final TextView titleText;

    public TravelDialogBottomTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TintImageView closeButton, FrameLayout dataLayout, NestedScrollView scrollView,
            TextView tipsText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.dataLayout = dataLayout;
        this.scrollView = scrollView;
        this.tipsText = tipsText;
        this.titleText = titleText;
    }
}
