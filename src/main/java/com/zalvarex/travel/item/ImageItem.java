package com.zalvarex.travel.item;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.ImageViewAttrAdapter;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemActivityScenicOverviewPhotoBinding;

/**
 * One photo in the scenic overview's photo strip. compress asks for the server-side compressed
 * image; the click listener is set on the row by DefaultAdapter.
 */
public class ImageItem extends DefaultAdapter.AdapterItem<String> {
    public Context context;
    public boolean compress;

    public ImageItem(Context context, String url, boolean compress, View.OnClickListener clickListener) {
        super(R.layout.travel_item_activity_scenic_overview_photo, url, 0, clickListener);
        this.context = context;
        this.compress = compress;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        ImageViewAttrAdapter.loadImage(((TravelItemActivityScenicOverviewPhotoBinding) binding).ivImage, getData(), compress);
    }
}
