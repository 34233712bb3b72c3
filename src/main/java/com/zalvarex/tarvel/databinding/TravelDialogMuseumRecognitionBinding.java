/*
 * Holds the views of a dialog layout as final public fields: a list, a title, a close image, two
 * action areas and, unlike the sibling bindings, the root LinearLayout as well. The concrete
 * subclass finds all six views and passes them in. This constructor hands root and field count to
 * ViewDataBinding before storing each view, so rootLayout is already set when the subclass
 * constructor continues.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.TintImageView;

public abstract class TravelDialogMuseumRecognitionBinding extends ViewDataBinding {

    public final TextView feedbackButton;
    public final FrameLayout reTakeContainer;
    public final TintImageView closeButton;
    public final RecyclerView showpieceList;
    public final TextView titleText;
    public final LinearLayout rootLayout;

    public TravelDialogMuseumRecognitionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView feedbackButton, FrameLayout reTakeContainer,
            TintImageView closeButton, RecyclerView showpieceList, TextView titleText,
            LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feedbackButton = feedbackButton;
        this.reTakeContainer = reTakeContainer;
        this.closeButton = closeButton;
        this.showpieceList = showpieceList;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }
}
