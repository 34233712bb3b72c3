/*
 * Binds one stop of a travel plan, either a hotel or a scenic spot, into a list row. The row shows
 * a numbered title with a badge, a description, the distance to the next stop with a travel-mode
 * icon, a navigation link, an introduction, a horizontal photo strip, a remark and a clock-in
 * button. bindHolder reads the whole plan in bean: it numbers the row by its place in the scenic
 * list and asks findNextInfo for the following stop in route order. The hint text and click
 * listeners are plain fields that bindHolder reads, so a value set with the setters only reaches
 * the row at the next bind.
 */
package com.zalvarex.itinerary.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.MapNavigator;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleChildContentBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.travel.bean.ScenicPhoto;

import com.zalvarex.module.unimp.BR;
import app.ui.DensityUtil;
import span.SpanStyle;
import span.SpanUtil;

import java.util.ArrayList;
import java.util.List;

public class PlanresultScheduleChildContentItem extends DefaultAdapter.AdapterItem<PlaningBean.Info> {
    /**
     * The whole plan the row belongs to, not just this row's stop; numbering, next-stop lookup and
     * the navigation check all search its lists.
     */
    public PlaningBean bean;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Optional banner text; when null or empty, tvHint is hidden.
     */
    public String hint;
    public long planId;

    /**
     * These listeners are attached as they stand at bind time; a null one leaves its view with no
     * click handler.
     */
    public View.OnClickListener detailsClickListener;
    public View.OnClickListener distanceClickListener;
    public View.OnClickListener clockClickListener;
    public View.OnClickListener remarkClickListener;

