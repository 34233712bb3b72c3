/*
 * Catalog cell for one university module. Its icon is sized to half the screen width less 65dp, in
 * a 5:4 width-to-height ratio, and the size is recomputed on each bind from the item view's
 * context.
 */
package com.zalvarex.travel.item;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import com.zalvarex.module.unimp.BR;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemActivityUniversityDetailsCatalogBinding;
import com.zalvarex.travel.bean.UniversityModule;

import app.ui.DensityUtil;

public class UniversityCatalogItem extends DefaultAdapter.AdapterItem {

    public UniversityCatalogItem(UniversityModule data, View.OnClickListener listener) {
        super(R.layout.travel_item_activity_university_details_catalog, data, BR.data, listener);
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);

        TravelItemActivityUniversityDetailsCatalogBinding b = (TravelItemActivityUniversityDetailsCatalogBinding) binding;
        // For example, a 1080px screen at 3x density gives (1080 - 195) / 2 = 442 by integer
        // division, and a height of (int)(442 / 5.0 * 4) = 353.
        int itemWidth = (DensityUtil.getScreenWidth(holder.itemView.getContext()) - DensityUtil.dp2px(holder.itemView.getContext(), 65.0F)) / 2;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, (int) (itemWidth / 5.0f * 4));
        b.icon.setLayoutParams(layoutParams);
    }
}
