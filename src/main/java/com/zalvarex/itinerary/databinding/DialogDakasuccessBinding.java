package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Clock-in success notice: close icon a, picture b, button c and message d; the field names are the ones the dialog uses.
 */
public abstract class DialogDakasuccessBinding extends ViewDataBinding {
    public final android.widget.ImageView a;
    public final android.widget.ImageView b;
    public final android.widget.TextView d;
    public final android.widget.TextView c;

    public DialogDakasuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView a
            , android.widget.ImageView b
            , android.widget.TextView d
            , android.widget.TextView c
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.d = d;
        this.c = c;
    }
}
