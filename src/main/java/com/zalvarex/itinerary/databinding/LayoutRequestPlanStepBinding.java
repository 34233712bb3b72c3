package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * One step line of the planning animation: its text with an icon and a loading animation; rootLayout is shown when the step starts.
 */
public abstract class LayoutRequestPlanStepBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView stepText;
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;

    public LayoutRequestPlanStepBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , android.widget.TextView stepText
            , com.airbnb.lottie.LottieAnimationView loadingAnimation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.stepText = stepText;
        this.loadingAnimation = loadingAnimation;
    }
}
