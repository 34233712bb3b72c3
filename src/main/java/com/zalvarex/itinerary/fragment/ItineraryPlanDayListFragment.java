/*
 * Shows one travel plan's days as a single vertical list and keeps the list and the shared view
 * model's selected day in step. Each time the plan details change, buildScheduleList turns the
 * days into adapter items and records in dayPositions where each day's header sits. Scrolling to a
 * day looks that position up, and when a user scroll settles, computeFirstVisibleIndex maps the
 * top row back to a day number that is pushed into the view model. Row buttons lead to clock-in,
 * remark editing, map navigation and adding stops, most of them behind a login check and a check
 * that the plan belongs to the current user. The add-stop page is opened through addSpotLauncher,
 * and its result is written back to the day named by the returned index.
 */
package com.zalvarex.itinerary.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseFragmnet;
import com.base.library.http.model.IResultData;
import com.base.library.util.MapNavigator;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.activity.ItineraryPlanAddSpotActivity;
import com.zalvarex.itinerary.databinding.ItineraryFragmentPlanSubBinding;
import com.zalvarex.itinerary.dialog.DakaSuccessDialog;
import com.zalvarex.itinerary.dialog.ScheduleEditDialog;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.https.req.ClockLocationReq;
import com.zalvarex.itinerary.item.PlanresultScheduleChildContentItem;
import com.zalvarex.itinerary.item.PlanresultScheduleChildFoodGroupItem;
import com.zalvarex.itinerary.item.PlanresultScheduleChildHotelGroupItem;
import com.zalvarex.itinerary.item.PlanresultScheduleHead;
import com.zalvarex.itinerary.item.PlanTextContentItem;
import com.zalvarex.itinerary.item.ScheduleChildAddItem;
import com.zalvarex.itinerary.item.ScheduleChildTitleItem;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ItineraryPlanDayListFragment extends BaseFragmnet {

    /**
     * Bound in initView, which must run before initListener or any list build, since every list
     * and scroll method reads it.
     */
    public ItineraryFragmentPlanSubBinding planSubBinding;
    /**
     * Obtained from the host activity's scope, so the selected day and plan details seen here are
     * the same ones the activity's other observers see.
     */
    public ItineraryPlaneDetailsViewModel viewModel;


    /**
     * Registered in initViewData and used by openAddSpotPage; the started page is expected to
     * return the chosen stops together with the day index it was given.
     */
    public ActivityResultLauncher addSpotLauncher;



    /**
     * Returns a one-based day number for the topmost visible row by finding which day bean that
     * row belongs to and adding one to that bean's position in the plan's day list. A bean missing
     * from the list gives -1 + 1 = 0, and a list with no visible row also gives 0. A traffic head
     * at any position but 0 is the return head, so with 3 days it gives 2 + 1 = 3; the outbound
     * head at position 0 falls through to 0 + 1 = 1.
     */
    private int computeFirstVisibleIndex() {
        LinearLayoutManager lm = (LinearLayoutManager) planSubBinding.recyclerView.getLayoutManager();
        int pos = lm.findFirstVisibleItemPosition();
        if (pos == RecyclerView.NO_POSITION) return 0;

        DefaultAdapter adapter = (DefaultAdapter) planSubBinding.recyclerView.getAdapter();
        DefaultAdapter.AdapterItem item = adapter.getItems().get(pos);

        int dayIndex = 0;
        if (item instanceof ScheduleChildTitleItem) {
            dayIndex = viewModel.getPlanDetails().getMapInfo().indexOf(((ScheduleChildTitleItem) item).getPlaningBean());
        } else if (item instanceof ScheduleChildAddItem) {
            dayIndex = viewModel.getPlanDetails().getMapInfo().indexOf(((ScheduleChildAddItem) item).getPlaningBean());
        } else if (item instanceof PlanresultScheduleChildContentItem) {
            dayIndex = viewModel.getPlanDetails().getMapInfo().indexOf(((PlanresultScheduleChildContentItem) item).getBean());
        } else if (item instanceof PlanresultScheduleChildFoodGroupItem) {
            dayIndex = viewModel.getPlanDetails().getMapInfo().indexOf(((PlanresultScheduleChildFoodGroupItem) item).getPlanning());
        } else if (item instanceof PlanresultScheduleChildHotelGroupItem) {
            dayIndex = viewModel.getPlanDetails().getMapInfo().indexOf(((PlanresultScheduleChildHotelGroupItem) item).getPlanning());
        } else if (item instanceof PlanTextContentItem) {
            dayIndex = viewModel.getPlanDetails().getMapInfo().indexOf(((PlanTextContentItem) item).getPlaning());
        } else if (item instanceof PlanresultScheduleHead && pos != 0) {
            dayIndex = viewModel.getPlanDetails().getMapInfo().size() -1;
        }

        return dayIndex + 1;
    }

    /**
     * buildScheduleList reads the details back from the view model rather than from this argument.
     */
    private void onPlanningDetailsChanged(PlanningDetailsBean dateBean) {
        buildScheduleList();
    }

    /**
     * Null and 0 never cause a scroll; otherwise the day header is reached through scrollToDay,
     * which always scrolls smoothly.
     */
    private void onSelectedDayChanged(Integer dayIndex) {
        if (dayIndex == null || dayIndex == 0) return;

        if (dayIndex != viewModel.selectedDay.getValue()) {
            return;
        }
        scrollToDay(dayIndex);
    }

    /**
     * Opens the add-stop page for one day. It stops early when the login dialog is shown, or when
     * the current user does not own the plan, in which case a toast asks the user to join the plan
     * first. The day's position in the plan's day list is sent as daysIndex, and the launcher
     * callback in initViewData reads it back to know which day receives the chosen stops.
     */
    private void openAddSpotPage(PlaningBean data) {
        PlanningDetailsBean dateBean = viewModel.getPlanDetails();
        if(ServiceHelper.showLoginDialog2(getActivity())){return;}

        if(!ServiceHelper.getUserId2().equals(dateBean.getUserId())){
            toast("请点击“加入我的行程”后操作");
            return;
        }

        String recommendCity = viewModel.findCity(viewModel.getPlanDetails(), data);
        int i = dateBean.getMapInfo().indexOf(data);
        Bundle bundle = new Bundle();

        if (!TextUtils.isEmpty("city")) {
            bundle.putString("recommendCity", recommendCity);
        }
        bundle.putInt("daysIndex", i);

        RouteHelper.launchActivity(activity, addSpotLauncher, ItineraryPlanAddSpotActivity.class, bundle);
    }

    /**
     * Maps a one-based day number to the adapter position of that day's header. It is cleared and
     * refilled on every buildScheduleList, so it only matches the current items.
     */
    public Map dayPositions = new HashMap<>();
    /**
     * Stays true until the posted initial scroll has run, so only the first builds jump to the
     * selected day and later rebuilds keep the user's scroll position.
     */
    public boolean autoScrollPending = true;
    /**
     * Hold the expanded state of the outbound and return traffic heads, kept current by their
     * listeners, so a rebuild recreates both heads as the user left them.
     */
    public boolean headExpanded = true;
    public boolean backHeadExpanded = true;
    private void scrollToDay(int dayIndex) {
        scrollToDayPosition(dayIndex, true);
    }

    /**
     * Does nothing when the day has no recorded header, for example before the first build or for
     * a day number past the end. A non-smooth scroll that is already at the target is skipped, but
     * a smooth one always runs. When the selected day is above 1, the header stops 95dp below the
     * list's top edge; otherwise the offset is 0. The offset follows the selected day, not the day
     * passed in.
     */
    private void scrollToDayPosition(int dayIndex, boolean smooth) {
        Integer position = (Integer) dayPositions.get(dayIndex);
        if (position == null) return;
        RecyclerView recyclerView = planSubBinding.recyclerView;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        if (layoutManager.findFirstVisibleItemPosition() == position && !smooth) {
            return;
        }

        Integer integer = viewModel.selectedDay.getValue();
        int offset = (integer != null && integer > 1) ? DensityUtil.dp2px(activity,95): 0;
        if (smooth) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()) {
                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    return 30f / displayMetrics.densityDpi;
                }

                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    return boxStart - viewStart + offset;
                }
                @Override
                public int getVerticalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            smoothScroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(smoothScroller);
        } else{
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Builds the clock-in request from the stop's name, city, coordinates and id plus the current
     * user, sending the coordinates as strings. A photo url is sent only when the photo list, its
     * first entry and that entry's url are all present. The loading dialog opened here is closed
     * in onClockInResult.
     */
    public final void clockIn(PlaningBean.Info info, DefaultAdapter.AdapterItem item) {
        ClockLocationReq req = new ClockLocationReq();
        req.setAddressName(info.getScenicName());
        req.setCityName(info.getCity());
        req.setLatitude(String.valueOf(info.getLatitude()));
        req.setLongitude(String.valueOf(info.getLongitude()));
        if (info.getPhotos() != null && info.getPhotos().size() > 0 && info.getPhotos().get(0) != null && info.getPhotos().get(0).url != null)
            req.setPhoto(info.getPhotos().get(0).url);
        req.setScenicId(info.getScenicId());
        req.setUserId(ServiceHelper.getUserId2());
        showLoadingDialog();
        viewModel.clockLocation(req).observe(this, data -> onClockInResult(info, item, data));
    }

    /**
     * One row holding all of the day's food entries, tied to the plan id and the day bean.
     */
    public final PlanresultScheduleChildFoodGroupItem createFoodGroupItem(PlanningDetailsBean dateBean, PlaningBean data) {
        return new PlanresultScheduleChildFoodGroupItem(
                getActivity(), viewModel.planId, data, data.getFoodInfos());
    }

    /**
     * One row offering the day's hotel entries. Its add button repeats the ownership check, then
     * asks the view model to add the hotel whose Info is stored as the tapped view's tag to this
     * day. A failure shows the server message, and the loading dialog is closed whether the
     * request succeeds or fails.
     */
    public final PlanresultScheduleChildHotelGroupItem createHotelGroupItem(PlanningDetailsBean dateBean, PlaningBean data) {
        PlanresultScheduleChildHotelGroupItem item = new PlanresultScheduleChildHotelGroupItem(
                getActivity(), viewModel.planId, data, data.getHotelInfos());
        item.setOnAddClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                if(!ServiceHelper.getUserId2().equals(dateBean.getUserId())){
                    toast("请点击“加入我的行程”后操作");
                    return;
                }
                PlaningBean.Info tag = (PlaningBean.Info) v.getTag();
                showLoadingDialog();
                viewModel.addSpotToDay(data, tag).observe(ItineraryPlanDayListFragment.this, result -> {
                    if (!result.isSuccess()) {
                        toast(result.getMessage());
                    }
                    dismissLoadingDialog();
                });
            }
        });
        return item;
    }

    /**
     * Row for one stop. The clock, remark and details buttons go to the handlers below, and the
     * distance button opens navigation to the stop the item reports as the next one;
     * openMapForInfo does nothing when there is none or it has no coordinates. The hint is null
     * for ordinary stops and a stay-in-city line for a day's trailing hotel.
     */
    public final PlanresultScheduleChildContentItem createScenicContentItem(
            PlanningDetailsBean dateBean, PlaningBean data, PlaningBean.Info info, String hint) {
        PlanresultScheduleChildContentItem item = new PlanresultScheduleChildContentItem(
                getActivity(), viewModel.planId, data, info);
        item.setHint(hint);
        item.setOnClockClickListener(v -> onClockClicked(info, item, v));
        item.setOnRemarkClickListener(v -> onRemarkClicked(info, item, v));
        item.setOnDetailsClickListener(v -> onDetailsClicked(info, v));
        item.setOnDistanceClickListener(v -> openMapForInfo(item.findNextInfo(data, info)));
        return item;
    }

    /**
     * Text-only row used for the departure line. It keeps the day bean, so
     * computeFirstVisibleIndex can still map it to its day.
     */
    public final PlanTextContentItem createDepartureItem(
            PlanningDetailsBean dateBean, PlaningBean data, PlaningBean.Info info, String text) {
        PlanTextContentItem item = new PlanTextContentItem(
                getActivity(), viewModel.planId, data, info);
        item.setText(text);
        return item;
    }

    /**
     * Day header. Its add button looks the day up again in the plan's day list and opens the
     * add-stop page for it.
     */
    public final ScheduleChildTitleItem createDayHeaderItem(PlanningDetailsBean dateBean, PlaningBean data) {
        ScheduleChildTitleItem item = new ScheduleChildTitleItem(dateBean, data, true);
        item.setOnAddClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = dateBean.getMapInfo().indexOf(data);
                PlaningBean planning = dateBean.getMapInfo().get(i);
                openAddSpotPage(planning);
            }
        });
        return item;
    }

    /**
     * On success the stop is marked as clocked in on the existing bean and only this row is
     * redrawn, so the plan is not reloaded. On failure the server's message is shown and nothing
     * changes.
     */
    public final void onClockInResult(PlaningBean.Info info, DefaultAdapter.AdapterItem item, IResultData result) {
        dismissLoadingDialog();
        if (result.isSuccess()) {
            info.setHaveClock(true);
            toast("打卡成功");
            item.notifyAdapterItemChanged();
        } else {
            toast(result.getMessage());
        }
    }

    public final void onClockClicked(PlaningBean.Info info, PlanresultScheduleChildContentItem item, View v) {
        clockInOrShowDialog(info, item);
    }

    public final void onRemarkClicked(PlaningBean.Info info, PlanresultScheduleChildContentItem item, View v) {
        editScheduleRemark(info, item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.itinerary_fragment_plan_sub;
    }

    public final void onDetailsClicked(PlaningBean.Info info, View v) {
        openMap(info);
    }

    public final void onDistanceClicked(PlanningDetailsBean dateBean, PlaningBean data, View v) {
        int i = dateBean.getMapInfo().indexOf(data)+1;
        if(i < data.getScenicInfos().size()){
            PlaningBean.Info ms = data.getScenicInfos().get(i);
            openMapForInfo(ms);
        }
    }

    /**
     * Scrolls to whatever day the view model currently holds.
     */
    public final void scrollToSelectedDay() {
        scrollToDay(viewModel.selectedDay.getValue());
    }

    public final void onAddSpotClicked(PlaningBean data, View v) {
        openAddSpotPage(data);
    }

    /**
     * Runs after the first build has been laid out. It scrolls to the selected day when that day
     * is above 0, then clears autoScrollPending so that later rebuilds leave the scroll position
     * alone.
     */
    public final void scrollInitialDay() {
        Integer dayIndex = viewModel.selectedDay.getValue();
        if (dayIndex != null && dayIndex > 0) {
            scrollToDay(dayIndex);
        }
        autoScrollPending = false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showEmptyCallback();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Coming back into view scrolls to the selected day again. The post waits until the list
        // has been laid out after being shown.
        if (!hidden && viewModel.selectedDay.getValue() != null && viewModel.selectedDay.getValue() != 0) {
            planSubBinding.recyclerView.post(() -> scrollToSelectedDay());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Opens the remark dialog for a stop after the same login and ownership checks as the other
     * edit actions. On save, the edited remark text and url are copied into the existing Info, so
     * the list shows them without reloading the plan, and the whole adapter is redrawn.
     */
    public final void editScheduleRemark(PlaningBean.Info info, DefaultAdapter.AdapterItem item) {
        PlanningDetailsBean dateBean = viewModel.getPlanDetails();
        if(ServiceHelper.showLoginDialog2(getActivity())){return;}

        if(!ServiceHelper.getUserId2().equals(dateBean.getUserId())){
            toast("请点击“加入我的行程”后操作");
            return;
        }

        ScheduleEditDialog dialog = ScheduleEditDialog.newInstance(info, viewModel.planId);
        dialog.setSaveListener(new ScheduleEditDialog.OnSaveListener() {
            @Override
            public void onSaved(PlaningBean.Info edited) {
                info.setRemark(edited.getRemark());
                info.setRemarkUrl(edited.getRemarkUrl());
                item.notifyAdapterDataSetChanged();
            }
        });
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.planDetails.observe(this, dateBean -> {
            onPlanningDetailsChanged(dateBean);
        });
        // Observed with the view's lifecycle, while the plan details above are observed with the
        // fragment's own lifecycle.
        viewModel.selectedSpotIndex.observe(getViewLifecycleOwner(), index -> {
            onSelectedDayChanged(index);
        });

        // Pushes the day at the top of the list into the view model only when a scroll settles,
        // not while it moves, so one fling selects at most one day.
        planSubBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                // Settling scrolls while the fragment is hidden or not resumed leave the selection
                // alone.
                if (isHidden() || !isResumed()) return;

                Integer day = viewModel.selectedDay.getValue();
                // A selected day of 0 turns this syncing off.
                if (day != null && day == 0) return;

                int index = computeFirstVisibleIndex();

                // Selecting the day that is already selected is skipped, so no update reaches the
                // view model.
                if (viewModel.selectedDay.getValue() != null && viewModel.selectedDay.getValue() == index) return;

                viewModel.selectDay(Integer.valueOf(index));
            }
        });

    }

    /**
     * Checks login and ownership first. When DakaSuccessDialog reports a first clock-in, that
     * dialog is shown and the request is sent only once it is dismissed, however that happens;
     * otherwise clockIn runs at once.
     */
    public final void clockInOrShowDialog(PlaningBean.Info info, DefaultAdapter.AdapterItem item) {
        PlanningDetailsBean dateBean = viewModel.getPlanDetails();
        if(ServiceHelper.showLoginDialog2(getActivity())){return;}

        if(!ServiceHelper.getUserId2().equals(dateBean.getUserId())){
            toast("请点击“加入我的行程”后操作");
            return;
        }
        
        if (DakaSuccessDialog.isFirstItineraryClockIn()) {
            DakaSuccessDialog dialog = new DakaSuccessDialog(this.getContext());
            dialog.setOnDismissListener((DialogInterface dismissed) -> clockIn(info, item));
            dialog.show();
        } else {
            clockIn(info, item);
        }
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {
        // Binding, shared view model and an empty adapter are set up here before initListener and
        // buildScheduleList use them.
        planSubBinding = (ItineraryFragmentPlanSubBinding) getBinding();
        viewModel = getActivityViewModel(ItineraryPlaneDetailsViewModel.class);
        DefaultAdapter adapter = new DefaultAdapter(getActivity());
        planSubBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity,RecyclerView.VERTICAL,false));
        planSubBinding.recyclerView.setAdapter(adapter);

        // setPadding takes left, top, right and bottom, so this value is the bottom padding: a
        // full screen height plus 105dp until the real list height is known. With clipToPadding
        // off, rows can scroll into that padding.
        int paddingTop = DensityUtil.getScreenHeight(getActivity()) + DensityUtil.dp2px(getActivity(),105);
        planSubBinding.recyclerView.setPadding(0, DensityUtil.dp2px(activity,10), 0, paddingTop);
        planSubBinding.recyclerView.setClipToPadding(false);

        // Once laid out, let the last item scroll up to the top of the list
        planSubBinding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // For example, a 2000-pixel list at density 3 gets 2000 - 300 = 1700 pixels of
                // bottom padding, which is enough room for scrollToDay to bring even the last
                // day's header up near the top.
                int newPaddingTop = planSubBinding.recyclerView.getHeight() - DensityUtil.dp2px(activity,100);
                planSubBinding.recyclerView.setPadding(0, DensityUtil.dp2px(activity,10), 0, newPaddingTop);
            }
        });
    }

    /**
     * A stop linked to a scenic spot opens that spot's overview page, which needs a login first.
     * Any other stop opens map navigation straight away.
     */
    public final void openMap(PlaningBean.Info info) {
        if (info.getHaveScenic()) {
            if(ServiceHelper.showLoginDialog2(activity)){return;}
            ServiceRouter.getInstance().getTravelService().goScenicOverviewPage(activity, info.getScenicId(), info.getScenicTag1());
        } else {
            openMapForInfo(info);
        }
    }

    @Override
    public void initViewData(View root) {
        addSpotLauncher = RouteHelper.registerForFragment(this, new ActivityResultCallback() {
            public void handleResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The page returns the chosen stops as a serializable list along with the
                    // daysIndex that openAddSpotPage sent, and a missing index falls back to day
                    // 0. The stops are submitted to that day of the current plan, and only
                    // failures are reported.
                    List<PlaningBean.Info> o = (List<PlaningBean.Info>) result.getData().getSerializableExtra("infoList");
                    int i = result.getData().getIntExtra("daysIndex", 0);
                    PlaningBean planDetails = viewModel.getPlanDetails().getMapInfo().get(i);
                    viewModel.submitSpots(planDetails, o).observe(ItineraryPlanDayListFragment.this, data -> handleDataResult(data));
                }
            }

            private void handleDataResult(IResultData data) {
                if (!data.isSuccess()) {
                    toast(data.getMessage());
                }
            }

            // The launcher hands results over as Object, so they are cast back to ActivityResult
            // here.
            @Override
            public void onActivityResult(Object o) {
                handleResult((ActivityResult) o);
            }
        });


    }

    public final void openMapForInfo(PlaningBean.Info info) {
        // A latitude or longitude of exactly 0.0 is treated as no position, so such stops open
        // nothing.
        if (info == null || info.getLongitude() == 0.0 || info.getLatitude() == 0.0) {
            return;
        }
        MapNavigator.navigateTo(activity, info.getLatitude(), info.getLongitude(), info.getScenicName(), true);
    }

    /**
     * Rebuilds every row from the current plan. The order is: an optional outbound traffic head;
     * then for each day a header, a departure row from the previous day's hotel, the day's stops
     * without its trailing hotel, a food group, the trailing hotel and an optional hotel group;
     * then one add row and an optional return head. For example, day 1 [A, hotel H] and day 2 [B]
     * give: header 1, A, H; header 2, departure from H, B.
     */
    public void buildScheduleList() {
        PlanningDetailsBean dateBean = viewModel.getPlanDetails();
        // With no plan or no days, the empty page is shown and the adapter keeps its previous
        // items.
        if (dateBean == null || StringUtils.isEmptyList(dateBean.getMapInfo())) {
            showEmptyCallback();
            return;
        }
        showSuccessCallback();

        List<DefaultAdapter.AdapterItem> items = new ArrayList<>();
        // Cleared together with the items, so header positions from an earlier build never survive
        // a rebuild.
        dayPositions.clear();

        PlaningBean firstPlan = dateBean.getMapInfo().get(0);
        PlaningBean lastPlan = dateBean.getMapInfo().get(dateBean.getMapInfo().size() - 1);

        // The outbound head comes from the first day and sits at position 0, which
        // computeFirstVisibleIndex relies on to tell it apart from the return head.
        if (firstPlan.getTraffic() != null) {
            PlanresultScheduleHead head = new PlanresultScheduleHead(firstPlan.getTraffic(), headExpanded);
            head.setOnExpandListener(new PlanresultScheduleHead.OnExpandListener() {
                @Override
                public void onExpandChanged(boolean expand) {
                    headExpanded = expand;
                }
            });
            items.add(head);
        }

        // Carries the previous day's last stop into the next iteration, so that the next day can
        // open with a departure row from it.
        PlaningBean.Info prevLastHotel = null;

        Iterator<PlaningBean> iterator = dateBean.getMapInfo().iterator();
        while (iterator.hasNext()) {
            PlaningBean data = iterator.next();

            // Day header
            items.add(createDayHeaderItem(dateBean, data));
            // Records day number to header position. With an outbound head at 0, day 1's header is
            // at 1; if day 1 has two ordinary stops and no groups, day 2's header is at 4.
            dayPositions.put(dateBean.getMapInfo().indexOf(data) + 1, items.size() - 1);

            // Find the trailing hotel and whether any stop of the day is a hotel
            PlaningBean.Info lastHotel = null;
            boolean containsHotel = false;
            List<PlaningBean.Info> scenicInfos = data.getScenicInfos();
            if (!StringUtils.isEmptyList(scenicInfos)) {
                PlaningBean.Info lastInfo = scenicInfos.get(scenicInfos.size() - 1);
                if (lastInfo.isHotel()) {
                    lastHotel = lastInfo;
                }
                Iterator<PlaningBean.Info> infoIterator = scenicInfos.iterator();
                while (infoIterator.hasNext()) {
                    if (infoIterator.next().isHotel()) {
                        containsHotel = true;
                        break;
                    }
                }
            }

            // Departure from prev day's hotel
            if (prevLastHotel != null && prevLastHotel.isHotel() && !StringUtils.isEmptyList(scenicInfos)) {
                items.add(createDepartureItem(dateBean, data, prevLastHotel,
                        "从" + prevLastHotel.getScenicName() + "出发"));
            }

            // Normal scenic spots (excluding lastHotel)
            if (!StringUtils.isEmptyList(scenicInfos)) {
                Iterator<PlaningBean.Info> infoIter = scenicInfos.iterator();
                while (infoIter.hasNext()) {
                    PlaningBean.Info info = infoIter.next();
                    // The identity comparison skips only the trailing hotel itself, which is added
                    // later.
                    if (info == lastHotel) continue;
                    items.add(createScenicContentItem(dateBean, data, info, null));
                }
            }

            // Food group
            if (!StringUtils.isEmptyList(data.getFoodInfos())) {
                items.add(createFoodGroupItem(dateBean, data));
            }

            // Last hotel spot
            if (lastHotel != null) {
                // A trailing hotel with a city gets a stay-in-city hint built from that city; one
                // with an empty city gets no hint.
                String hint = StringUtils.isEmpty(lastHotel.getCity()) ? null : ("住在" + lastHotel.getCity());
                items.add(createScenicContentItem(dateBean, data, lastHotel, hint));
                prevLastHotel = lastHotel;
            } else {
                // A day without a trailing hotel passes its last stop on, and the next day's
                // isHotel check filters it out. An empty day passes null, so the day after it has
                // no departure row.
                prevLastHotel = StringUtils.isEmptyList(scenicInfos) ? null : scenicInfos.get(scenicInfos.size() - 1);
            }

            // Hotel group
            if (!containsHotel && !StringUtils.isEmptyList(data.getHotelInfos())) {
                items.add(createHotelGroupItem(dateBean, data));
            }
        }

        PlaningBean lastDayPlan = dateBean.getMapInfo().get(dateBean.getMapInfo().size() - 1);
        // A single add row closes the list and belongs to the last day, so
        // computeFirstVisibleIndex maps it to that day.
        items.add(new ScheduleChildAddItem(lastDayPlan, true, v -> onAddSpotClicked(lastDayPlan, v)));

        // The return head comes from the last day and is placed last. It is the only head that is
        // never at position 0, so it maps to the last day.
        if (lastPlan.getBackTraffic() != null) {
            PlanresultScheduleHead head = new PlanresultScheduleHead(lastPlan.getBackTraffic(), backHeadExpanded);
            head.setOnExpandListener(new PlanresultScheduleHead.OnExpandListener() {
                @Override
                public void onExpandChanged(boolean expand) {
                    backHeadExpanded = expand;
                }
            });
            items.add(head);
        }

        DefaultAdapter adapter = (DefaultAdapter) planSubBinding.recyclerView.getAdapter();
        // The item list is replaced in full, so notifyDataSetChanged is used rather than per-item
        // updates.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        if (autoScrollPending) {
            // The post waits until the new rows are laid out, so that the recorded header
            // positions can be scrolled to.
            planSubBinding.recyclerView.post(() -> scrollInitialDay());
        }
    }


}
