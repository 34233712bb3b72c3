package com.zalvarex.travel.helper;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * The state array must hold, in order, the TabListener, Tab and JoinPoint. It has three entries,
 * and run always returns null.
 */
public class JoinTabSelectClosure extends AroundClosure {
    public JoinTabSelectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ScenicActivityJoinHelper.TabListener.applyTabSelection((ScenicActivityJoinHelper.TabListener) state[0],
                (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}
