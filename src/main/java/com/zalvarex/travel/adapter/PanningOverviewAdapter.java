/*
 * Fills the overview tab of the route planning screen: the outer list has one row per day and
 * nests a StopAdapter listing that day's stops. Rows call back into RoutePlanningActivity to
 * remove a day, search the map for a day or remove a stop. Edit controls appear only when the
 * activity's view model exists and is not read-only. setData replaces the whole plan and rebinds
 * every row.
 */
package com.zalvarex.travel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemActivityRoutePlanningOverviewBinding;
import com.zalvarex.tarvel.databinding.TravelItemActivityRoutePlanningOverviewSubBinding;
import com.zalvarex.travel.activity.RoutePlanningActivity;
import com.zalvarex.travel.bean.RoutePlanningBean;
import com.zalvarex.travel.bean.RoutePlanningDayV2;
import com.zalvarex.travel.bean.RoutePlanningItemV2;

import java.util.List;

/**
 * Overview tab of the route planning screen: one row per day (position == day index), each with
 * the day header and the day's stops in order, joined by step arrows.
 */
public class PanningOverviewAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
    /**
     * Source of the view model for the editable check and target of every row callback.
     */
    public RoutePlanningActivity activity;
    /**
     * Held by reference; after changing it, the caller must call setData or notify again for the
     * list to redraw.
     */
    public RoutePlanningBean data;

    public PanningOverviewAdapter(RoutePlanningActivity activity) {
        this.activity = activity;
    }

    public void setData(RoutePlanningBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<RoutePlanningDayV2> getDays() {
        return data == null ? null : data.getDailyRouteRes();
    }

    public boolean isEditable() {
        // A null view model is treated as read-only.
        return activity.viewModel != null && !activity.viewModel.isReadOnly();
    }

    @Override
    public int getItemCount() {
        List<RoutePlanningDayV2> days = getDays();
        return days == null ? 0 : days.size();
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TravelItemActivityRoutePlanningOverviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.travel_item_activity_route_planning_overview, parent, false);
        // The layout manager is set once per holder, while the inner adapter is replaced on each
        // bind.
        binding.rvPlan.setLayoutManager(new LinearLayoutManager(activity));
        return new DefaultViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
        TravelItemActivityRoutePlanningOverviewBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // removeDay and openMapSearch receive this index, captured when the row is bound.
        final int day = position;
        RoutePlanningDayV2 dayBean = getDays().get(position);
        binding.dayBinding.day = dayBean;
        binding.dayBinding.setDayIndex(day);
        boolean editable = isEditable();
        binding.dayBinding.ivDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.dayBinding.layoutDay.setVisibility(editable ? View.VISIBLE : View.GONE);
        binding.dayBinding.ivDelete.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                activity.removeDay(day);
            }
        });
        binding.dayBinding.layoutDay.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                activity.openMapSearch(day);
            }
        });
        // Pending day bindings are applied now rather than on the next frame, so the header is
        // filled before the nested list is attached.
        binding.dayBinding.executePendingBindings();
        // The StopAdapter holds the day bean's own stop list; no copy is made.
        binding.rvPlan.setAdapter(new StopAdapter(dayBean.scenicInfoResList));
        binding.executePendingBindings();
    }

    /**
     * The stops of one day in the overview.
     */
    public class StopAdapter extends RecyclerView.Adapter<DefaultViewHolder> {
        public List<RoutePlanningItemV2> stops;

        public StopAdapter(List<RoutePlanningItemV2> stops) {
            this.stops = stops;
        }

        @Override
        public int getItemCount() {
            // A day with a null stop list shows no stops.
            return stops == null ? 0 : stops.size();
        }

        @NonNull
        @Override
        public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TravelItemActivityRoutePlanningOverviewSubBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.travel_item_activity_route_planning_overview_sub, parent, false);
            return new DefaultViewHolder(binding.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull DefaultViewHolder holder, int position) {
            TravelItemActivityRoutePlanningOverviewSubBinding binding = DataBindingUtil.getBinding(holder.itemView);
            final RoutePlanningItemV2 item = stops.get(position);
            binding.scenicName.setText(item.getShowName());
            // The last stop of a day has no next step.
            binding.stepArrow.setVisibility(position < stops.size() - 1 ? View.VISIBLE : View.GONE);
            // Like the day controls, the remove icon reflects the editable state only at bind
            // time; a change in read-only state needs a rebind.
            binding.removeIcon.setVisibility(isEditable() ? View.VISIBLE : View.GONE);
            binding.removeIcon.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // The callback receives the stop bean itself rather than its position, so the
                    // activity has to locate the stop in its day.
                    activity.removeScenicItem(item);
                }
            });
        }
    }
}
