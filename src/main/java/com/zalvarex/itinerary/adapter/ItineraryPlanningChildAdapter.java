/*
 * Shows a plain list of text lines, one TextView row per string. setLines stores the list, and
 * getItemCount and onBindViewHolder read it, so it has to be set before the adapter is used.
 * ItineraryPlanningAdapter sets it right after creating each instance.
 */
package com.zalvarex.itinerary.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.itinerary.R;

import java.util.ArrayList;

public class ItineraryPlanningChildAdapter extends RecyclerView.Adapter<ItineraryPlanningChildAdapter.ViewHolder> {

    ArrayList<String> lines;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_itinerary_planning_child, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
       holder.titleView.setText(lines.get(position));
    }

    public void setLines(ArrayList<String> lines) {
        // Stores the caller's list without refreshing the view, so this call belongs before
        // setAdapter.
        this.lines = lines;
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
