/*
 * Shows the chosen spots as a horizontal strip of titles, each with a delete icon. setSpots
 * replaces the backing list. Every delete icon shares the one listener passed to
 * setDeleteClickListener, and each icon carries its spot as the view tag so the listener can tell
 * which spot was tapped.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItemV2;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.base.BaseAdapter;
import com.zalvarex.itinerary.databinding.ItemItineraryplanselectedspotBinding;

import java.util.ArrayList;

/**
 * 已选景点
 */
public class ItineraryPlanSelectedSpotAdapter extends BaseAdapter<ItemItineraryplanselectedspotBinding> {
    private ArrayList<PoiItemV2> spots = new ArrayList<>();
    private View.OnClickListener deleteClickListener;

    @Override
    public int getLayoutId() {
        // Layout resource for the selected-spot row.
        return R.layout.item_itineraryplanselectedspot;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapter.BaseViewHolder holder, int position) {
        ItemItineraryplanselectedspotBinding binding = (ItemItineraryplanselectedspotBinding) holder.binding;
        binding.title.setText(spots.get(position).getTitle());
        // The tag is the spot object itself rather than its position, so the listener gets the
        // PoiItemV2 by calling getTag() on the clicked view.
        binding.deleteIcon.setTag(spots.get(position));
        // Rows bound before setDeleteClickListener is called keep the earlier listener until they
        // are bound again.
        binding.deleteIcon.setOnClickListener(deleteClickListener);
    }

    @Override
    public int getItemCount() {
        return spots.size();
    }

    public void setSpots(ArrayList<PoiItemV2> spots) {
        this.spots = spots;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Attaching the adapter gives the list a horizontal, non-reversed layout, replacing any
        // layout manager it had.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
    }

    public void setDeleteClickListener(View.OnClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void applyOnClickListener(ItineraryPlanSelectedSpotAdapter host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
