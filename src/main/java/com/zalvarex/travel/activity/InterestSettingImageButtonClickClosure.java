/*
 * Wraps a pending InterestSettingActivity.bindImageButtonClick call in an AspectJ AroundClosure,
 * so advice can run it later through run.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.ImageButton;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class InterestSettingImageButtonClickClosure extends AroundClosure {
    public InterestSettingImageButtonClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // The four captured values are cast back positionally, so a reordered state array throws
        // ClassCastException.
        InterestSettingActivity.bindImageButtonClick((InterestSettingActivity) this.state[0], (ImageButton) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
