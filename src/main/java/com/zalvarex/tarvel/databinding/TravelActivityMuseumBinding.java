/*
 * Exposes the museum screen's eight views as final fields, assigned once by the constructor from
 * views a subclass has already found. No bindable variable is declared, so screen content is set
 * on these views directly.
 */
package com.zalvarex.tarvel.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding of the museum screen: header photo, the museum list in its refresh layout and the
 * title bar.
 */
public abstract class TravelActivityMuseumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivMuseumPhoto;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final RelativeLayout layoutTitle;
    @NonNull
    public final View statusBar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvMoreTools;

    /**
     * Arguments after _localFieldCount are positional. ivMuseumPhoto and ivBack are both
     * ImageViews, and tvTitle and tvMoreTools are both TextViews, so swapping either pair still
     * compiles but binds the wrong view.
     */
    public TravelActivityMuseumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMuseumPhoto, SmartRefreshLayout refreshLayout, RecyclerView rvData, RelativeLayout layoutTitle, View statusBar, ImageView ivBack, TextView tvTitle, TextView tvMoreTools) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMuseumPhoto = ivMuseumPhoto;
        this.refreshLayout = refreshLayout;
        this.rvData = rvData;
        this.layoutTitle = layoutTitle;
        this.statusBar = statusBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tvMoreTools = tvMoreTools;
    }
}
