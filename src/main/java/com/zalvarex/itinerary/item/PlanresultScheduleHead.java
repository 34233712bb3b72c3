/*
 * Adapter header row for the transfer between schedule stops. bindHolder shows a route head
 * (travel-type icon, start, end, time) and a description, each according to its own flag on the
 * info. It then applies the expanded state, which shows or hides the description and the divider.
 * One toggle listener goes on both the arrow and the expand label through OnClickInterceptor, with
 * each assignment packed with its static join point into ScheduleHeadImageClickClosure or
 * ScheduleHeadTextClickClosure. A click flips expanded, asks the adapter to refresh this item, and
 * reports the new state to OnExpandListener if one is set.
 */
package com.zalvarex.itinerary.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.bumptech.glide.Glide;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.ItemPlanresultScheduleHeadBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;

public class PlanresultScheduleHead extends DefaultAdapter.AdapterItem {


    /**
     * The row's only state. It is set at construction, flipped by the toggle listener and read by
     * bindHolder.
     */
    public boolean expanded;
    /**
     * Optional. It is checked for null before each call.
     */
    public OnExpandListener expandListener;

    public static org.aspectj.lang.JoinPoint.StaticPart arrowClickJoinPoint;
    public static org.aspectj.lang.JoinPoint.StaticPart expandClickJoinPoint;

