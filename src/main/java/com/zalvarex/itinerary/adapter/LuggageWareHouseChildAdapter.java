/*
 * Single-column list of text options for the luggage cloud storage screen. Each row shows its item
 * as text and tags the check view with that item. The divider is hidden under the last row.
 * Tapping anywhere on a row is forwarded to the check view's performClick, so the check view's own
 * click handling does the toggling. Attaching sets a one-column GridLayoutManager.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemLuggagewarehousechildadapterBinding;

import java.util.ArrayList;

/**
 * 行李商云仓子
 */
public class LuggageWareHouseChildAdapter extends BaseAdapter<ItemLuggagewarehousechildadapterBinding> {
    /**
     * Raw list whose elements are cast to CharSequence when bound, so each entry must be text. It
     * must be set before the list is shown.
     */
    public ArrayList items;

    @Override
    public int getLayoutId() {
        return R.layout.item_luggagewarehousechildadapter;
    }

    @Override
    public void onBindViewHolder(BaseAdapter.BaseViewHolder holder, int position) {
        ItemLuggagewarehousechildadapterBinding itemBinding = (ItemLuggagewarehousechildadapterBinding) holder.binding;
        itemBinding.itemText.setText((CharSequence) items.get(position));
        // Hides the divider only on the last row. With 3 items, rows 0 and 1 show it and row 2
        // does not.
        if (position == items.size() - 1) {
            itemBinding.divider.setVisibility(View.GONE);
        } else {
            itemBinding.divider.setVisibility(View.VISIBLE);
        }
        // Puts the row's text on the check view so its click handling can tell which option was
        // toggled.
        itemBinding.itemCheck.setTag(items.get(position));

        itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the row tap to the check view, so the option can be toggled from the
                // whole row area as well as the box itself.
                itemBinding.itemCheck.performClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void setItemClickListener(LuggageWareHouseChildAdapter host, android.view.View view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
