/*
 * Builds a list of titled sections, each holding its own nested list of text lines shown by
 * ItineraryPlanningChildAdapter. Section titles come from titles. For every bound section, a fresh
 * child adapter is created with the five lines "item0" to "item4", a one-column grid and a custom
 * divider.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.widget.NoScrollRecyclerView;
import com.zalvarex.itinerary.R;

import java.util.ArrayList;

public class ItineraryPlanningAdapter extends RecyclerView.Adapter<ItineraryPlanningAdapter.ViewHolder> {

    /**
     * Section titles; there is no setter, so this package-private list must be assigned before the
     * list asks for getItemCount.
     */
    ArrayList<String> titles;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_itinerary_planning_parent, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.titleView.setText(titles.get(position));

        holder.itemList.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 1));
        ItineraryPlanningChildAdapter itineraryPlanningChildAdapter = new ItineraryPlanningChildAdapter();
        ArrayList<String> temp = new ArrayList<>();
        // Yields "item0", "item1", up to "item4" for every section, whatever its title.
        for (int i = 0; i < 5; i++) {
            temp.add("item" + i);
        }
        itineraryPlanningChildAdapter.setLines(temp);
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(holder.itemView.getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(holder.itemView.getContext().getApplicationContext().getResources().getDrawable(R.drawable.decoration_itinerary_planning_child));
        // A recycled holder already carries the divider from its earlier bind, so adding one only
        // when none exists keeps a single divider instead of stacking a new one on each rebind.
        if (holder.itemList.getItemDecorationCount() == 0) {
            holder.itemList.addItemDecoration(dividerItemDecoration);
        }
        // Setting a new adapter on each bind drops whatever child rows the recycled holder showed
        // before.
        holder.itemList.setAdapter(itineraryPlanningChildAdapter);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private NoScrollRecyclerView itemList;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            itemList = itemView.findViewById(R.id.rv_item);
        }
    }
}
