package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Travel preference dialog: close icon b, option lists e (preferences), f (pace) and d (budget), skip text i and confirm text g. The field names are the ones the dialog uses.
 */
public abstract class DialogCustomizedItinearayOptionalBinding extends ViewDataBinding {
    public final com.base.library.widget.TintImageView b;
    public final androidx.recyclerview.widget.RecyclerView e;
    public final androidx.recyclerview.widget.RecyclerView f;
    public final androidx.recyclerview.widget.RecyclerView d;
    public final android.widget.TextView i;
    public final android.widget.TextView g;

    public DialogCustomizedItinearayOptionalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.base.library.widget.TintImageView b
            , androidx.recyclerview.widget.RecyclerView e
            , androidx.recyclerview.widget.RecyclerView f
            , androidx.recyclerview.widget.RecyclerView d
            , android.widget.TextView i
            , android.widget.TextView g
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.e = e;
        this.f = f;
        this.d = d;
        this.i = i;
        this.g = g;
    }
}
