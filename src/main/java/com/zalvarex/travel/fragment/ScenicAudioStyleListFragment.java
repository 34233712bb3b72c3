/*
 * Shows a three-column grid of audio style items. initView must run first, because it sets
 * styleBinding, the grid layout and the spacing. initData then attaches an empty DefaultAdapter,
 * and initViewData fills it through loadStyleItems, which needs that adapter.
 */
package com.zalvarex.travel.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseFragmnet;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemDialogScenicListStyleBinding;
import com.zalvarex.travel.item.ScenicAudioStyleItem;

public class ScenicAudioStyleListFragment extends BaseFragmnet {
    /**
     * Assigned in initView; initData and loadStyleItems dereference it, so they need initView to
     * have run.
     */
    public TravelItemDialogScenicListStyleBinding styleBinding;

    @Override
    public int getLayoutId() {
        return R.layout.travel_item_dialog_scenic_list_style;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        styleBinding.rvStyleList.setAdapter(new DefaultAdapter(activity));
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        styleBinding = (TravelItemDialogScenicListStyleBinding) getBinding();
        styleBinding.rvStyleList.setLayoutManager(new GridLayoutManager(activity, 3));
        styleBinding.rvStyleList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Reads the library's default_margin dimension each time an offset is measured and
                // converts it to whole pixels.
                int width = (int) getResources().getDimension(com.base.library.R.dimen.default_margin);

                // Only the right and bottom edges get the margin, so the grid has no extra left or
                // top spacing.
                outRect.bottom = outRect.right = width;
            }
        });
    }

    @Override
    public void initViewData(View parentView) {
        loadStyleItems();
    }

    /**
     * 加载风格列表
     */
    public void loadStyleItems() {
        // The cast depends on initData having set a DefaultAdapter; clearing first keeps repeated
        // calls from stacking duplicates.
        DefaultAdapter adapter = (DefaultAdapter) styleBinding.rvStyleList.getAdapter();
        adapter.clear();
        // Adds five items, each built from an empty string and zero, notifying the grid after each
        // one.
        adapter.addItemAndNotify(new ScenicAudioStyleItem("", 0));
        adapter.addItemAndNotify(new ScenicAudioStyleItem("", 0));
        adapter.addItemAndNotify(new ScenicAudioStyleItem("", 0));
        adapter.addItemAndNotify(new ScenicAudioStyleItem("", 0));
        adapter.addItemAndNotify(new ScenicAudioStyleItem("", 0));
    }
}
