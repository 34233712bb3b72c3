/*
 * AspectJ around-closure for a tab-selected callback. run ignores its args, casts state slots 0 to
 * 2 as listener, Tab and JoinPoint, and passes them to TabSelectionListener.onTabSelectedAdvice.
 */
package com.zalvarex.objscan.activity;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class TabSelectedClosure extends AroundClosure {

    public TabSelectedClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        TabSelectionListener.onTabSelectedAdvice((TabSelectionListener) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }

}
