package com.zalvarex.travel.fragment;

import com.google.android.material.tabs.TabLayout;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state is read as TabSelectListener, Tab and Describable at indexes 0 to 2. A mismatch throws
 * on cast.
 */
public class LocalFoodTabClosure extends AroundClosure {

    public LocalFoodTabClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        LocalFoodFragment.TabSelectListener.adviseTabSelected((LocalFoodFragment.TabSelectListener) ajc$state[0], (TabLayout.Tab) ajc$state[1], (Describable) ajc$state[2]);
        return null;
    }
}
