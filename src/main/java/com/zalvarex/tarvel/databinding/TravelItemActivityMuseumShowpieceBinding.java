/*
 * Declares the showpiece card binding: a photo image, a must-visit mark and a name text, plus the
 * showpiece bean field that the implementation reads when it binds.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.MuseumShowpieceBean;

public abstract class TravelItemActivityMuseumShowpieceBinding extends ViewDataBinding {
    public final ImageView ivPhoto;
    public final ImageView ivMustVisit;
    public final TextView tvName;

    public MuseumShowpieceBean showpiece;

    public TravelItemActivityMuseumShowpieceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPhoto, ImageView ivMustVisit, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoto = ivPhoto;
        this.ivMustVisit = ivMustVisit;
        this.tvName = tvName;
    }
}
