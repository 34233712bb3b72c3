/*
 * Binds one scenic stop in the route planning list. Editing is allowed only when the hosting
 * context is a RoutePlanningActivity whose view model is not read-only. In that case the row can
 * be dragged and shows a remove button that calls the activity. The navigation button appears only
 * when both coordinates are non-zero, and it opens MapNavigator with the stop's position and
 * display name.
 */
package com.zalvarex.travel.item;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.adapter.MoveDefaultAdapter;
import com.base.library.util.MapNavigator;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.module.unimp.BR;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelItemActivityRoutePlanningScenicBinding;
import com.zalvarex.travel.activity.RoutePlanningActivity;
import com.zalvarex.travel.bean.RoutePlanningItemV2;

/**
 * One scenic stop of a day in the route planning day list. day is the zero-based index of the day
 * it belongs to; the activity updates it when the stop is dragged to another day.
 */
public class ScenicRouteItem extends MoveDefaultAdapter.MoveDefaultItem {
    public Context context;
    public int day;

    public ScenicRouteItem(Context context, RoutePlanningItemV2 data, int day) {
        super(R.layout.travel_item_activity_route_planning_scenic, data, BR.model);
        this.context = context;
        this.day = day;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        TravelItemActivityRoutePlanningScenicBinding scenicBinding = (TravelItemActivityRoutePlanningScenicBinding) binding;
        final RoutePlanningItemV2 item = (RoutePlanningItemV2) getData();
        // Any other context leaves activity null, which forces editable to false, so the remove
        // listener below is only built with a non-null activity.
        final RoutePlanningActivity activity = context instanceof RoutePlanningActivity ? (RoutePlanningActivity) context : null;
        boolean editable = activity != null && !activity.viewModel.isReadOnly();
        // Only movable holders get the flag, so a read-only plan keeps its rows fixed.
        if (holder instanceof MoveDefaultAdapter.MoveDefaultViewHolder) {
            ((MoveDefaultAdapter.MoveDefaultViewHolder) holder).setMovable(editable);
        }
        scenicBinding.ivRemove.setVisibility(editable ? View.VISIBLE : View.GONE);
        if (editable) {
            scenicBinding.ivRemove.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    activity.removeScenicItem(item);
                }
            });
        }
        // Stops without coordinates can't be navigated to.
        if (item.getLatitude() == 0.0 || item.getLongitude() == 0.0) {
            scenicBinding.btnNavigation.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because the view may be reused from a row that
            // hid it.
            scenicBinding.btnNavigation.setVisibility(View.VISIBLE);
            scenicBinding.btnNavigation.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    MapNavigator.navigateTo(context, item.getLatitude(), item.getLongitude(), item.getShowName(), true);
                }
            });
        }
    }
}
