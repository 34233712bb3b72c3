/*
 * Grid cell for one hot recommendation. It sizes its square image from the screen width and shows
 * a selection overlay when the shared SearchVM lists the item's name. The view model is injected
 * after construction through setViewModel; until then every cell shows as unselected.
 */
package com.zalvarex.travel.item;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemSearchHotBinding;
import com.zalvarex.travel.bean.HotRecommendBean;
import com.zalvarex.travel.viewModel.SearchVM;

import com.zalvarex.module.unimp.BR;
import app.ui.DensityUtil;

public class SearchHotItem extends DefaultAdapter.AdapterItem {
    public int itemWidth;
    public SearchVM viewModel;

    public SearchHotItem(Context context, HotRecommendBean data, View.OnClickListener listener) {
        super(R.layout.travel_item_search_hot, data, BR.model, listener);
        // Fits three square cells across after 150dp of margins. For example, a 1080px screen at
        // 3x density gives (1080 - 450) / 3 = 210px. It is computed once, in the constructor.
        itemWidth = (DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 150.0F)) / 3;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        TravelItemSearchHotBinding b = (TravelItemSearchHotBinding) binding;

        // Width and height both use itemWidth, which makes the image square.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
        b.cardImage.setLayoutParams(layoutParams);

        //选定
        HotRecommendBean data = (HotRecommendBean) this.data;
        // The lookup is by name string, so beans with equal names share their selected state. Both
        // branches set visibility, so a recycled cell does not keep a stale overlay.
        if (viewModel != null && viewModel.mapSelectSearch.contains(data.name)) {
            b.layoutSelect.setVisibility(View.VISIBLE);
        } else {
            b.layoutSelect.setVisibility(View.GONE);
        }
    }

    public void setViewModel(SearchVM viewModel) {
        this.viewModel = viewModel;
    }
}
