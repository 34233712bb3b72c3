package com.zalvarex.travel.fragment;

import com.google.android.material.tabs.TabLayout;


import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state is read as TabSelectListener, Tab and JoinPoint at indexes 0 to 2. A mismatch throws
 * on cast.
 */
public class LocalFoodTabClosure extends AroundClosure {

    public LocalFoodTabClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] ajc$args) {
        Object[] ajc$state = this.state;
        ((TabSelectListener) ajc$state[0]).onTabReselected((TabLayout.Tab) ajc$state[1]);
        return null;
    }
}
