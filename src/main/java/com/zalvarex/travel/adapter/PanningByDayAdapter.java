/*
 * Shows a fixed 14-row route plan in which every third position is a day header (view type 0) and
 * the rest are scenic rows (type 1); positions 0, 3, 6, 9 and 12 are headers. The context field is
 * never set here, so it must be assigned before onCreateViewHolder inflates layouts with it.
 * Binding leaves the inflated layouts as they are.
 */
package com.zalvarex.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.tarvel.R;

public class PanningByDayAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
    
    public Context context;
    
    @Override
    public int getItemViewType(int position) {
        return position % 3 == 0 || position == 0 ? 0 : 1;
    }
    
    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.travel_item_activity_route_planning_day, parent, false)) :
                new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.travel_item_activity_route_planning_scenic, parent, false));
    }
    
    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
    
    }
    
    @Override
    public int getItemCount() {
        return 14;
    }
    
}
