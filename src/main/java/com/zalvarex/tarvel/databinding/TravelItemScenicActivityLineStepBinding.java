/*
 * Declares the views and two variables for one step of an activity line: a nullable
 * ActLinePointBean and an int position. The constructor stores the four view references it is
 * given into final fields. Writing the variables and refreshing the views is left to subclasses.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.ActLinePointBean;

/**
 * Base binding for one point of an activity line. linePoint arrives through BR.data and position
 * through BR.position.
 */
public abstract class TravelItemScenicActivityLineStepBinding extends ViewDataBinding {

    /**
     * Parameter order differs from field order, and each argument is stored in the field of the
     * same name.
     */
    public TravelItemScenicActivityLineStepBinding(Object _bindingComponent, View _root, int _localFieldCount , ImageView imageView, CheckedTextView checkedText, RelativeLayout container, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.checkedText = checkedText;
        this.container = container;
        this.textView = textView;
    }



    /**
     * Starts as null until assigned.
     */
    public ActLinePointBean linePoint;
    /**
     * Defaults to 0 until assigned.
     */
    public int position;
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final CheckedTextView checkedText;
    @NonNull
    public final TextView textView;

}
