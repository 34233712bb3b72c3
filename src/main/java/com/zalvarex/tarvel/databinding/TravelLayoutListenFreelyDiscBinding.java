/*
 * Abstract holder of one RecyclerView named rvCard. No bound variable is declared, and the
 * constructor stores the view a subclass passes in.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the album card stack.
 */
public abstract class TravelLayoutListenFreelyDiscBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvCard;

    public TravelLayoutListenFreelyDiscBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCard = rvCard;
    }
}
