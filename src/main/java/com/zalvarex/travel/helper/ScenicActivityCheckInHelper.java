/*
 * Drives a bottom-sheet check-in panel for a scenic activity screen. It watches the activity view
 * model's button state: for CHECK_IN it shows the panel and starts tracking, and for any other
 * state it hides the panel and stops tracking. The panel lives in a view stub, and only after
 * inflation does initInflatedView wire the sheet, tabs, horizontal point list and clicks, and
 * observe title, line, sports, point and map LiveData. Line details flow from the view model into
 * the point adapter, the line fragment and the map view model, whose events come back through
 * handleMapEvent to draw or clear a RouteOverlay. Tapping an in-range point or the reminder button
 * builds a query URL and opens it in WebActivity.
 */
package com.zalvarex.travel.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.zalvarex.module.unimp.BR;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseActivity;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.base.library.util.TransitionUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.FixedBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.bean.ResourceData;
import com.zalvarex.common.livedata.LocationLD;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityScenicBinding;
import com.zalvarex.tarvel.databinding.TravelDialogScenicCheckInReminderBinding;
import com.zalvarex.tarvel.databinding.TravelLayoutScenicActivityCheckInBinding;
import com.zalvarex.travel.bean.ActDetailsBean;
import com.zalvarex.travel.bean.ActLineDataBean;
import com.zalvarex.travel.bean.ActLineDetailsBean;
import com.zalvarex.travel.bean.ActLinePointBean;
import com.zalvarex.travel.bean.ActSportsData;
import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.bean.ScenicLineItem;
import com.zalvarex.travel.dialog.ScenicCheckInReminderDialog;
import com.zalvarex.travel.fragment.ScenicActivityDetailsFragment;
import com.zalvarex.travel.fragment.ScenicActivityLineFragment;
import com.zalvarex.travel.viewModel.ScenicActivityVM;
import com.zalvarex.travel.viewModel.ScenicMapVM;
import com.zalvarex.travel.widget.map.RouteOverlay;

import app.ui.DensityUtil;
import event.MapEvent;
import span.SpanUtil;
import app.scenic.config.WebUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * Added as an observer of the host activity's lifecycle but overrides none of its callbacks, so
 * all work here is driven by the LiveData observers and click listeners it registers.
 */
public class ScenicActivityCheckInHelper implements DefaultLifecycleObserver {

    private BaseActivity activity;
    private TravelActivityScenicBinding activityBinding;
    /**
     * Null until the check-in view stub is inflated; setupBottomSheet or showCheckInPanel assigns
     * it from the stub's binding.
     */
    private TravelLayoutScenicActivityCheckInBinding checkInBinding;

    /**
     * View models are fetched from the host activity, so the helper shares state with anything
     * else the activity hands the same instances to.
     */
    private ScenicActivityVM activityViewModel;
    private ScenicMapVM mapViewModel;


    /**
     * The fragment last shown in the check-in container; switchFragment hides it when a different
     * one is shown.
     */
    private Fragment      currentFragment;
    /**
     * Route drawn on the activity map for the current line; null whenever no route is drawn, and
     * rebuilt on each drawRoute.
     */
    private RouteOverlay  mapRouteController;
    /**
     * Latest reminder dialog, kept so a new reminder or a check-in event from the bus can dismiss
     * it.
     */
    private ScenicCheckInReminderDialog reminderDialog;
    // bottom sheet 相关属性
    private FixedBottomSheetBehavior bottomSheetBehavior;
    /**
     * Top offset of the fully expanded sheet, status bar height plus 45dp; with a 72px status bar
     * and density 3 it is 72 + 135 = 207px.
     */
    private int expandedOffset;

