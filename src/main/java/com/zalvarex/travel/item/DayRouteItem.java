/*
 * Binds one day header of the route planning list to a RoutePlanningDayV2 and its day index. Each
 * bind marks the row as not draggable and passes the index to the layout. Only when the context is
 * a RoutePlanningActivity whose view model isn't read-only does it show the delete icon and the
 * day area and wire them to the activity's removeDay and openMapSearch.
 */
package com.zalvarex.travel.item;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.MoveDefaultAdapter;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemActivityRoutePlanningDayBinding;
import com.zalvarex.travel.activity.RoutePlanningActivity;
import com.zalvarex.travel.bean.RoutePlanningDayV2;

/**
 * Day header of the route planning day list. day is the zero-based day index; the activity shifts
 * it when an earlier day is removed. The header itself can't be dragged.
 */
public class DayRouteItem extends MoveDefaultAdapter.MoveDefaultItem {
    public Context context;
    public int day;

    public DayRouteItem(Context context, RoutePlanningDayV2 data, int day) {
        super(R.layout.travel_item_activity_route_planning_day, data, BR.model);
        this.context = context;
        this.day = day;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        // Only MoveDefaultViewHolder has setMovable; other holder types are left as they are.
        if (holder instanceof MoveDefaultAdapter.MoveDefaultViewHolder) {
            ((MoveDefaultAdapter.MoveDefaultViewHolder) holder).setMovable(false);
        }
        TravelItemActivityRoutePlanningDayBinding dayBinding = (TravelItemActivityRoutePlanningDayBinding) binding;
        dayBinding.setDayIndex(day);
        // Any other context, or a read-only plan, hides both controls and sets no listeners.
        final RoutePlanningActivity activity = context instanceof RoutePlanningActivity ? (RoutePlanningActivity) context : null;
        boolean editable = activity != null && !activity.viewModel.isReadOnly();
        dayBinding.ivDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
        dayBinding.layoutDay.setVisibility(editable ? View.VISIBLE : View.GONE);
        if (editable) {
            dayBinding.ivDelete.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // day is read from the item field when the click happens, not when the
                    // listener is made, so a day index shifted by the activity after binding is
                    // the one sent.
                    activity.removeDay(day);
                }
            });
            dayBinding.layoutDay.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // Uses the same current day value as the delete click, so the map search opens
                    // for the day this header shows at tap time.
                    activity.openMapSearch(day);
                }
            });
        }
    }
}
