/*
 * Keeps typed references to the footprint share dialog's back icon, map picture and three share
 * entries. The constructor passes the component, root and watched-field count to ViewDataBinding,
 * then stores each view once in a final field.
 */
package com.zalvarex.itinerary.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Footprint share dialog: back icon, map picture and the save/WeChat/moments buttons.
 */
public abstract class DialogFootprintShareBinding extends ViewDataBinding {
    public final android.widget.ImageView backIcon;
    public final android.widget.ImageView mapImage;
    public final android.widget.LinearLayout photoLayout;
    public final android.widget.LinearLayout wxLayout;
    public final android.widget.LinearLayout friendsLayout;

    /**
     * The three LinearLayout entries are matched only by position, so their order here decides
     * which entry answers to save, WeChat or moments.
     */
    public DialogFootprintShareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView backIcon
            , android.widget.ImageView mapImage
            , android.widget.LinearLayout photoLayout
            , android.widget.LinearLayout wxLayout
            , android.widget.LinearLayout friendsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.mapImage = mapImage;
        this.photoLayout = photoLayout;
        this.wxLayout = wxLayout;
        this.friendsLayout = friendsLayout;
    }
}
