/*
 * Declares the question text view and an untyped bindable value. The view is fixed through the
 * constructor, and the value changes only through setData.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a suggested question; the question arrives through setData.
 */
public abstract class TravelItemActivityGptQuestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvQuestion;
    /**
     * Typed as Object, so any value can be stored. The implementing class decides how it is turned
     * into text.
     */
    @Bindable
    protected Object mData;

    public TravelItemActivityGptQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvQuestion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvQuestion = tvQuestion;
    }

    /**
     * Null is accepted and stored like any other value.
     */
    public abstract void setData(@Nullable Object data);
}
