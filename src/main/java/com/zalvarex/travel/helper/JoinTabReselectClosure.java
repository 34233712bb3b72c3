package com.zalvarex.travel.helper;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the TabListener, Tab and JoinPoint. It forwards to
 * ignoreTabReselection.
 */
public class JoinTabReselectClosure extends AroundClosure {
    public JoinTabReselectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicActivityJoinHelper.TabListener.ignoreTabReselection((ScenicActivityJoinHelper.TabListener) state[0],
                (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}
