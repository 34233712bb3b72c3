/*
 * Holds final, typed references to the feedback form's views: the rating area, the two levels of
 * error choices, the advice input with its counter, the picture grid, and the reward and submit
 * controls. A subclass finds the views in the inflated layout and passes them to the constructor
 * in a fixed order, so callers can reach them without lookups.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.RatingBar;

/**
 * Base binding of the scenic feedback form: rating, error choices, advice text, pictures, reward
 * entry and submit.
 */
public abstract class TravelScenicCorrectiveFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutRatingTabs;
    @NonNull
    public final RecyclerView rvRatingItems;
    /**
     * This RatingBar comes from com.base.library.widget, not android.widget, so its methods are
     * that library's.
     */
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final LinearLayout layoutQuestion;
    @NonNull
    public final RecyclerView rvFirstError;
    @NonNull
    public final RecyclerView rvSecondError;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final EditText etAdvice;
    @NonNull
    public final TextView tvWordCount;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final TextView tvUploadHint;
    @NonNull
    public final FrameLayout flReward;
    @NonNull
    public final Button btnSubmit;

    /**
     * Takes thirteen views in parameter order. Several share a type, such as four RecyclerViews
     * and three TextViews, so passing two of them in swapped order would still compile.
     */
    public TravelScenicCorrectiveFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutRatingTabs, RecyclerView rvRatingItems, RatingBar ratingBar, LinearLayout layoutQuestion, RecyclerView rvFirstError, RecyclerView rvSecondError, TextView tvTips, EditText etAdvice, TextView tvWordCount, RecyclerView rvImages, TextView tvUploadHint, FrameLayout flReward, Button btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRatingTabs = layoutRatingTabs;
        this.rvRatingItems = rvRatingItems;
        this.ratingBar = ratingBar;
        this.layoutQuestion = layoutQuestion;
        this.rvFirstError = rvFirstError;
        this.rvSecondError = rvSecondError;
        this.tvTips = tvTips;
        this.etAdvice = etAdvice;
        this.tvWordCount = tvWordCount;
        this.rvImages = rvImages;
        this.tvUploadHint = tvUploadHint;
        this.flReward = flReward;
        this.btnSubmit = btnSubmit;
    }
}