    /**
     * Registers only observers that need no inflated views; the view-bound observers are added
     * later in initInflatedView because checkInBinding does not exist yet.
     */
    public ScenicActivityCheckInHelper(BaseActivity activity, TravelActivityScenicBinding binding) {
        activity.getLifecycle().addObserver(this);
        this.activity = activity;
        this.activityBinding = binding;
        activityViewModel = activity.getViewModel(ScenicActivityVM.class);
        mapViewModel = activity.getViewModel(ScenicMapVM.class);

        // Every button-state emission toggles the panel and tracking, so a value already held by
        // the LiveData also reaches this helper once the activity is active.
        activityViewModel.buttonState.observe(activity, state -> onCheckInStateChanged(activity, state));
        LiveDataBus.getInstance().observe("BUS_KEY_SCENIC_ACTIVITY_CHECK_IN", activity, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                String scenicId = bundle.getString("scenicId");
                String activityId = bundle.getString("activityId");
                String pointId = bundle.getString("pointId");
                // Marks the point checked in inside the view model using ids read from the bus
                // bundle; the keys must match those the sender puts.
                activityViewModel.onPointCheckedIn(activityId, pointId);
                // The point the open reminder prompted for may be the one just checked in, so the
                // reminder is closed.
                if (reminderDialog != null && reminderDialog.isShowing()) {
                    reminderDialog.dismiss();
                }
            }
        });
    }


    /**
     * setupBottomSheet must run first because it assigns checkInBinding and installs the adapter
     * that the click listeners, observers and refreshFirstLine all use.
     */
    private void initInflatedView() {
        setupBottomSheet();
        bindClickListeners();
        observeViewModel();
        refreshFirstLine();
    }

    private void observeViewModel() {
        activityViewModel.activityData.observe(activity, data -> onTitleChanged(data));
        activityViewModel.lineDetails.observe(activity, data -> onLineLoaded(data));
        mapViewModel.stateLiveData.observeNonSticky(activity, data -> onMapStateChanged(data));
        activityViewModel.sportsData.observe(activity, data -> onSportsDataChanged(data));
        activityViewModel.pointData.observe(activity, data -> onPointChanged(data));
    }

    private void setupBottomSheet() {
        // Valid only after the stub has been inflated; the binding is the one created by that
        // inflation.
        checkInBinding = (TravelLayoutScenicActivityCheckInBinding) activityBinding.stubActivityCheckIn.getBinding();
        bottomSheetBehavior = FixedBottomSheetBehavior.from(checkInBinding.layoutBottomSheet);
        // With fitToContents off the sheet has three resting heights: 264dp peek when collapsed,
        // 60% of the parent when half-expanded (1200px on a 2000px parent), and full height
        // stopping at expandedOffset.
        bottomSheetBehavior.setFitToContents(false);
        bottomSheetBehavior.setHalfExpandedRatio(0.6f);
        bottomSheetBehavior.setPeekHeight(DensityUtil.dp2px(activity, 264));
        expandedOffset = DensityUtil.getStatusBarHeight(activity) + DensityUtil.dp2px(activity, 45);
        bottomSheetBehavior.setExpandedOffset(expandedOffset);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The ranking button is shown only in the expanded and half-expanded states;
                // dragging and settling leave it unchanged, so it changes only once the sheet
                // comes to rest.
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                    case BottomSheetBehavior.STATE_HIDDEN:
                        setCheckInPanelVisible(false);
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        setCheckInPanelVisible(true);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });


        /// 点种列表
        checkInBinding.rvPoints.setNestedScrollingEnabled(false);
        // Points scroll horizontally inside the sheet; nested scrolling is turned off so the list
        // does not dispatch nested scrolls to its parent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL,
                false);
        checkInBinding.rvPoints.setLayoutManager(layoutManager);
        ///设置适配器
        DefaultAdapter adapter = new DefaultAdapter(activity);
        // The adapter starts empty; refreshPointList fills it and casts it back to DefaultAdapter.
        checkInBinding.rvPoints.setAdapter(adapter);
        // Draws the connecting lines and distance labels between the point steps.
        checkInBinding.rvPoints.addItemDecoration(new CheckInDecoration(activity));

    }

    ///获取第一条线路
    private void refreshFirstLine() {
        // Dereferences the activity details without a null check, so they must be loaded before
        // inflation; refreshTabs then builds tabs from the line just set.
        ActDetailsBean details = activityViewModel.getActivityDetails();
        ActLineDetailsBean res = details.getFirstLineRes();
        activityViewModel.setLineDetails(res);
        refreshTabs();
    }

    /**
     * Returns false before the stub is inflated, since the stub has no binding until then.
     */
    public boolean isBindingVisible() {
        if (activityBinding.stubActivityCheckIn.getBinding() == null) {
            return false;
        }
        return activityBinding.stubActivityCheckIn.getBinding().getRoot().getVisibility() == View.VISIBLE;
    }

    private void bindClickListeners() {
        checkInBinding.ivClose.setOnClickListener(v -> onCloseClick(v));

        // Tab position 0 is the details page; any higher position shows the line fragment.
        checkInBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        checkInBinding.ivRanking.setOnClickListener(v -> openActivityWebPage(v));
        checkInBinding.ivScrollLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each arrow scrolls the point list by 90dp, 270px at density 3, to the left with
                // a negative dx or to the right with a positive one.
                checkInBinding.rvPoints.smoothScrollBy(-DensityUtil.dp2px(activity,
                        90), 0);
            }
        });
        checkInBinding.ivScrollRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInBinding.rvPoints.smoothScrollBy(DensityUtil.dp2px(activity,
                        90), 0);
            }
        });
    }

    private void openActivityWebPage(View view) {
        // 点击后携带 activityId、lineId 打开 web 页面
        String lineId = "";
        // lineId stays an empty string when there are no activity details or no current line, and
        // is still passed to rankingUrl.
        if (activityViewModel.getActivityDetails() != null) {
            ActLineDetailsBean res = activityViewModel.getLineDetails();
            if (res != null) {
                lineId = res.getLineId();
            }
        }
        String url = WebUrls.rankingUrl(activityViewModel.activityId, lineId);
        RouteHelper.startActivity(activity, WebActivity.class, "url", url);
    }

    private void onCloseClick(View view) {
        // The panel is not hidden here; hideCheckInPanel runs only when buttonState emits a value
        // other than CHECK_IN.
        activityViewModel.setJoined(false);
    }

    private void onTitleChanged(ResourceData data) {
        // The emitted value is ignored; the title is read from the view model's current activity
        // details.
        ActDetailsBean details = activityViewModel.getActivityDetails();
        checkInBinding.tvTitle.setText(details.getTitle());
    }


    private void onLineLoaded(ActLineDetailsBean data) {
        refreshPointList();
        // Scrolls the point list to the next point to visit, found by its index in the current
        // line's point list.
        ActLinePointBean point = activityViewModel.getNextPoint();
        if (point != null) {
            int index = activityViewModel.getLineDetails().getPointList().indexOf(point);
            checkInBinding.rvPoints.scrollToPosition(index);
        }
        ///更新地图线和站点
        ActLineDetailsBean lineDetails = activityViewModel.getLineDetails();
        if (lineDetails != null) {
            // Hands the line and its stops to the map view model under ACTIVITY_CHECK_IN; the
            // resulting map state comes back through onMapStateChanged to handleMapEvent and
            // drawRoute.
            mapViewModel.updateLineAndStops(MapEvent.MapEventType.ACTIVITY_CHECK_IN,
                    lineDetails.toScenicLineData(),
                    lineDetails.getPointList());
        } else {
            // With no current line the map view model is asked to clear, passing the
            // ACTIVITY_CHECK_IN type.
            mapViewModel.clearIfCurrent(MapEvent.MapEventType.ACTIVITY_CHECK_IN);
        }

        // Keeps an already created line fragment in step with the newly loaded line.
        refreshLineFragment();
    }


    private void onMapStateChanged(MapEvent state) {
        handleMapEvent(state);
    }

    private void clearRouteOverlay() {
        // Dropping the reference after clearing lets handleMapEvent call this repeatedly and makes
        // the next drawRoute start fresh.
        if (mapRouteController != null) {
            mapRouteController.clear();
            mapRouteController = null;
        }
    }

    private void onSportsDataChanged(ActSportsData data) {
        updateSportsStats(data);
    }

    private void onPointChanged(ActLinePointBean data) {
        // A null point means there is nothing to remind about; otherwise showReminderDialog
        // decides whether to show.
        if (data == null) {
            return;
        }
        showReminderDialog(data);
    }

    private void onCheckInStateChanged(BaseActivity activity, ScenicActivityVM.ActivityButtonState data) {
        // CHECK_IN shows the panel before tracking starts; any other state hides the panel and
        // stops tracking, including on repeated emissions of the same state.
        if (data == ScenicActivityVM.ActivityButtonState.CHECK_IN) {
            showCheckInPanel();
            activityViewModel.startTracking(activity);
        } else {
            hideCheckInPanel();
            activityViewModel.stopTracking(activity);
        }
    }


    // 切换活动详情/线路 fragment
    private void switchFragment(int index) {
        // Fragments are looked up by tag and reused, so switching tabs keeps their state; a single
        // line-fragment tag is shared by every index from 1 up.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment newFragment;
        String tag;

        ActDetailsBean details = activityViewModel.getActivityDetails();
        if (index == 0) {
            // 显示详情fragment
            newFragment = activity.getSupportFragmentManager().findFragmentByTag("checkin_details");
            if (newFragment == null) {
                newFragment = new ScenicActivityDetailsFragment();
            }
            tag = "checkin_details";
        } else {
            // 显示线路fragment
            List<ActLineDataBean> lines = details.getActivityLineSimpleResList();
            // Tab position 1 maps to the first entry of the activity's line list, position 2 to
            // the second, and so on.
            ActLineDataBean selectedLine = lines.get(index - 1);

            Fragment temp =
                    activity.getSupportFragmentManager().findFragmentByTag("checkin_line_fragment");
            // A new line fragment receives its ids and line details as arguments; an existing one
            // has the current line details pushed into it instead.
            if (temp == null) {
                newFragment = new ScenicActivityLineFragment();
                Bundle bundle = new Bundle();
                bundle.putString("lineId", selectedLine.getLineId());
                bundle.putString("activityId", activityViewModel.activityId);
                bundle.putParcelable("details", activityViewModel.getLineDetails());
                bundle.putBoolean("isJoin", true);
                newFragment.setArguments(bundle);
            } else {
                newFragment = temp;
                ((ScenicActivityLineFragment) newFragment).setLineDetails(activityViewModel.getLineDetails());
            }
            tag = "checkin_line_fragment";

        }

        // 添加目标fragment，隐藏当前fragment
        if (!newFragment.isAdded()) {
            // Adding a fragment that is already added makes FragmentManager throw, hence the
            // isAdded check.
            transaction.add(R.id.layoutCheckInFragment, newFragment, tag);
        }

        // Only a different fragment is hidden, so reselecting the shown tab does not hide the
        // fragment it then shows.
        if (currentFragment != null && currentFragment != newFragment) {
            transaction.hide(currentFragment);
        }

        // 显示并记录当前fragment
        transaction.show(newFragment);
        currentFragment = newFragment;
        // Allows the commit even after the activity has saved its state; such a change can be lost
        // if the activity is later recreated.
        transaction.commitAllowingStateLoss();
    }


    private void refreshLineFragment() {
        // Does nothing if the line fragment has never been created.
        Fragment temp = activity.getSupportFragmentManager().findFragmentByTag(
                "checkin_line_fragment");
        if (temp != null) {
            if (temp instanceof ScenicActivityLineFragment) {
                ((ScenicActivityLineFragment) temp).setLineDetails(activityViewModel.getLineDetails());
            }
        }
    }


    public void handleMapEvent(MapEvent ev) {
        // ACTIVITY_CHECK_IN draws the event's line; ACTIVITY_JOIN and NONE only clear the route;
        // any other type clears it and also sets joined to false in the view model.
        switch (ev.type) {
            case ACTIVITY_CHECK_IN:
                drawRoute(ev.line);
                break;
            case ACTIVITY_JOIN:
            case NONE:
                // 清理活动路线
                clearRouteOverlay();
                break;
            default:
                clearRouteOverlay();
                activityViewModel.setJoined(false);
                break;
        }
    }


    /**
     * Rebuilds every item from the current line on each call and refreshes the whole list; with no
     * line or no points the list ends up empty.
     */
    private void refreshPointList() {

        // 设置数据
        List<DefaultAdapter.AdapterItem> items = new ArrayList<>();
        DefaultAdapter adapter = (DefaultAdapter) checkInBinding.rvPoints.getAdapter();
        ActLineDetailsBean bean = activityViewModel.getLineDetails();
        if (bean != null && bean.getPointList() != null) {
            for (ActLinePointBean point : bean.getPointList()) {
                // Each item binds its point to the data variable, and bindHolder also sets the
                // position variable from the adapter position.
                DefaultAdapter.AdapterItem item = new DefaultAdapter.AdapterItem(R.layout.travel_item_scenic_activity_line_step,
                        point,
                        BR.data) {//RecyclerView point步骤条列表

                    @Override
                    public void bindHolder(DefaultViewHolder holder, ViewDataBinding binding,
                            int position) {
                        super.bindHolder(holder, binding, position);
                        binding.setVariable(BR.position, position);
                    }
                };
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 判断是否在距离内
                        float distance =
                                AMapUtils.calculateLineDistance(LocationLD.getInstance().latLng(),
                                        point.getPosition());
                        // calculateLineDistance returns meters and the radius is truncated by
                        // intValue; with a radius of 50, a distance of 63.2m shows the toast while
                        // 42m opens the check-in page.
                        if (distance > point.getRadius().intValue()) {
                            activity.showToast("请到达打卡点再打卡！");
                            return;
                        }
                        openCheckInPage(point);
                    }
                });
                items.add(item);
            }
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    private void refreshTabs() {
        // Tabs are cleared first; adding the details tab to an empty TabLayout selects it, which
        // fires onTabSelected and shows the details fragment.
        checkInBinding.tabLayout.removeAllTabs();
        if (activityViewModel.getActivityDetails() == null) {
            return;
        }
        TabLayout.Tab item = checkInBinding.tabLayout.newTab().setText("活动详情");
        checkInBinding.tabLayout.addTab(item);

        // At most two tabs exist: details, plus one named after the current line when there is
        // one.
        if (activityViewModel.getLineDetails() != null) {

            ActLineDetailsBean bean = activityViewModel.getLineDetails();
            checkInBinding.tabLayout.addTab(checkInBinding.tabLayout.newTab().setText(bean.getLineName()));
        }
    }


    // 打卡提醒弹窗
    private void showReminderDialog(ActLinePointBean point) {
        // 点位已经打卡，不展示提醒弹窗
        if (point.getCheckin() == 1) {
            return;
        }
        // Any previous reminder is dismissed so only one is open at a time.
        if (reminderDialog != null) {
            reminderDialog.dismiss();
        }
        reminderDialog = new ScenicCheckInReminderDialog(activity, point);
        ((TravelDialogScenicCheckInReminderBinding) reminderDialog.getBinding()).btnCheckIn.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                openCheckInPage(point);
                reminderDialog.dismiss();
            }
        });
        // The dialog is handed to the activity's dialog manager rather than shown here.
        activity.getDialogManage().addDialog(reminderDialog, 4);
    }

    public void showCheckInPanel() {
        // The stub is non-null only until it is inflated, so this branch runs once: inflate, wire
        // everything, then open at half height.
        if (activityBinding.stubActivityCheckIn.getViewStub() != null) {
            activityBinding.stubActivityCheckIn.getViewStub()
                    .inflate();
            initInflatedView();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        } else {
            if (checkInBinding == null) {
                checkInBinding = (TravelLayoutScenicActivityCheckInBinding) activityBinding.stubActivityCheckIn.getBinding();
            }
            View binding = checkInBinding.getRoot();
            // When hidden and collapsed the sheet is made visible and half-expanded; in any other
            // state the root slides in from the bottom and keeps its sheet state.
            if (binding.getVisibility() != View.VISIBLE) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.setVisibility(View.VISIBLE);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                } else {
                    TransitionUtils.newBuilder(binding)
                            .addTransition(binding, TransitionUtils.TransitionType.SLIDE_BOTTOM)
                            .begin();
                    binding.setVisibility(View.VISIBLE);
                }
            }
        }
        ActDetailsBean details = activityViewModel.getActivityDetails();
        // Every show resets the current line to the activity's first line and then selects the tab
        // at position 1, the line tab.
        ActLineDetailsBean res = details.getFirstLineRes();
        activityViewModel.setLineDetails(res);
        // 默认选中线路
        checkInBinding.tabLayout.selectTab(checkInBinding.tabLayout.getTabAt(1));
    }

    public void hideCheckInPanel() {
        if (activityBinding.stubActivityCheckIn.getBinding() == null) {
            return;
        }
        // Does nothing before inflation or when already hidden; the current line is cleared before
        // the root slides out.
        if (isBindingVisible()) {
            activityViewModel.setLineDetails(null);
            View binding = activityBinding.stubActivityCheckIn.getBinding()
                    .getRoot();
            if (binding.getVisibility() == View.VISIBLE) {
                TransitionUtils.newBuilder(binding)
                        .addTransition(binding, TransitionUtils.TransitionType.SLIDE_BOTTOM)
                        .begin();
                binding.setVisibility(View.GONE);
            }
        }
    }

     ///更新运动数据到view
    private void updateSportsStats(ActSportsData data) {
        // Returns early while the panel binding does not exist.
        if(checkInBinding==null){
            return;
        }
        float distance ;
        float duration ;
        String speed ;
        int climb;
        if (data != null) {
            distance =  data.distance;
            duration =  data.timeTaken;
           // timeTaken is divided by 3600 for display, so 5400 becomes 1.5; zero is left
           // untouched.
           if(data.timeTaken!=0)duration= duration / 3600f;
            speed = data.getSpeedStr();
           climb= data.climbingHeight;
        } else {
            speed="0'00''";
            distance = 0;
            duration =  0;
            climb= 0;
        }

        String distanceText;
            // Zero distance prints with no decimals as "0km"; otherwise two decimals, so 3.456
            // becomes "3.46km"; the keyword prefix is then shrunk by buildUnitSpan.
            if(distance== 0){
                distanceText=String.format("%s %.0fkm", "公里", distance);
                checkInBinding.tvDistance.setText(buildUnitSpan(distanceText,"公里"));
            }else {
       distanceText=String.format("%s %.2fkm", "公里", distance);
                checkInBinding.tvDistance.setText(buildUnitSpan(distanceText,"公里"));
                    }
        String durationText;
            // Duration follows the same rule with one decimal, so 1.5 prints as "1.5h" and zero as
            // "0h".
            if(duration== 0){
                durationText=String.format("%s %.0fh", "用时", duration);
                checkInBinding.tvDuration.setText(buildUnitSpan(durationText,"用时"));
            }else {
                durationText=String.format("%s %.1fh", "用时", duration);
                checkInBinding.tvDuration.setText(buildUnitSpan(durationText,"用时"));
            }


        // Speed is the preformatted string from the data, or "0'00''" when there is none.
        String speedText=String.format("%s %s", "配速", speed);
        checkInBinding.tvSpeed.setText(buildUnitSpan(speedText,"配速"));

        // Climb is an integer and prints with an m suffix, so 120 becomes "120m".
        String climbText=String.format("%s %dm", "攀升高度", climb);
        checkInBinding.tvClimb.setText(buildUnitSpan(climbText,"攀升高度"));
    }
    // 随底部面板状态隐藏/展示 ivRanking 按钮
    private void setCheckInPanelVisible(boolean visible) {
        // The transition begins on the panel root before the visibility change so the ranking
        // button slides in or out from the right.
        TransitionUtils.newBuilder(checkInBinding.getRoot())
                .addTransition(checkInBinding.ivRanking, TransitionUtils.TransitionType.SLIDE_RIGHT)
                .begin();
        if (visible) {
            checkInBinding.ivRanking.setVisibility(View.VISIBLE);
        } else {
            checkInBinding.ivRanking.setVisibility(View.GONE);
        }
    }

    /**
     * 绘制路线
     */
    public void drawRoute(ScenicLineData data) {

        // The old route is cleared first, so a line with fewer than two coordinates leaves the map
        // without any route.
        clearRouteOverlay();
        List<ScenicLineItem> lineCoorGaode = data.lineCoorGaode;
        if (lineCoorGaode == null || StringUtils.isEmptyList(lineCoorGaode) || data.lineCoorGaode.size() < 2) {
            return;
        }

        // The overlay is drawn without start or end markers or animation and tagged with its line
        // data.
        mapRouteController = new RouteOverlay(activity, activityBinding.map.getMap());
        mapRouteController.setStartVisible(false);
        mapRouteController.setEndVisible(false);
        mapRouteController.setAnimateEnabled(false);
        mapRouteController.drawRoute(data.getLatLngData());
        mapRouteController.setTag(data);
    }

    private SpannableString buildUnitSpan(String text, String keyword) {
        // 实例化SpannableString
        SpannableString spannableText = new SpannableString(text);
        // 使用工具类，设置关键字的字号
        SpanUtil.setKeywordSize(spannableText, DensityUtil.sp2px(activity, 10),
                keyword);
        return spannableText;
    }

    // 打开活动打卡页面
    private void openCheckInPage(ActLinePointBean point) {
        ActLineDetailsBean res = activityViewModel.getLineDetails();
        // Returns without opening anything when there is no current line, and shows a toast when
        // every point is already checked in.
        if (res == null) {
            return;
        }
        if (activityViewModel.isAllCheckedIn()) {
            activityViewModel.showToast("您已签到完成");
            return;
        }
        // 获取当前运动数据
        ActSportsData sportsData = activityViewModel.sportsData.getValue();

        // 获取当前位置
        LatLng location = LocationLD.getInstance().latLng();

        // 构建URL
        String clockUrl = WebUrls.clockUrl();
        // buildUpon keeps any query already in the clock URL and appends the parameters below,
        // encoding each value.
        Uri.Builder uriBuilder = Uri.parse(clockUrl).buildUpon();

        // 添加查询参数
        uriBuilder.appendQueryParameter("activityId", activityViewModel.activityId);
        uriBuilder.appendQueryParameter("scenicId", res.getScenicId());
        uriBuilder.appendQueryParameter("lineId", res.getLineId());
        uriBuilder.appendQueryParameter("latitude", location.latitude + "");
        uriBuilder.appendQueryParameter("longitude", location.longitude + "");
        // The activity record is read without a null check, so it must exist when a check-in is
        // opened.
        uriBuilder.appendQueryParameter("recordId",
                activityViewModel.getActivityDetails().getActRecordRes().getId());

        // 添加运动数据
        if (sportsData != null) {
            // Distance is sent as the panel's km value times 1000, so 2.5 becomes "2500.0";
            // duration and climb are sent raw, not converted to hours.
            uriBuilder.appendQueryParameter("distance", sportsData.distance * 1000 + "");
            uriBuilder.appendQueryParameter("duration", sportsData.timeTaken + "");
            uriBuilder.appendQueryParameter("climb", sportsData.climbingHeight + "");
        } else {
            uriBuilder.appendQueryParameter("distance", "0");
            uriBuilder.appendQueryParameter("duration", "0");
            uriBuilder.appendQueryParameter("climb", "0");
        }

        // 添加点位详情
        uriBuilder.appendQueryParameter("pointId", point.getId());
        uriBuilder.appendQueryParameter("name", point.getName());
        uriBuilder.appendQueryParameter("taskDesc", point.getTaskDesc());
        uriBuilder.appendQueryParameter("passReq", point.getPassReq());
        uriBuilder.appendQueryParameter("refImg", point.getRefImg());
        uriBuilder.appendQueryParameter("tips", point.getTips());

        // 跳转到WebActivity
        RouteHelper.startActivity(activity, WebActivity.class, "url", uriBuilder.build().toString());
    }


    /**
     * Draws step connectors behind the point items; it reads line distances from the outer
     * helper's view model.
     */
    public class CheckInDecoration extends RecyclerView.ItemDecoration {
        private final Paint linePaint;
        private final Paint textPaint;
        /**
         * Length of each connector half on either side of an item's center.
         */
        private final int stepSpacing;
        /**
         * Connectors and labels are drawn this far below each child's top.
         */
        private final int topOffset;


        public CheckInDecoration(Context context) {
            stepSpacing = DensityUtil.dp2px(context, 80);
            topOffset = DensityUtil.dp2px(context, 20);

            linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            linePaint.setColor(context.getColor(com.base.library.R.color.light_gray));
            linePaint.setStrokeWidth(DensityUtil.dp2px(context, 12));

            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(context.getColor(com.base.library.R.color.text_color_hint));
            textPaint.setTextSize(DensityUtil.sp2px(context, 8));
            textPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
                @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);

            // Only currently attached children are decorated.
            int childCount = parent.getChildCount();
            if (childCount == 0) return;

            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) return;

            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);

                // Example: a child with left 100, width 160 and top 0, with a topOffset of 60px
                // and stepSpacing of 240px, centers at (180, 60) with its leading line from -60 to
                // 180.
                float centerX = child.getLeft() + child.getWidth() / 2f;
                float centerY = child.getTop() + topOffset;

                // 绘制前面的连接线（位置0不绘制）
                if (position > 0) {
                    float startX = centerX - stepSpacing;
                    c.drawLine(startX, centerY, centerX, centerY,
                            linePaint);

                    // 绘制距离标签
                    drawDistanceLabel(c, startX, centerX, centerY, position,
                            parent);
                }

                // 绘制后面的连接线（最后一个位置不绘制）
                if (position < adapter.getItemCount() - 1) {
                    float endX = centerX + stepSpacing;
                    c.drawLine(centerX, centerY, endX, centerY, linePaint);
                }
            }
        }

        private void drawDistanceLabel(Canvas c, float startX, float endX, float centerY, int pos, RecyclerView parent) {
            // The label for position pos uses the distance of the line coordinate at the same
            // index, in meters divided by 1000, so 1340 prints as "1.3km".
            ActLineDetailsBean res = activityViewModel.getLineDetails();
            String distance = null;
            if (res != null && res.getLineCoorGaode() != null && res.getLineCoorGaode().size() > pos) {
                float distanceKm = res.getLineCoorGaode()
                        .get(pos)
                        .getDistance() / 1000f;
                distance = String.format("距离%.1fkm", distanceKm);
            }
            // No label is drawn when the line has no coordinate at that index.
            if (distance != null) {
                Paint.FontMetrics fm = textPaint.getFontMetrics();
                // Centers the text box on the line: with top -20 and bottom 5 the baseline is
                // centerY + 12.5 - 5, which is centerY + 7.5.
                float textY = centerY + (fm.bottom - fm.top) / 2 - fm.bottom;
                // With center alignment the x passed is the midpoint of the connector.
                c.drawText(distance, (startX + endX) / 2, textY, textPaint);
            }
        }

    }

}
