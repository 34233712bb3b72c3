/*
 * Holds the views of a dialog layout as final public fields, among them a RecyclerView, a close
 * image and a plain background View. The concrete subclass finds the views and passes them to this
 * constructor. The constructor forwards root and local field count to ViewDataBinding before
 * storing each one.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TravelDialogMuseumFloorHallListBinding extends ViewDataBinding {

    public final ImageView closeButton;
    public final LinearLayout contextLayout;
    public final RecyclerView lineList;
    public final View backgroundView;
    public final RelativeLayout layoutView;

    public TravelDialogMuseumFloorHallListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView closeButton, LinearLayout contextLayout,
            RecyclerView lineList, View backgroundView, RelativeLayout layoutView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contextLayout = contextLayout;
        this.lineList = lineList;
        this.backgroundView = backgroundView;
        this.layoutView = layoutView;
    }
}
