package com.zalvarex.travel.fragment;

import com.google.android.material.tabs.TabLayout;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * This closure takes only three state slots, because there is no click listener:
 * TabSelectListener, Tab, then JoinPoint. The order must match.
 */
public class LocalFoodTabSelectClosure extends AroundClosure {

    public LocalFoodTabSelectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        ((TabSelectListener) ajc$state[0]).onTabSelected((TabLayout.Tab) ajc$state[1]);
        return null;
    }
}