    /**
     * The info passed here becomes getData() and should also be an element of bean's scenic list,
     * because the title number comes from its position there.
     */
    public PlanresultScheduleChildContentItem(Context context, long planId, PlaningBean bean, PlaningBean.Info info) {
        super(R.layout.item_planresult_schedule_child_content, info, 0);
        this.bean = bean;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.planId = planId;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding, int position) {
        super.bindHolder(holder, binding, position);

        ItemPlanresultScheduleChildContentBinding mBinding = (ItemPlanresultScheduleChildContentBinding) binding;
        PlaningBean.Info info = getData();
        List<PlaningBean.Info> scenicInfos = this.bean.getScenicInfos();

        if (!StringUtils.isEmpty(hint)) {
            mBinding.tvHint.setText(hint);
            mBinding.tvHint.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvHint.setVisibility(View.GONE);
        }

        // Badge text appended to the title: the rating plus "分" for hotels, the scenic tag
        // otherwise; it stays null when the source is empty, and then no badge is drawn.
        String kpi = null;
        if (info.isHotel()) {
            mBinding.ivType.setImageResource(R.mipmap.itinerary_icon_schedule_type_hotle);
            if (!TextUtils.isEmpty(info.getRating())) {
                kpi = (info.getRating() + "分");
            }
            if (!StringUtils.isEmpty(info.getCost())) {
                mBinding.tvDesc.setText("￥" + "" + "起");
            }

            String keyTag = "";
            if (!StringUtils.isEmpty(info.getKeytag())) {
                keyTag =  " "+info.getKeytag();
            }
            if (StringUtils.isEmpty(keyTag)) {
                mBinding.tvDesc.setVisibility(View.GONE);
            } else {
                if (!StringUtils.isEmpty(info.getKeytag())) {
                    mBinding.tvDesc.setVisibility(View.VISIBLE);
                    SpannableString ss = new SpannableString(keyTag);
                    // The key tag is drawn as a styled badge with background and text colours, 4dp
                    // and 2dp padding values and 10sp text.
                    SpanStyle style = new SpanStyle(Color.parseColor("#FFF6EF"), Color.parseColor("#974A2B"),
                            DensityUtil.dp2px(context, 4),
                            DensityUtil.dp2px(context, 2),
                            DensityUtil.sp2px(context, 10.0F));
                    SpanUtil.setTextSpan(ss, info.getKeytag(), style);
                    mBinding.tvDesc.setText(ss);
                } else {
                    mBinding.tvDesc.setVisibility(View.VISIBLE);
                    mBinding.tvDesc.setText(keyTag);
                }
            }

            // Hotels have no opening hours, and the view may be recycled from a scenic row, so it
            // is hidden explicitly.
            mBinding.tvOpenTime.setVisibility(View.GONE);

        } else {
            if (!TextUtils.isEmpty(info.getScenicTag())) {
                kpi = (info.getScenicTag());
            }
            mBinding.ivType.setImageResource(R.mipmap.itinerary_icon_schedule_type_scenic);
            if (!TextUtils.isEmpty(info.getPlayTime())) {
                mBinding.tvDesc.setVisibility(View.VISIBLE);
                mBinding.tvDesc.setText(("建议游玩时长：" + info.getPlayTime()));
            } else {
                mBinding.tvDesc.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(info.getOpenTime())) {
                mBinding.tvOpenTime.setVisibility(View.VISIBLE);
                mBinding.tvOpenTime.setText(("开放时长：" + info.getOpenTime()));
            } else {
                mBinding.tvOpenTime.setVisibility(View.GONE);
            }
        }

        // indexOf compares with equals, so the third scenic entry gives idx 3 and a title such as
        // "3.Lake Park 4.5分"; a stop missing from the list gets index -1 and so is numbered "0.".
        int idx = scenicInfos.indexOf(info) + 1;
        String newStr = idx + "." + info.getScenicName();
        if (!TextUtils.isEmpty(kpi)) {
            newStr = newStr + " " + kpi;
        }
        SpannableString ss = new SpannableString(newStr);
        if (!TextUtils.isEmpty(kpi)) {
            // Only the badge tail is styled: for "3.Lake Park 4.5分" the length is 16 and the badge
            // is 4 characters long, so the span covers 12 to 16.
            SpanUtil.setRangeSpan(ss, newStr.length() - kpi.length(), newStr.length(),
                    new SpanStyle(Color.parseColor("#FFF4F2"), context.getColor(com.base.library.R.color.mainColor),
                            DensityUtil.dp2px(context, 4),
                            DensityUtil.dp2px(context, 2),
                            DensityUtil.sp2px(context, 10.0F)));
        }
        mBinding.tvTitle.setText(ss);

        mBinding.getRoot().setOnClickListener(detailsClickListener);
        mBinding.tvTitle.setOnClickListener(detailsClickListener);

        //距离跳转
        mBinding.llDistance.setOnClickListener(distanceClickListener);
        // The distance is the straight line in metres between this stop's coordinates and the next
        // one's, not a route length; with no next stop it stays 0.
        PlaningBean.Info nextInfo = findNextInfo(bean, info);
        float distance = 0;
        if (nextInfo != null) {
            distance = AMapUtils.calculateLineDistance(info.getLatLng(), nextInfo.getLatLng());
        }
        boolean isNeedShowDistance = true;
        // A hotel that closes the scenic list has no distance entry, even though findNextInfo
        // keeps such a hotel as the last stop.
        if (info.isHotel()) {
            List<PlaningBean.Info> scenicList = bean.getScenicInfos();
            if (!StringUtils.isEmptyList(scenicList)) {//如果最后一个是住宿
                if (info == scenicList.get(scenicList.size() - 1)) {
                    isNeedShowDistance = false;//屏蔽最后一个景点的距离入口
                }
            }
        }
        if (nextInfo == null || !isNeedShowDistance) {
            mBinding.llDistance.setVisibility(View.GONE);
        } else {
            mBinding.llDistance.setVisibility(View.VISIBLE);
            // Metres are shown as kilometres with one decimal, so 1234 becomes "距离1.2公里".
            mBinding.tvDistance.setText(("距离" + String.format("%.1f", distance/1000) + "公里"));
            // The icon follows the distance: up to 1500 m is walking, up to 3000 m is cycling,
            // anything beyond is driving; 2000 m therefore shows cycling.
            if (distance <= 1500) {
                //步行
                mBinding.ivTravelType.setImageResource(R.mipmap.icon_travel_type_walk);
            }else if (distance > 1500 && distance <= 3000) {
                //骑行
                mBinding.ivTravelType.setImageResource(R.mipmap.icon_travel_type_cycling);
            } else {
                //开车
                mBinding.ivTravelType.setImageResource(R.mipmap.icon_travel_type_car);
            }
        }

        //点位导航入口
        boolean isInScenicList = isInScenicList(bean, nextInfo);
        // Navigation is offered only when the next stop is itself in the scenic list, so a food
        // stop or a stop taken from the hotel list gets none. The listener is cleared because
        // recycled views may still hold one for another stop.
        if (nextInfo == null || !isInScenicList) {
            mBinding.tvNavigation.setVisibility(View.GONE);
            mBinding.tvNavigation.setOnClickListener(null);
        } else {
            mBinding.tvNavigation.setVisibility(View.VISIBLE);
            mBinding.tvNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigateToLocation(nextInfo);
                }
            });
        }

        //Introduction
        if (!TextUtils.isEmpty(info.getIntroduction())) {
            mBinding.tvIntroduction.setVisibility(View.VISIBLE);
            mBinding.tvIntroduction.setText((info.getIntroduction()));
        } else {
            mBinding.tvIntroduction.setVisibility(View.GONE);
        }


        // The photo strip is set up only the first time this view is bound; setting it up on every
        // bind would stack item decorations and widen the 10dp right gap each time.
        if (mBinding.rvPhotos.getAdapter() == null) {
            mBinding.rvPhotos.setAdapter(new DefaultAdapter(context));
            mBinding.rvPhotos.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mBinding.rvPhotos.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.right = DensityUtil.dp2px(context, 10);
                }
            });
        }
        DefaultAdapter adapter = (DefaultAdapter) mBinding.rvPhotos.getAdapter();
        // With no photos, one placeholder entry is shown so the strip still holds a single cell.
        ArrayList<ScenicPhoto> infos = info.getPhotos();
        if (StringUtils.isEmptyList(infos)) {
            infos = new ArrayList<>();
            infos.add(new ScenicPhoto(""));
        }
        adapter.replaceItemsWithListener(infos, R.layout.item_planresult_schedule_child_content_image, BR.data, new OnPreventDoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The viewer opens at the first image unless the tapped view carries a ScenicPhoto
                // tag and the spot has a photo list (the placeholder cell has none behind it).
                int index = 0;
                if (view.getTag() != null && view.getTag() instanceof ScenicPhoto && info.getPhotos() != null) {
                    ScenicPhoto photo = (ScenicPhoto) view.getTag();
                    index = info.getPhotos().indexOf(photo);
                }
                // The image viewer receives the chosen start index and the spot's photo list as
                // strings.
                RouteHelper.navigate(context, "/app/ImagePageActivity", "select", index, "images", info.getStrPhotos());
            }
        });

        // The remark text is cleared in the empty case so a recycled row does not keep another
        // stop's remark.
        if(!StringUtils.isEmpty(info.getRemark())){
            mBinding.remarkEmpty.setVisibility(View.GONE);
            mBinding.tvRemark.setText(info.getRemark());
        }else {
            mBinding.remarkEmpty.setVisibility(View.VISIBLE);
            mBinding.tvRemark.setText("");
        }


        // When remark images exist, the row shows how many there are and loads the first one's
        // longUrl as a thumbnail.
        if (!StringUtils.isEmptyList(info.getRemarkUrl())) {
            mBinding.remarkImageLayout.setVisibility(View.VISIBLE);
            mBinding.tvRemarkImageCount.setText(String.valueOf(info.getRemarkUrl().size()));
            ImageViewAttrAdapter.loadImage(mBinding.ivRemarkImage, info.getRemarkUrl().get(0).longUrl);
        } else {
            mBinding.remarkImageLayout.setVisibility(View.GONE);
        }
        //打点按钮
        mBinding.rlRemark.setTag(position);
        mBinding.rlRemark.setOnClickListener(remarkClickListener);

        //按钮
        mBinding.tvClock.setSelected(info.isHaveClock());
        mBinding.tvClock.setEnabled(!info.isHaveClock());
        if (!info.isHaveClock()) {
            mBinding.tvClock.setTag(position);
            mBinding.tvClock.setOnClickListener(clockClickListener);
            mBinding.tvClock.setText("添加足迹");
        } else {
            mBinding.tvClock.setText("已添加");
        }
    }

    /**
     * Builds the route order and returns the stop after currInfo, or null. Scenic spots come
     * first, except a hotel in the last scenic slot, which is held back; then the first food
     * entry; then that held-back hotel or, failing one, the first hotel-list entry. Example:
     * scenic [A, B, H] with H a hotel and food [F1, F2] gives [A, B, F1, H], so B is followed by
     * F1 and H by nothing. With scenic [A, B] and hotels [X] the order is [A, B, F1, X].
     */
    public final PlaningBean.Info findNextInfo(PlaningBean bean, PlaningBean.Info currInfo) {
        if (bean == null || currInfo == null) {
            return null;
        }

        List<PlaningBean.Info> infos = new ArrayList<>();

        List<PlaningBean.Info> scenicInfos = bean.getScenicInfos();
        PlaningBean.Info lastScenicInfo = null;
        if (!StringUtils.isEmptyList(scenicInfos)) {
            for (int i = 0; i < scenicInfos.size(); i++) {
                PlaningBean.Info item = scenicInfos.get(i);
                if (i == scenicInfos.size() - 1 && item.isHotel()) {
                    lastScenicInfo = item;
                    continue;
                }
                infos.add(item);
            }
        }

        List<PlaningBean.Info> foodInfos = bean.getFoodInfos();
        if (!StringUtils.isEmptyList(foodInfos)) {
            infos.add(foodInfos.get(0));
        }

        if (lastScenicInfo != null) {
            infos.add(lastScenicInfo);
        } else {
            List<PlaningBean.Info> hotelInfos = bean.getHotelInfos();
            if (!StringUtils.isEmptyList(hotelInfos)) {
                infos.add(hotelInfos.get(0));
            }
        }

        // Lookup uses equals; a stop not in the built order, or the last one, yields null.
        int index = infos.indexOf(currInfo);

        if (index != -1 && index < infos.size() - 1) {
            index++;
            return infos.get(index);
        }

        return null;
    }

    /**
     * Membership uses equals on the scenic list; a null plan, an empty list or a null stop gives
     * false.
     */
    public final boolean isInScenicList(PlaningBean bean, PlaningBean.Info currInfo) {
        if (bean != null) {
            if (!StringUtils.isEmptyList(bean.getScenicInfos())) {
                return bean.getScenicInfos().contains(currInfo);
            }
        }
        return false;
    }


    public PlaningBean getBean() {
        return bean;
    }

    public final void navigateToLocation(PlaningBean.Info nextInfo) {
        if (nextInfo != null) {
            // A stop with zero latitude or longitude is skipped and no navigation is started.
            if (nextInfo.getLongitude() != 0 && nextInfo.getLatitude() != 0) {
                MapNavigator.navigateTo(context, nextInfo.getLatitude(), nextInfo.getLongitude(), nextInfo.getScenicName(), true);
            }
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Like the other setters, this takes effect at the next bindHolder call, not on a row already
     * shown.
     */
    public void setOnDetailsClickListener(View.OnClickListener detailsClickListener) {
        this.detailsClickListener = detailsClickListener;
    }

    public void setOnDistanceClickListener(View.OnClickListener distanceClickListener) {
        this.distanceClickListener = distanceClickListener;
    }

    public void setOnRemarkClickListener(View.OnClickListener remarkClickListener) {
        this.remarkClickListener = remarkClickListener;
    }

    public void setOnClockClickListener(View.OnClickListener clockClickListener) {
        this.clockClickListener = clockClickListener;
    }
}
