/*
 * Declares the binding for a feedback error item: a single image view kept as a final field, plus
 * two bindable values, a selected flag and a question error entry.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.http.respond.FeedbackQuestionRes;

public abstract class TravelItemActivityCorrectiveFeedbackError1Binding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    /**
     * A boxed Boolean, so it can be null before it is set, unlike a primitive boolean.
     */
    @Bindable
    public Boolean mSelected;
    @Bindable
    public FeedbackQuestionRes.QuestionErrorInfo mQuestionErrorInfo;

    public TravelItemActivityCorrectiveFeedbackError1Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
