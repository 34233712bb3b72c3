/*
 * Displays a list of map points of interest, and tracks which rows are checked. Each row shows the
 * spot's title, its first photo and a checkbox. setPoiItems fills two lists in step with poiItems:
 * itemTypes gives each row's layout resource, and checkedStates holds each row's check flag.
 * getItemViewType returns the layout resource, and onCreateViewHolder inflates it directly as the
 * view type. A checkbox tap flips that row's flag and redraws the whole list, so the box always
 * shows the stored flag rather than the view's own toggle.
 */
package com.zalvarex.itinerary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemItineraryAddSpotBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class ItineraryPlanAddSpotAdapter extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {
    /**
     * Rows to show; row i binds poiItems.get(i), so this list must be at least as long as
     * itemTypes.
     */
    ArrayList<PoiItem> poiItems;
    private ArrayList<Integer> itemTypes;
    private HashMap<String, Integer> layoutIds = new HashMap<>();
    private String keyItem = "rid_item";
    private String keyBottom = "rid_bottom";
    /**
     * One flag per row, indexed by adapter position; every setPoiItems call resets it to all
     * false.
     */
    private ArrayList<Boolean> checkedStates;

    public ItineraryPlanAddSpotAdapter() {
        layoutIds.put(keyItem, R.layout.item_itinerary_add_spot);
        itemTypes = new ArrayList<>();
        checkedStates = new ArrayList<>();
    }

    /**
     * Shows the given spots, one spot-item row each, all unchecked.
     */
    public void setPoiItems(ArrayList<PoiItem> poiItems) {
        this.poiItems = poiItems;
        itemTypes.clear();
        checkedStates.clear();
        for (int i = 0; i < poiItems.size(); i++) {
            itemTypes.add(layoutIds.get(keyItem));
            checkedStates.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource id taken from itemTypes, so it can be passed
        // straight to the inflater.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new BaseAdapter.BaseViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.BaseViewHolder holder, int position) {
        if (getItemViewType(position) == layoutIds.get(keyItem)) {
            ItemItineraryAddSpotBinding binding = (ItemItineraryAddSpotBinding) holder.binding;
            binding.titleText.setText(poiItems.get(position).getTitle());
            // Only the first photo is shown; a spot with no photos has its image cleared.
            if (poiItems.get(position).getPhotos().size() > 0) {
                // Because the application context is used, the Glide request follows the
                // application's lifecycle rather than the lifecycle of the screen holding this
                // row.
                Glide.with(binding.getRoot().getContext().getApplicationContext())
                        .load(poiItems.get(position).getPhotos().get(0).getUrl())
                        .override(binding.image.getWidth(), binding.image.getHeight())
                        .into(binding.image);
            } else {
                Glide.with(binding.getRoot().getContext().getApplicationContext()).clear(binding.image);
                binding.image.setImageDrawable(null);
            }
            binding.checkBox.setChecked(checkedStates.get(position));
            // The position is stored on the view, so the listener created for this bind reads the
            // row it was bound for.
            binding.checkBox.setTag(position);
            binding.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = (int) v.getTag();
                    // For example, tapping row 2 while its flag is false stores true, and the
                    // rebind that follows checks the box.
                    checkedStates.set(p, !checkedStates.get(p));
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A one-column grid lays the rows out as a single vertical list; attaching this adapter
        // replaces any layout manager the list already had.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1));
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void applyOnClickListener(ItineraryPlanAddSpotAdapter host, android.widget.CheckedTextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
