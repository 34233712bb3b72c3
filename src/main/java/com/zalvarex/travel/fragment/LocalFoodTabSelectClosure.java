package com.zalvarex.travel.fragment;

import com.google.android.material.tabs.TabLayout;

import app.init.Describable;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * This closure takes only three state slots, because there is no click listener:
 * TabSelectListener, Tab, then Describable. The order must match.
 */
public class LocalFoodTabSelectClosure extends AroundClosure {

    public LocalFoodTabSelectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        LocalFoodFragment.TabSelectListener.showFoodDetails(
                (LocalFoodFragment.TabSelectListener) ajc$state[0],
                (TabLayout.Tab) ajc$state[1],
                (Describable) ajc$state[2]);
        return null;
    }
}
