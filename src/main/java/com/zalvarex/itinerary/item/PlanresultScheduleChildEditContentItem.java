/*
 * Binds one stop of a day's itinerary in an editable list: its ordinal and name, the straight-line
 * distance to the following stop with a walk, cycle or car icon chosen by that distance, a
 * navigation button to that following stop, a type label colored for hotels and scenic spots, and
 * a square delete button. Stop order comes from planning.getScenicInfos(), and both the ordinal
 * and the following stop are found by indexOf on that list. setLast and setOnDeleteClickListener
 * only take effect if called before bindHolder, because their fields are read there.
 */
package com.zalvarex.itinerary.item;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.AMapUtils;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.MapNavigator;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildContentEidtBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;

import java.util.List;

public class PlanresultScheduleChildEditContentItem extends DefaultAdapter.AdapterItem {

    public PlaningBean planning;
    public Context context;
    public PlanningDetailsBean details;
    /**
     * When true, the distance row is made INVISIBLE rather than GONE, so it keeps its space while
     * hidden.
     */
    public boolean last = false;
    /**
     * One listener can serve every row, because bindHolder tags the delete button with the row's
     * adapter position.
     */
    public View.OnClickListener deleteClick;
    public PlanresultScheduleChildEditContentItem(Context context, PlanningDetailsBean details,PlaningBean planning, PlaningBean.Info info) {
        super(R.layout.item_planresult_schedule_child_content_eidt, info, 0);
        this.planning = planning;
        this.context = context;
        this.details = details;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        ItemPlanresultScheduleChildContentEidtBinding itemBinding = (ItemPlanresultScheduleChildContentEidtBinding) binding;
        PlaningBean.Info  info = (PlaningBean.Info) getData();

        itemBinding.tvName.setText(info.getScenicName());
        // indexOf matches by equals and returns the first match, so the third stop (index 2) reads
        // "3.Name", duplicate entries share a number, and a stop missing from the list reads
        // "0.Name".
        int index = planning.getScenicInfos().indexOf(info);

        PlaningBean.Info nextInfo = getNextInfo(info);
        String name = info.getScenicName();
        itemBinding.tvName.setText((index+1)+"."+name);
        float calculateLineDistance = 0;

        if (nextInfo != null){
            calculateLineDistance = AMapUtils.calculateLineDistance(info.getLatLng(), nextInfo.getLatLng());
        }
        if (nextInfo != null){
            if (last){
                itemBinding.layoutDistance.setVisibility(View.INVISIBLE);
            }else {
                itemBinding.layoutDistance.setVisibility(View.VISIBLE);
            }
            // AMapUtils gives meters, so 2345 m becomes 2.345 and is shown with one decimal as
            // 2.3.
            float distanceKm = calculateLineDistance/1000;
            itemBinding.tvDistance.setText("距离"+String.format("%.1f",distanceKm)+"公里");
            // Up to 1500 m shows walking, above that up to 3000 m cycling, and anything farther a
            // car; for example, 2345 m picks cycling.
            if (calculateLineDistance <= 1500){
                itemBinding.ivTravelType.setImageResource(R.mipmap.icon_travel_type_walk);
            }else if (calculateLineDistance > 1500 && calculateLineDistance <=3000){
                itemBinding.ivTravelType.setImageResource(R.mipmap.icon_travel_type_cycling);
            }else {
                itemBinding.ivTravelType.setImageResource(R.mipmap.icon_travel_type_car);
            }
        }else {
            // With no following stop there is nothing to measure, so the row is removed from
            // layout entirely.
            itemBinding.layoutDistance.setVisibility(View.GONE);
        }

        if (nextInfo!= null){
            itemBinding.tvNavigation.setVisibility(View.VISIBLE);
            // The button navigates to the following stop, not to this one.
            itemBinding.tvNavigation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openMap(nextInfo);
                        }
                    });
        }else {
            itemBinding.tvNavigation.setVisibility(View.GONE);
            // The listener is cleared because a reused view may still hold one from an earlier
            // row.
            itemBinding.tvNavigation.setOnClickListener(null);
        }
        itemBinding.tvType.setText(info.getType());
        itemBinding.tvType.setVisibility(View.VISIBLE);
        // Hotel is checked first, so an entry that is both hotel and scenic gets the hotel color;
        // an entry that is neither hides the label.
        if (info.isHotel()){
            itemBinding.tvType.setTextColor(Color.parseColor("#05C5D6"));
        }else {
            if (info.isScenic()){
                itemBinding.tvType.setTextColor(Color.parseColor("#0DB665"));
            }else {
                itemBinding.tvType.setVisibility(View.GONE);
            }
        }
        //设置删除按钮
        itemBinding.layoutContent.post(new Runnable() {
            @Override
            public void run() {
                // This runs after layout, when layoutContent has a real height, so the delete
                // button becomes a square whose side equals the row height.
                ViewGroup.LayoutParams layoutParams = itemBinding.tvDelete.getLayoutParams();
                layoutParams.width = itemBinding.layoutContent.getHeight();
                layoutParams.height = itemBinding.layoutContent.getHeight();
                itemBinding.tvDelete.setLayoutParams(layoutParams);
            }
        });

        // The shared deleteClick reads this tag to find which row was tapped.
        itemBinding.tvDelete.setTag(position);
        itemBinding.tvDelete.setOnClickListener(deleteClick);
    }

    /**
     * A zero latitude or longitude is treated as missing, and no navigation starts.
     */
    private void openMap(PlaningBean.Info info) {
        if (info != null && info.getLongitude() != 0 && info.getLatitude() != 0){
            MapNavigator.navigateTo(context,info.getLatitude(),info.getLongitude(),info.getScenicName(),true);
        }
    }

    /**
     * For the list [A, B, C], B yields C and C yields null. If info is absent from a non-empty
     * list, indexOf gives -1 and the first element is returned. An empty list yields null.
     */
    public final PlaningBean.Info getNextInfo(PlaningBean.Info info){
        List<PlaningBean.Info> scenicInfos = planning.getScenicInfos();
        int i = scenicInfos.indexOf(info);
        if (i < scenicInfos.size() - 1){
            return scenicInfos.get(i + 1);
        }
        return null;
    }

    public PlaningBean getPlanning() {
        return planning;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setOnDeleteClickListener(View.OnClickListener deleteClick) {
        this.deleteClick = deleteClick;
    }
}
