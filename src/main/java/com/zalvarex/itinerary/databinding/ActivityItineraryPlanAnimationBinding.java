/*
 * Declares typed references for the plan-animation screen: one Lottie animation view and five
 * nested bindings that all share the request-plan-step layout type. A concrete subclass locates
 * these objects and passes them through the constructor, which assigns each to a final field. The
 * five step fields are separate bindings of the same type, each for its own included copy.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityItineraryPlanAnimationBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The view that plays the Lottie animation.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieAnimation;
    /**
     * planStep1 to planStep5 are separate nested bindings of one layout type, so each exposes its
     * own copy of that layout's views.
     */
    @NonNull
    public final com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding planStep1;
    @NonNull
    public final com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding planStep2;
    @NonNull
    public final com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding planStep3;
    @NonNull
    public final com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding planStep4;
    @NonNull
    public final com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding planStep5;
    /**
     * Arguments must arrive in this order, because each one is assigned to the field of the same
     * position.
     */
    public ActivityItineraryPlanAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView lottieAnimation
        , com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding planStep1
        , com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding planStep2
        , com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding planStep3
        , com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding planStep4
        , com.zalvarex.itinerary.databinding.LayoutRequestPlanStepBinding planStep5
    ) {
        // _localFieldCount is passed through to size the base class's table of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnimation = lottieAnimation;
        this.planStep1 = planStep1;
        this.planStep2 = planStep2;
        this.planStep3 = planStep3;
        this.planStep4 = planStep4;
        this.planStep5 = planStep5;
    }

}
