/*
 * Shows the third itinerary step, with two radio groups for style and pace and two text buttons.
 * Both radio groups report to onCheckedChanged, which has an empty body. A tap on either the skip
 * text or the generate text starts ItineraryPlaneAnimationActivity through RouteHelper. All of the
 * wiring happens in initView, using the binding supplied by the base class.
 */
package com.zalvarex.itinerary.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.activity.ItineraryPlaneAnimationActivity;
import com.zalvarex.itinerary.databinding.FragmentCustomizedItineraryStep3Binding;
import com.zalvarex.itinerary.fragment.base.BaseStepFragment;

public class CustomizedItineraryStep3Fragment extends BaseStepFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private FragmentCustomizedItineraryStep3Binding step3Binding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customized_itinerary_step3;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onClick(View v) {
        // Skip and generate take the same path, and no radio selection is read or passed to the
        // activity that is started.
        if (v.getId() == R.id.tv_skip) {
            RouteHelper.startActivity(getActivity(), ItineraryPlaneAnimationActivity.class);
        } else if (v.getId() == R.id.tv_generate) {
            RouteHelper.startActivity(getActivity(), ItineraryPlaneAnimationActivity.class);
        }
    }

    @Override
    public void initView(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
        // The base class binding is cast to the step 3 type. The cast succeeds only when the view
        // was inflated from the layout that getLayoutId returns; otherwise it throws
        // ClassCastException.
        step3Binding = (FragmentCustomizedItineraryStep3Binding) getBinding();
        step3Binding.setLifecycleOwner(this);
        step3Binding.rgStyle.setOnCheckedChangeListener(this);
        step3Binding.rgPace.setOnCheckedChangeListener(this);
        step3Binding.tvSkip.setOnClickListener(this);
        step3Binding.tvGenerate.setOnClickListener(this);
    }

    @Override
    public void initViewData(@Nullable View rootView) {

    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void applyGenerateClickListener(CustomizedItineraryStep3Fragment host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets listener on view directly; host and joinPoint are not read.
        view.setOnClickListener(listener);
    }

    public static final void applySkipClickListener(CustomizedItineraryStep3Fragment host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets listener on the skip text directly.
        view.setOnClickListener(listener);
    }
}
