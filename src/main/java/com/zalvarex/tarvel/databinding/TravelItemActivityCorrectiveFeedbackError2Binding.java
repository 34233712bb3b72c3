/*
 * Declares the single text view and the two bindable values that an implementing class works with.
 * The view is fixed through the constructor, and the values change only through the two abstract
 * setters. Both values start null.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.http.respond.FeedbackQuestionRes.QuestionErrorInfo;

/**
 * Base binding of a second-level error option; the option and its selected state arrive through
 * setQuestionErrorInfo and setSelected.
 */
public abstract class TravelItemActivityCorrectiveFeedbackError2Binding extends ViewDataBinding {

    @NonNull
    public final TextView tvName;
    @Bindable
    protected QuestionErrorInfo mQuestionErrorInfo;
    /**
     * Boxed, so null is a possible state alongside true and false.
     */
    @Bindable
    protected Boolean mSelected;

    /**
     * Only tvName is taken. Any other view of the layout has to be held by the subclass.
     */
    public TravelItemActivityCorrectiveFeedbackError2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    public abstract void setQuestionErrorInfo(@Nullable QuestionErrorInfo questionErrorInfo);

    public abstract void setSelected(@Nullable Boolean selected);
}
