/*
 * Shows a group of food places as a horizontal nested list and gives the distance from the group's
 * first place to an anchor stay point found in the plan. The nested adapter and its spacing are
 * created once per view, and each bind refills it with one PlanresultScheduleChildFoodItem per
 * info. findAnchorInfo picks the anchor. The distance row uses the same walk, cycle and car
 * thresholds as the stop rows. The navigation button appears only when the anchor is also one of
 * the plan's scenic stops.
 */
package com.zalvarex.itinerary.item;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.MapNavigator;
import com.base.library.util.StringUtils;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildFoodGroupBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PlanresultScheduleChildFoodGroupItem extends DefaultAdapter.AdapterItem {

    public long groupKey;
    public List<PlaningBean.Info> items;
    public PlaningBean planning;

    public Context context;

    /**
     * The items list is the adapter data for this row, and groupKey is kept only as a field.
     */
    public PlanresultScheduleChildFoodGroupItem(Context context, long key, PlaningBean planning, List<PlaningBean.Info> items) {
        super(R.layout.item_planresult_schedule_child_food_group, items, 0);
        this.planning = planning;
        this.context = context;
        this.groupKey = key;
        this.items = items;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);
        ItemPlanresultScheduleChildFoodGroupBinding groupBinding = (ItemPlanresultScheduleChildFoodGroupBinding) binding;

        // bindHolder runs again whenever the view is reused, so creating the adapter and adding
        // the decoration only once keeps the offsets from stacking.
        if (groupBinding.rvFood.getAdapter() == null){
            groupBinding.rvFood.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
            DefaultAdapter adapter = new DefaultAdapter(context);
            groupBinding.rvFood.setAdapter(adapter);
            groupBinding.rvFood.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Each food card gets a 10dp gap on its right.
                    outRect.right = DensityUtil.dp(context,10);
                }
            });
        }
        List<DefaultAdapter.AdapterItem> list = new ArrayList<>();
        // Null items produce an empty nested list rather than an exception.
        if (items != null){
            for (PlaningBean.Info info : items) {
                list.add(new PlanresultScheduleChildFoodItem(context,info));
            }
        }

        DefaultAdapter adapter = (DefaultAdapter) groupBinding.rvFood.getAdapter();
        // The whole item list is replaced, so a full refresh follows instead of a ranged one.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();

        // A null anchor hides the distance row and the navigation button.
        PlaningBean.Info info = findAnchorInfo(planning);
        // The distance is measured from items.get(0), so when an anchor exists the group must hold
        // at least one item.
        if (info != null){
            //计算组内第一个美食到锚点（住宿点）的距离
            float calculateLineDistance = AMapUtils.calculateLineDistance(items.get(0).getLatLng(), info.getLatLng());
            groupBinding.layoutDistance.setVisibility(View.VISIBLE);
            // For example, 2345 m is shown as 2.3, since AMapUtils returns meters.
            groupBinding.tvDistance.setText("距离"+ String.format("%.1f",(calculateLineDistance/1000))+"公里");
            // For example, 800 m picks walking, 2000 m cycling and 5000 m car.
            if (calculateLineDistance <= 1500){
                groupBinding.ivTravelType.setImageResource(R.mipmap.icon_travel_type_walk);
            }else if (calculateLineDistance > 1500 && calculateLineDistance <=3000){
                groupBinding.ivTravelType.setImageResource(R.mipmap.icon_travel_type_cycling);
            }else {
                groupBinding.ivTravelType.setImageResource(R.mipmap.icon_travel_type_car);
            }
        }else {
            groupBinding.layoutDistance.setVisibility(View.GONE);
        }
        //锚点在行程景点中时才显示导航

        boolean contains = containsInfo(planning,info);
        // When the anchor came from hotelInfos, it normally isn't in scenicInfos, so only a hotel
        // that ends the scenic list gets navigation.
        if (info !=null && contains){
            groupBinding.tvNavigation.setVisibility(View.VISIBLE);

            groupBinding.tvNavigation.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openMap(info);
                                }
                            }
            );
        }else {
            groupBinding.tvNavigation.setVisibility(View.GONE);
            // The listener is cleared so that a reused view doesn't keep a stale target.
            groupBinding.tvNavigation.setOnClickListener(null);
        }
    }

    private void openMap(PlaningBean.Info info) {
        if (info != null && info.getLongitude() != 0 && info.getLatitude() != 0){
            MapNavigator.navigateTo(context,info.getLatitude(),info.getLongitude(),info.getScenicName(),true);
        }
    }

    /**
     * Matching uses the list's contains, which relies on equals. A null plan or an empty list
     * gives false.
     */
    private boolean containsInfo(PlaningBean planning, PlaningBean.Info info){
        if (planning != null && !(StringUtils.isEmptyList(planning.getScenicInfos()))){
            List<PlaningBean.Info> scenicInfos = planning.getScenicInfos();
            return scenicInfos.contains(info);
        }
        return false;
    }

    /**
     * 找到锚点
     */
    public final PlaningBean.Info findAnchorInfo(PlaningBean planning){
        // The rules are applied in order. If the last scenic stop is a hotel, it is the anchor. If
        // a hotel appears anywhere else in the scenic list, there is no anchor. Otherwise the
        // first of hotelInfos is used. With no hotels at all, the result is null. For example, [A,
        // B, H] gives H, [A, H, B] gives null, and [A, B] with hotels [X, Y] gives X.
        if (planning == null){
            return  null;
        }
        List<PlaningBean.Info> scenicInfos = planning.getScenicInfos();
        List<PlaningBean.Info> hotelInfos = planning.getHotelInfos();

        if (!StringUtils.isEmptyList(scenicInfos)){
            PlaningBean.Info ddInfo = scenicInfos.get(scenicInfos.size()-1);
            if (ddInfo.isHotel()){
                return ddInfo;
            }
        }
        if (!StringUtils.isEmptyList(scenicInfos)){
            for (PlaningBean.Info info : scenicInfos) {
                if (info.isHotel()){
                    return null;
                }
            }
        }
        if (!StringUtils.isEmptyList(hotelInfos)){
            return hotelInfos.get(0);
        }
        return null;
    }

    public PlaningBean getPlanning() {
        return planning;
    }
}
