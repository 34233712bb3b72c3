/*
 * Lets around advice proceed with MuseumHallListActivity.attachButtonClick by replaying the four
 * arguments captured in the closure state.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class MuseumHallListButtonClickClosure extends AroundClosure {
    public MuseumHallListButtonClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // Expected order: activity, Button, listener, join point; run always returns null whatever
        // it is passed.
        MuseumHallListActivity.attachButtonClick((MuseumHallListActivity) this.state[0], (Button) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
