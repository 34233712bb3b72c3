/*
 * Declares the three views of a rating row and the single bindable label for an implementing
 * class. The views are fixed once through the constructor, and the label changes only through
 * setLabel. The label starts null because it has no initializer.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.base.library.widget.RatingBar;

/**
 * Base binding of one rating row: label, star bar and the rating text; the label arrives through
 * setLabel.
 */
public abstract class TravelItemActivityCorrectiveFeedbackRatingBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView tvRatingLabel;
    /**
     * The only bindable value. The star bar and the rating text carry no bindable state here.
     */
    @Bindable
    protected String mLabel;

    /**
     * Arguments are stored in the order label, star bar, rating text, so the subclass has to pass
     * them in that order.
     */
    public TravelItemActivityCorrectiveFeedbackRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvLabel, RatingBar ratingBar, TextView tvRatingLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
        this.ratingBar = ratingBar;
        this.tvRatingLabel = tvRatingLabel;
    }

    public abstract void setLabel(@Nullable String label);
}