    static {
        // bindHolder passes these static parts to makeJP, so they must exist before the first
        // bind.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("PlanresultScheduleHead.java", PlanresultScheduleHead.class);
        arrowClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 103);
        expandClickJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 104);
    }


    /**
     * trafficInfo becomes the row data that bindHolder reads back with getData().
     */
    public PlanresultScheduleHead(PlaningBean.TrafficInfo trafficInfo, boolean expanded) {
        super(R.layout.item_planresult_schedule_head, trafficInfo, 0);
        this.expanded = expanded;
    }

    @Override
    public void bindHolder(DefaultViewHolder holder, ViewDataBinding viewDataBinding, int position) {
        // Any Throwable from the interceptor calls is rethrown unchanged through sneakyThrow.
        try {
            super.bindHolder(holder, viewDataBinding, position);

            ItemPlanresultScheduleHeadBinding binding = (ItemPlanresultScheduleHeadBinding) viewDataBinding;
            PlaningBean.TrafficInfo info = (PlaningBean.TrafficInfo) getData();


            // The two flags give four cases. Head only shows the head with no divider or
            // description. Description only hides the head. Both flags show the head, the divider
            // and the description. Neither flag hides the whole content layout.
            if (info.isNeedToShowHead() || info.isNeedToShowDes()) {
                binding.layoutContent.setVisibility(View.VISIBLE);
                if (info.isNeedToShowHead()) {

                    binding.layoutHead.setVisibility(View.VISIBLE);

                    // The divider only separates the head from the description, so it is shown
                    // only when both are present.
                    if (info.isNeedToShowDes()) {
                        binding.viewDivider.setVisibility(View.VISIBLE);
                    } else {
                        binding.viewDivider.setVisibility(View.GONE);
                    }

                    // Failures while choosing the icon or setting the route texts are printed and
                    // swallowed, so the description and the expand state still bind.
                    try {

                        // resId 0 means no icon. Plane, high-speed rail or train, and the three
                        // car and driving types each map to an icon, and any other travel type
                        // hides ivTravelType.
                        int resId = 0;
                        if (TextUtils.equals(info.getTravelType(), "飞机")) {
                            resId = R.mipmap.icon_travel_type_air_gray;
                        } else if (TextUtils.equals(info.getTravelType(), "高铁") || TextUtils.equals(info.getTravelType(), "火车")) {
                            resId = R.mipmap.icon_travel_type_heighway_gray;
                        } else if (TextUtils.equals(info.getTravelType(), "自驾") || TextUtils.equals(info.getTravelType(), "驾车") || TextUtils.equals(info.getTravelType(), "汽车")) {
                            resId = R.mipmap.icon_travel_type_car_gray;
                        }

                        if (resId != 0) {
                            binding.ivTravelType.setVisibility(View.VISIBLE);
                            // The icon is loaded at the view's current width and height, and
                            // through the application context, so the load is not tied to an
                            // activity.
                            Glide.with(binding.getRoot().getContext().getApplicationContext()).load(resId).override(binding.ivTravelType.getWidth(), binding.ivTravelType.getHeight()).into(binding.ivTravelType);
                        }else {
                            binding.ivTravelType.setVisibility(View.GONE);
                        }

                        binding.tvStart.setText(info.getStart());
                        binding.tvEnd.setText(info.getEnd());
                        binding.tvTime.setText(info.getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    binding.layoutHead.setVisibility(View.GONE);
                    binding.viewDivider.setVisibility(View.GONE);
                }

                if (info.isNeedToShowDes()) {
                    binding.tvDesc.setVisibility(View.VISIBLE);
                    binding.tvDesc.setText(info.getDesc());
                } else {
                    binding.tvDesc.setVisibility(View.GONE);
                }

                // This runs after the flag-based settings and overrides the divider and the
                // description. Collapsed hides both whatever the flags say. Expanded sets them
                // from the flags again. The arrow turns to 180 when expanded and to 0 when
                // collapsed.
                if (expanded) {
                    binding.viewDivider.setVisibility(info.isNeedToShowHead() && info.isNeedToShowDes() ? View.VISIBLE : View.GONE);
                    binding.tvDesc.setVisibility(info.isNeedToShowDes() ? View.VISIBLE : View.GONE);
                    binding.tvExpand.setText("收起");
                    binding.ivArrow.setRotation(180);
                } else {
                    binding.viewDivider.setVisibility(View.GONE);
                    binding.tvDesc.setVisibility(View.GONE);
                    binding.tvExpand.setText("展开");
                    binding.ivArrow.setRotation(0);
                }

                // One listener instance serves both views, so tapping either the arrow or the
                // label flips the same state.
                OnPreventDoubleClickListener listener = new OnPreventDoubleClickListener() {
                    @Override
                    public void onPreventDoubleClick(View v) {
                        expanded = !expanded;
                        // The listener changes no view itself. The new state appears only once
                        // bindHolder runs again for this item.
                        notifyAdapterItemChanged();

                        if (expandListener != null) {
                            // The listener receives the value after the flip. The field is read at
                            // click time, so a listener set after binding is still called.
                            expandListener.onExpandChanged(expanded);
                        }
                    }
                };

                // woven setOnClickListener calls, routed through the click interceptor
                ImageView arrowView = binding.ivArrow;
                org.aspectj.lang.JoinPoint arrowJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(PlanresultScheduleHead.arrowClickJoinPoint, this, arrowView, listener);
                OnClickInterceptor arrowInterceptor = OnClickInterceptor.aspectOf();
                Object[] arrowState = {this, arrowView, listener, arrowJoinPoint};
                // As in the hotel row, the interceptor gets the closure, the view and the
                // listener, and the closure performs the real assignment.
                arrowInterceptor.aroundViewSetOnClickListener(new ScheduleHeadImageClickClosure(arrowState).linkClosureAndJoinPoint(4113), arrowView, listener);
                TextView expandView = binding.tvExpand;
                org.aspectj.lang.JoinPoint expandJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(expandClickJoinPoint, this, expandView, listener);
                OnClickInterceptor expandInterceptor = OnClickInterceptor.aspectOf();
                Object[] expandState = {this, expandView, listener, expandJoinPoint};
                expandInterceptor.aroundViewSetOnClickListener(new ScheduleHeadTextClickClosure(expandState).linkClosureAndJoinPoint(4113), expandView, listener);


            } else {
                // When neither flag is set, no click listeners are attached in this bind.
                binding.layoutContent.setVisibility(View.GONE);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Can be set at any time, because the toggle listener reads the field when clicked.
     */
    public void setOnExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    // rethrows checked throwables from the interceptor without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface OnExpandListener {
        void onExpandChanged(boolean expanded);
    }

    /**
     * The direct assignment that ScheduleHeadImageClickClosure's run is built to call for the
     * arrow.
     */
    public static final void setImageClickListener(PlanresultScheduleHead planresultScheduleHead, ImageView imageView, View.OnClickListener onClickListener, org.aspectj.lang.JoinPoint joinPoint) {
        imageView.setOnClickListener(onClickListener);

    }

    /**
     * The matching direct assignment for the expand label's TextView.
     */
    public static final void setTextClickListener(PlanresultScheduleHead planresultScheduleHead, TextView textView, View.OnClickListener onClickListener, org.aspectj.lang.JoinPoint joinPoint) {
        textView.setOnClickListener(onClickListener);

    }

}
