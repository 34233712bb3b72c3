/*
 * AspectJ around advice proceeds by calling run, which replays a stored
 * AudioStyleActivity.bindButtonClick call.
 */
package com.zalvarex.travel.activity;

import android.view.View;
import android.widget.Button;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.internal.AroundClosure;

public class AudioStyleButtonClickClosure extends AroundClosure {
    public AudioStyleButtonClickClosure(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        // state must hold activity, Button, listener and join point in this order, or a cast
        // throws; run ignores args.
        AudioStyleActivity.bindButtonClick((AudioStyleActivity) this.state[0], (Button) this.state[1], (View.OnClickListener) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
