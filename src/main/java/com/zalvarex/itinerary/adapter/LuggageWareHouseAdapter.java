/*
 * Outer list of the luggage cloud storage screen, built on BaseAdapter with the
 * item_luggagewarehouse layout. The row count comes from the items list. On attach, the adapter
 * puts a single-column GridLayoutManager on the RecyclerView and adds a 20dp gap below every row.
 */
package com.zalvarex.itinerary.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemLuggagewarehouseBinding;

import app.ui.DensityUtil;

import java.util.ArrayList;

/**
 * 行李云仓
 */
public class LuggageWareHouseAdapter extends BaseAdapter<ItemLuggagewarehouseBinding> {

    /**
     * Has no initial value, so it must be assigned before the RecyclerView asks for getItemCount.
     */
    public ArrayList items;

    @Override
    public int getLayoutId() {
        return R.layout.item_luggagewarehouse;
    }

    @Override
    public void onBindViewHolder(BaseAdapter.BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Replaces any layout manager already set on the RecyclerView with a one-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Converts 20dp to pixels for the current screen density and applies it under each
                // row.
                outRect.bottom = DensityUtil.dp2px(recyclerView.getContext(), 20);
            }
        });
    }
}
