/*
 * Replays one intercepted click-listener assignment: run ignores its own arguments and passes the
 * four captured state slots (fragment, TintTexView, listener, join point) to
 * UserFragment.bindTintTexClick, then returns null.
 */
package com.zalvarex.user.fragment;

import android.view.View;

import com.base.library.widget.TintTexView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TintTexClickAction extends AroundClosure {
    public TintTexClickAction(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        UserFragment.bindTintTexClick((UserFragment) state[0], (TintTexView) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
