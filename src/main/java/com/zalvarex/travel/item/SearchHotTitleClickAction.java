/*
 * Closure that reads item, TextView, listener and join point from state slots 0 to 3 and calls
 * SearchHotTitleItem.bindTitleClick with them. It ignores args and returns null.
 */
package com.zalvarex.travel.item;

import android.view.View;
import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchHotTitleClickAction extends AroundClosure {
    public SearchHotTitleClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object item = this.state[0];
        Object view = this.state[1];
        Object listener = this.state[2];
        SearchHotTitleItem.bindTitleClick((SearchHotTitleItem) item, (TextView) view, (View.OnClickListener) listener, (JoinPoint) this.state[3]);
        return null;
    }
}
