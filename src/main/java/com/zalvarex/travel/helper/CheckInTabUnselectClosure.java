package com.zalvarex.travel.helper;

import com.google.android.material.tabs.TabLayout;

import app.init.Describable;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The state array must hold, in order, the TabSelectionListener, the Tab and the Describable. It
 * forwards to handleTabReselectedAdvice.
 */
public class CheckInTabUnselectClosure extends AroundClosure {
    public CheckInTabUnselectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScenicActivityCheckInHelper.TabSelectionListener.handleTabReselectedAdvice(
                (ScenicActivityCheckInHelper.TabSelectionListener) state[0], (TabLayout.Tab) state[1],
                (Describable) state[2]);
        return null;
    }
}
