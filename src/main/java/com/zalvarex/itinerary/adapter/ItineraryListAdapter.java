/*
 * Binds no per-item data and sizes the list from items, which must be assigned before the adapter
 * is asked for its count. On attach it installs a single-column grid layout and a decoration that
 * adds a 10dp gap below every item except the last.
 */
package com.zalvarex.itinerary.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemItineraryListBinding;

import app.ui.DensityUtil;

import java.util.ArrayList;

public class ItineraryListAdapter extends BaseAdapter<ItemItineraryListBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_itinerary_list;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    /**
     * Raw list whose size alone drives the item count.
     */
    public ArrayList items;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The last item gets no bottom gap, so with 3 items only positions 0 and 1 get
                // 10dp below them.
                if (parent.getChildLayoutPosition(view) == items.size() - 1) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = DensityUtil.dp2px(recyclerView.getContext(), 10);
                }
            }
        });
    }
}
