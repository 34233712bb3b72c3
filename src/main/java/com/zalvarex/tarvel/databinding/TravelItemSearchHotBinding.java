/*
 * Holds the views of a hot-recommendation search item (image card, picture, select overlay and its
 * text), plus the recommendation record that the subclass renders.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zalvarex.travel.bean.HotRecommendBean;

public abstract class TravelItemSearchHotBinding extends ViewDataBinding {
    public final CardView cardImage;
    public final ImageView ivPicture;
    public final FrameLayout layoutSelect;
    public final TextView tvSelect;
    /**
     * Record whose name and picture the subclass copies into the item. A null record sends null to
     * both views.
     */
    public HotRecommendBean mHotRecommend;

    public TravelItemSearchHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardImage, ImageView ivPicture, FrameLayout layoutSelect, TextView tvSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.ivPicture = ivPicture;
        this.layoutSelect = layoutSelect;
        this.tvSelect = tvSelect;
    }
}
