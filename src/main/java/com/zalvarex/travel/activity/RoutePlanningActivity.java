/*
 * Shows one travel route plan as a map with a draggable list sheet over it, and lets the user edit
 * its days and stops. The sheet is the coordinator view, and its top margin moves between
 * minTopMargin and maxTopMargin through touch gestures and animateTopMargin, which both go through
 * setTopMargin. Tab 0 shows the overview adapter and map, and tab n shows day n-1 in a movable
 * per-day list; refreshMapForTab redraws the map from whichever tab is selected. Edits go to the
 * view model first and are then mirrored into listAdapter's items, the tabs and the data binding.
 * Click listeners are handed to OnClickInterceptor closures rather than set directly.
 */
package com.zalvarex.travel.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.MoveDefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.dialog.BottomInputDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.LiveDataBus;
import com.base.library.util.StringUtils;
import com.base.library.util.tacking.OnClickInterceptor;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.TintImageView;
import com.base.library.widget.TintTexView;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelActivityRoutePlanningBinding;
import com.zalvarex.travel.adapter.PanningOverviewAdapter;
import com.zalvarex.travel.bean.AmapSearchBean;
import com.zalvarex.travel.bean.RoutePlanningBean;
import com.zalvarex.travel.bean.RoutePlanningDayV2;
import com.zalvarex.travel.bean.RoutePlanningItemV2;
import com.zalvarex.travel.dialog.SelectionDateDialog;
import com.zalvarex.travel.item.DayRouteItem;
import com.zalvarex.travel.item.ScenicRouteItem;
import com.zalvarex.travel.viewModel.RoutePlanningDetailsVM;
import com.zalvarex.travel.widget.SuspendedSlidingBehavior;
import com.zalvarex.travel.widget.map.MarkerBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.tour.TourEvent;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@PageTracking(event = TourEvent.EVENT_PAGE_PLANNING_DETAILS_TEXT)
public class RoutePlanningActivity extends BaseTitleActivity {
    public TravelActivityRoutePlanningBinding binding;
    public RoutePlanningDetailsVM viewModel;
    /**
     * Both adapters are built lazily by showOverviewAdapter and showDayListView, and rvData shows
     * one of them at a time. Comparing getAdapter() with these references is how the code tells
     * which mode is active. listAdapter stays null until a day tab is first opened, so list edits
     * before then skip the row updates.
     */
    public PanningOverviewAdapter overviewAdapter;
    public DefaultAdapter listAdapter;
    public SuspendedSlidingBehavior slidingBehavior;
    /**
     * The sheet bounds are in pixels and are stored as the coordinator's top margin. maxTopMargin
     * puts the sheet low so the map is mostly visible, and minTopMargin pulls it up under the
     * title. midTopMargin is halfway between them and only picks the drag-handle icon. All three
     * stay 0 until initLayoutMargins runs after the first layout.
     */
    public int maxTopMargin = 0;
    public int minTopMargin = 0;
    public int midTopMargin = 0;
    /**
     * Holds the one running sheet animation; animateTopMargin cancels it before starting another,
     * so two animators never write the margin at once.
     */
    public ValueAnimator sheetAnimator = null;

    @Override
    public int getLayoutID() {
        return R.layout.travel_activity_route_planning;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        try {
            super.initListener();
            binding.tabItinerary.setOnTabSelectedListener(new TabSelectionListener(this));

            binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Redraws the map only once scrolling settles, not on every scrolled frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        refreshMapForTab();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Tab syncing needs rows that carry a day index, so it only runs while the
                    // movable day list is showing.
                    if (binding.rvData.getAdapter() instanceof MoveDefaultAdapter) {
                        syncTabWithScroll();
                    }
                }
            });

            TintImageView ivCloseTip = binding.infoBtnBinding.ivTips;
            View.OnClickListener closeTipListener = this::hideTipView;
            // Instead of calling setOnClickListener, each button's listener goes to
            // OnClickInterceptor.aroundViewSetOnClickListener. A wrapper closure over the
            // activity, the view, the listener and a join point built from the matching static
            // part goes along with it. The same pattern repeats for every button below.
            JoinPoint closeTipPoint = Factory.makeJP(tipCloseClickPart, this, ivCloseTip, closeTipListener);
            OnClickInterceptor closeTipInterceptor = OnClickInterceptor.aspectOf();
            Object[] closeTipArgs = {this, ivCloseTip, closeTipListener, closeTipPoint};
            closeTipInterceptor.aroundViewSetOnClickListener(
                    new RoutePlanningTipCloseClickWrapper(closeTipArgs).linkClosureAndJoinPoint(4113), ivCloseTip,
                    closeTipListener);

            // 添加景点
            FrameLayout flAddScenic = binding.infoBtnBinding.btnAddScenic;
            View.OnClickListener addScenicListener = this::onAddScenicClicked;
            JoinPoint addScenicPoint = Factory.makeJP(addScenicClickPart, this, flAddScenic, addScenicListener);
            OnClickInterceptor addScenicInterceptor = OnClickInterceptor.aspectOf();
            Object[] addScenicArgs = {this, flAddScenic, addScenicListener, addScenicPoint};
            addScenicInterceptor.aroundViewSetOnClickListener(
                    new RoutePlanningAddScenicClickWrapper(addScenicArgs).linkClosureAndJoinPoint(4113), flAddScenic,
                    addScenicListener);

            // 修改名称
            TintTexView tvTitle = binding.infoLayoutBinding.tvTitle;
            View.OnClickListener renameListener = this::onRenameClicked;
            JoinPoint renamePoint = Factory.makeJP(renameClickPart, this, tvTitle, renameListener);
            OnClickInterceptor renameInterceptor = OnClickInterceptor.aspectOf();
            Object[] renameArgs = {this, tvTitle, renameListener, renamePoint};
            renameInterceptor.aroundViewSetOnClickListener(
                    new RoutePlanningRenameClickWrapper(renameArgs).linkClosureAndJoinPoint(4113), tvTitle,
                    renameListener);

            // 选择时间
            TextView tvDate = binding.infoLayoutBinding.tvDate;
            View.OnClickListener selectDateListener = this::onSelectDateClicked;
            JoinPoint selectDatePoint = Factory.makeJP(selectDateClickPart, this, tvDate, selectDateListener);
            OnClickInterceptor selectDateInterceptor = OnClickInterceptor.aspectOf();
            Object[] selectDateArgs = {this, tvDate, selectDateListener, selectDatePoint};
            selectDateInterceptor.aroundViewSetOnClickListener(
                    new RoutePlanningSelectDateClickWrapper(selectDateArgs).linkClosureAndJoinPoint(4113), tvDate,
                    selectDateListener);

            // 添加天数
            TintTexView tvTabAddDay = binding.tvTabAddDay;
            View.OnClickListener addDayListener = this::onAddDayClicked;
            JoinPoint addDayPoint = Factory.makeJP(addDayClickPart, this, tvTabAddDay, addDayListener);
            OnClickInterceptor addDayInterceptor = OnClickInterceptor.aspectOf();
            Object[] addDayArgs = {this, tvTabAddDay, addDayListener, addDayPoint};
            addDayInterceptor.aroundViewSetOnClickListener(
                    new RoutePlanningAddDayClickWrapper(addDayArgs).linkClosureAndJoinPoint(4113), tvTabAddDay,
                    addDayListener);

            // 编辑
            ImageView ivEdit = binding.infoBtnBinding.btnSave;
            View.OnClickListener editListener = this::onEditClicked;
            JoinPoint editPoint = Factory.makeJP(editClickPart, this, ivEdit, editListener);
            OnClickInterceptor editInterceptor = OnClickInterceptor.aspectOf();
            Object[] editArgs = {this, ivEdit, editListener, editPoint};
            editInterceptor.aroundViewSetOnClickListener(
                    new RoutePlanningEditClickWrapper(editArgs).linkClosureAndJoinPoint(4113), ivEdit, editListener);

            // refreshLiveData drives the save button's width without redelivering its last value
            // to this new observer. dayLinePointsLiveData redraws a day's map, and
            // saveResultLiveData carries the createRoute result.
            viewModel.refreshLiveData.observeNonSticky(this, this::onExpandChanged);
            viewModel.dayLinePointsLiveData.observe(this, this::onDayChanged);
            viewModel.saveResultLiveData.observe(this, this::onCreateResult);

            ImageView ivShare = binding.infoLayoutBinding.ivShare;
            OnPreventDoubleClickListener shareListener = new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    // Sharing needs a loaded plan; with none, a toast is shown instead.
                    if (viewModel.getRoutePlanning() == null) {
                        showToast("暂无行程");
                        return;
                    }
                    viewModel.getRoutePlanning()
                            .share((FragmentActivity) getActivityContext(RoutePlanningActivity.this));
                }
            };
            JoinPoint sharePoint = Factory.makeJP(sharePart, this, ivShare, shareListener);
            OnClickInterceptor shareInterceptor = OnClickInterceptor.aspectOf();
            Object[] shareArgs = {this, ivShare, shareListener, sharePoint};
            shareInterceptor.aroundViewSetOnClickListener(
                    new RoutePlanningShareClickWrapper(shareArgs).linkClosureAndJoinPoint(4113), ivShare,
                    shareListener);
        } catch (Throwable e) {
            // sneakyThrow never returns, so this throw is never reached at run time; it only ends
            // the branch for Java's flow rules.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        viewModel.planningId = intent.getStringExtra("id");
        viewModel.setRoutePlanning((RoutePlanningBean) intent.getParcelableExtra("routePlanning"));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // binding must be set before initMapView and the listeners use it.
        binding = (TravelActivityRoutePlanningBinding) getViewDataBinding();

        // The sheet starts below a 45dp title area plus the status bar, because onCreate lets
        // content draw under the transparent status bar. For example, a 24dp status bar on a 3x
        // screen gives 135 + 72 = 207px.
        int statusMargin = DensityUtil.dp2px(mContext, 45) + DensityUtil.getStatusBarHeight(mContext);
        titleBinding.rlContent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        p.setMargins(0, statusMargin, 0, 0);
        // Keeps the sheet above the bottom button bar; setTopMargin adds the same rule when it has
        // to build fresh params.
        p.addRule(RelativeLayout.ABOVE, R.id.layoutBtn);
        binding.coordinator.setLayoutParams(p);
        // Pads the title by the status-bar height so its icons clear the status bar drawn over it.
        titleBinding.rlTitle.setPadding(0, DensityUtil.getStatusBarHeight(mContext), 0, 0);
        setTitleColor(Color.TRANSPARENT);
        setTitleWithIcons("", R.mipmap.travel_icon_scenic_overview_back, 0);
        int padding = DensityUtil.dip2px(mContext, 10);
        titleBinding.ivLift.setPadding(padding, padding, padding, padding);
        // The right-hand title image closes the page, the same as back.
        setRightImages(R.mipmap.travel_image_route_planning_text, new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                RoutePlanningActivity.this.finish();
            }
        });
        initMapView(savedInstanceState);
        binding.rvData.setLayoutManager(new LinearLayoutManager(mContext));
        initItemTouchHelper();
        // viewModel is assigned last here, so nothing earlier in initView may touch it.
        viewModel = getViewModel(RoutePlanningDetailsVM.class);
    }

    @Override
    public void initViewData() {
        if (viewModel.getRoutePlanning() == null || StringUtils.isEmptyList(viewModel.getRoutePlanning().getDailyRouteRes())) {
            loadRoute();
        } else {
            showOverviewAdapter();
            refreshDayTabs(viewModel.getRoutePlanning().getDailyRouteRes().size());
            refreshMapForTab();
            // Users who are not the plan's userId lose the title's compound drawable; a null
            // current user id leaves it in place.
            if (ServiceHelper.getUserId2() != null && !ServiceHelper.getUserId2().equals(viewModel.getRoutePlanning().userId)) {
                binding.infoLayoutBinding.tvTitle.setCompoundDrawables(null, null, null, null);
            }
            binding.setRoutePlanning(viewModel.getRoutePlanning());
        }
        // initLayoutMargins reads measured view heights, which exist only after layout, so it is
        // posted to run after the current layout pass.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                initLayoutMargins();
            }
        });
    }

    /**
     * 监听展开和收起回调
     */
    public final void onExpandChanged(Boolean expand) {
        animateExpandButton(expand);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            addScenicItem(data.getIntExtra("day", 0),
                    RoutePlanningItemV2.fromAmapSearchBean((AmapSearchBean) data.getParcelableExtra("searchBean")));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes the status bar transparent with dark icons and lets the layout extend beneath it;
        // initView offsets the title and sheet by the status-bar height to match.
        super.onCreate(savedInstanceState);
        //透明状态栏
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view needs each activity lifecycle step forwarded to it. onDestroy, onPause,
        // onResume and onSaveInstanceState do that here, and initMapView forwards onCreate.
        binding.map.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.binding.map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.binding.map.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.binding.map.onSaveInstanceState(outState);
    }

    /**
     * Creates the map from the saved state, hides its zoom buttons and installs one marker-click
     * handler for the whole map.
     */
    private void initMapView(Bundle savedInstanceState) {
        binding.map.onCreate(savedInstanceState);
        AMap map = binding.map.getMap();
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(false);
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only markers whose object is a MarkerBinding with a listener are handled here.
                // Returning false hands every other marker click back to the map's default
                // handling.
                if (marker.getObject() == null || !(marker.getObject() instanceof MarkerBinding)) {
                    return false;
                }
                MarkerBinding b = (MarkerBinding) marker.getObject();
                if (b.listener != null) {
                    b.listener.onMarkerClick(marker, b);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Redraws a day when the view model reports it, but only while the day list is showing and
     * that day is the first visible one. This stops a result for a day that has scrolled away from
     * replacing the map. For example, if day 2 is reported while day 0 is at the top, nothing is
     * drawn.
     */
    public final void onDayChanged(RoutePlanningDayV2 day) {
        if (viewModel.getRoutePlanning() == null || viewModel.getRoutePlanning().getDailyRouteRes() == null
                || binding.rvData.getAdapter() == overviewAdapter) {
            return;
        }
        int index = viewModel.getRoutePlanning().getDailyRouteRes().indexOf(day);
        if (index < 0) {
            return;
        }
        if (index != getFirstVisibleDay()) {
            return;
        }
        showDayOnMap(index);
    }

    /**
     * Receives the result of createRoute; on success the bottom bar switches to the edit actions.
     */
    public final void onCreateResult(IResultData resultVo) {
        hideDialog();
        if (resultVo.isSuccess()) {
            setEditActionsVisible(true);
        } else {
            showToast(resultVo.getMessage());
        }
    }

    private void hideTipView(View v) {
        binding.infoBtnBinding.viewTips.setVisibility(View.GONE);
    }

    private void onAddScenicClicked(View v) {
        if (isLocked()) {
            return;
        }
        // Day 0 is passed as the default day for the search screen.
        openMapSearch(0);
    }

    private void onRenameClicked(View v) {
        // Renaming is limited to the plan's owner by comparing the current user id with the plan's
        // userId; a null user id blocks it.
        if (ServiceHelper.getUserId2() == null || !ServiceHelper.getUserId2().equals(viewModel.getRoutePlanning().userId)) {
            return;
        }
        if (isLocked()) {
            return;
        }
        showRenameDialog();
    }

    private void onSelectDateClicked(View view) {
        if (isLocked()) {
            return;
        }
        showSelectDateDialog();
    }

    private void onAddDayClicked(View v) {
        if (isLocked()) {
            return;
        }
        addDay();
    }

    private void onEditClicked(View view) {
        // Owners save their own plan through updateRoute, and the result arrives in onSaveResult.
        // Anyone else creates a new plan from it, and that result arrives through
        // saveResultLiveData in onCreateResult.
        if (viewModel.getRoutePlanning().owner) {
            saveRoute();
        } else {
            showLoadingDialog();
            viewModel.createRoute();
        }
    }

    /**
     * 保存回调
     */
    public final void onSaveResult(IResultData resultVo) {
        hideDialog();
        if (resultVo.isSuccess()) {
            showToast("保存成功");
            // Posting false collapses the save button via onExpandChanged. A change event is then
            // published on the shared LiveDataBus key.
            viewModel.refreshLiveData.postValue(false);
            LiveDataBus.getInstance().post("BUS_KEY_ROUTE_PLANNING_CHANGE", true);
        } else {
            showToast(resultVo.getMessage());
        }
    }

    /**
     * 初始化布局触摸
     */
    public void initLayoutMargins() {
        // Must run after layout, because every bound is derived from measured heights.
        slidingBehavior = (SuspendedSlidingBehavior) ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
        int topMargin = DensityUtil.dp2px(mContext, 45) + DensityUtil.getStatusBarHeight(mContext);
        // The lowest sheet position leaves room for the info buttons, the collapsing toolbar, the
        // tab bar and a 100dp strip. For example, root 2200, info 200, toolbar 300, tabs 120 and
        // 100dp = 300 give 1280.
        maxTopMargin = binding.getRoot().getHeight() - binding.infoBtnBinding.getRoot().getHeight()
                - binding.collapsingToolbarLayout.getHeight()
                - binding.tabItinerary.getHeight()
                - DensityUtil.dip2px(mContext, 100);
        // The highest position sits just under the title, leaving the drag view's height above the
        // sheet.
        minTopMargin = topMargin + binding.viewDraw.getHeight();
        // For example, min 400 and max 1280 give a mid of 840.
        midTopMargin = minTopMargin + (maxTopMargin - minTopMargin) / 2;
        setTopMargin(maxTopMargin, false);
        // The map is 10dp taller than the low sheet position, so it still fills the space behind
        // the sheet's top edge.
        binding.map.getLayoutParams().height = maxTopMargin + DensityUtil.dip2px(mContext, 10);
        binding.map.setLayoutParams(binding.map.getLayoutParams());
        // The bottom padding lets the last rows scroll up even when the list is short. For
        // example, a list height of 1600, 100dp = 300 and a max of 1280 give a padding of 20.
        binding.rvData.setPadding(0, 0, 0, binding.rvData.getHeight() - DensityUtil.dip2px(mContext, 100) - maxTopMargin);
        // The touch handlers are installed after the bounds, because their clamping and snapping
        // read them.
        initSlidingTouch();
        initMapTouch();
    }

    /**
     * 初始化触摸
     */
    public void initMapTouch() {
        // Touches on the coordinator feed a TouchSlidingGestureListener that drags the margin. On
        // finger up, if neither a fling nor a tap consumed the event, the sheet snaps to the
        // closer bound. Returning true claims every touch sequence for this listener.
        GestureDetector mapDetector = new GestureDetector(mContext, new TouchSlidingGestureListener(this));
        binding.coordinator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean consumed = mapDetector.onTouchEvent(motionEvent);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && !consumed) {
                    // 触摸结束自动吸附到上边界或下边界
                    snapToNearestEdge();
                }
                return true;
            }
        });
    }

    /**
     * 初始化触摸
     */
    public void initSlidingTouch() {
        // The drag view keeps its own listener reference so that resetScroll can clear the
        // accumulated scroll before snapping.
        SlidingGestureListener listener = new SlidingGestureListener();
        GestureDetector detector = new GestureDetector(mContext, listener);
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean consumed = detector.onTouchEvent(motionEvent);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && !consumed) {
                    listener.resetScroll();
                    // 触摸结束自动吸附到上边界或下边界
                    snapToNearestEdge();
                }
                return true;
            }
        };
        // The handle icon uses TapSlidingGestureListener: a tap toggles the sheet, and drags move
        // it as on the drag view because the scrolling is inherited.
        GestureDetector clickDetector = new GestureDetector(mContext, new TapSlidingGestureListener(this));
        View.OnTouchListener clickTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean consumed = clickDetector.onTouchEvent(motionEvent);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP && !consumed) {
                    // 触摸结束自动吸附到上边界或下边界
                    snapToNearestEdge();
                }
                return true;
            }
        };
        // The drag strip and the handle icon get separate detectors, so their gesture state never
        // mixes.
        binding.viewDraw.setOnTouchListener(touchListener);
        binding.ivDrag.setOnTouchListener(clickTouchListener);
    }

    /**
     * Enables drag-to-reorder on the day list only. The overview adapter never gets drag flags,
     * and swiping is disabled.
     */
    public void initItemTouchHelper() {
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                ((MoveDefaultAdapter) binding.rvData.getAdapter()).setMoveState(binding.rvData, viewHolder, false);
                // After a drop, the map is redrawn only while refreshLiveData holds true.
                if (viewModel.refreshLiveData.getValue() != null && viewModel.refreshLiveData.getValue()) {
                    refreshMapForTab();
                }
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Read-only plans allow no movement at all.
                if (viewModel.isReadOnly()) {
                    return makeMovementFlags(0, 0);
                }
                int dragFlags = recyclerView.getAdapter() instanceof MoveDefaultAdapter && ((MoveDefaultAdapter) recyclerView.getAdapter()).canMove(viewHolder) ?
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder
                    viewHolder, RecyclerView.ViewHolder target) {
                if (!(recyclerView.getAdapter() instanceof MoveDefaultAdapter)) {
                    return false;
                }
                // No row may be dropped onto position 0, which is the first day's header, so a
                // stop can never end up before day 0.
                if (target.getAdapterPosition() == 0) {
                    return false;
                }
                ((MoveDefaultAdapter) recyclerView.getAdapter()).swapItems(viewHolder, target);
                onItemMoved(RoutePlanningActivity.this, viewHolder, target);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder
                                                  viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Any non-idle state means a drag has begun, so the row is marked as moving;
                // clearView unmarks it.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    ((MoveDefaultAdapter) binding.rvData.getAdapter()).setMoveState(binding.rvData, viewHolder, true);
                }
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.rvData);
    }

    /**
     * Translates a row swap in listAdapter into the plan model. Dropping a stop on its own day's
     * header means it went above that header, so it moves into the previous day. Dropping it on
     * another day's header moves it into that day. Dropping it on a stop exchanges the two stops,
     * possibly across days. For example, a day-2 stop dropped on the day-2 header becomes a day-1
     * stop. The dragged row is cast to ScenicRouteItem, so only stop rows may be draggable.
     */
    public final void moveRouteItem(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        int from = holder.getAbsoluteAdapterPosition();
        int to = target.getAbsoluteAdapterPosition();
        // Swaps only matter in the day list; with the overview shown, nothing changes.
        if (binding.rvData.getAdapter() != listAdapter) {
            return;
        }
        DefaultAdapter.AdapterItem fromItem = listAdapter.getItems().get(from);
        DefaultAdapter.AdapterItem toItem = listAdapter.getItems().get(to);
        if (toItem instanceof DayRouteItem) {
            DayRouteItem t = (DayRouteItem) toItem;
            ScenicRouteItem s = (ScenicRouteItem) fromItem;
            if (t.day == s.day) {
                // The day is decremented first, so moveItemDay receives the old day (t.day) and
                // then the new one.
                s.day--;
                viewModel.getRoutePlanning().moveItemDay(t.day, s.day, (RoutePlanningItemV2) s.getData());
            } else {
                viewModel.getRoutePlanning().moveItemDay(s.day, t.day, (RoutePlanningItemV2) s.getData());
                s.day = t.day;
            }
            viewModel.notifyRefresh();
        } else {
            ScenicRouteItem s = (ScenicRouteItem) fromItem;
            ScenicRouteItem toScenic = (ScenicRouteItem) toItem;
            viewModel.getRoutePlanning().exchangeItem(s.day, toScenic.day, (RoutePlanningItemV2) s.getData(),
                    (RoutePlanningItemV2) toScenic.getData());
            viewModel.notifyRefresh();
        }
    }

    /**
     * 是否靠近最上边
     */
    public boolean isNearTop() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.coordinator.getLayoutParams();
        int topMargin = lp.topMargin;
        return Math.abs(minTopMargin - topMargin) < Math.abs(maxTopMargin - topMargin);
    }

    /**
     * Launches the place search for the given day with request code 1, which onActivityResult
     * handles. At least one day is required. The day count, the route's end city and the city
     * coordinates are passed as extras.
     */
    public void openMapSearch(int day) {
        int dayCount;
        if (viewModel.getRoutePlanning() == null || StringUtils.isEmptyList(viewModel.getRoutePlanning().getDailyRouteRes())) {
            dayCount = 0;
        } else {
            dayCount = viewModel.getRoutePlanning().getDailyRouteRes().size();
        }
        if (dayCount == 0) {
            showToast("请添加旅游天数");
            return;
        }
        String searchCity = viewModel.getRoutePlanning().route.end;
        RouteHelper.startActivityForResult(mContext, RoutePlanningMapSearchActivity.class, 1, "day", day, "dayCount", dayCount, "searchCity", searchCity
                , "cityLatitude", viewModel.getRoutePlanning().cityLatitude
                , "cityLatitude", viewModel.getRoutePlanning().cityLatitude
                , "cityLongitude", viewModel.getRoutePlanning().cityLongitude);
    }

    /**
     * Holds the drag logic shared by the drag strip, the handle and the map area. Scrolling moves
     * the sheet margin directly, and a fling after enough movement sends the sheet to the far
     * bound. It is an inner class, so subclasses need an activity instance to construct it.
     */
    public class SlidingGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * scrollDelta is the running sum of distanceY since the last down. totalScroll adds that
         * running sum on each event, so it grows faster than the distance actually moved.
         */
        public float scrollDelta;
        public float totalScroll;

        public void resetScroll() {
            scrollDelta = 0;
            totalScroll = 0;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Each new touch starts from zero accumulated scroll.
            resetScroll();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // distanceY is positive when the finger moves up. Near the top, a downward drag
            // (totalScroll below -60) sends the sheet to the bottom bound; elsewhere, an upward
            // drag above 60 sends it to the top. For example, three 10px upward moves give
            // totalScroll 10+20+30 = 60, which is not enough, and a fourth reaches 100. Returning
            // false leaves the release to the snap in the touch listener.
            if (isNearTop() && totalScroll < -60) {
                animateTopMargin(maxTopMargin);
                return true;
            } else if (!isNearTop() && totalScroll > 60) {
                animateTopMargin(minTopMargin);
                return true;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The margin moves opposite to distanceY, so dragging up shrinks the margin and raises
            // the sheet. It is clamped because includeAnim is false.
            super.onScroll(e1, e2, distanceX, distanceY);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.coordinator.getLayoutParams();
            int topMargin = lp.topMargin;
            scrollDelta += distanceY;
            totalScroll += scrollDelta;
            // Each event subtracts its own distanceY from the current margin, clamped to the
            // bounds. From 900 with three 10px events, the margin goes 890, 880, 870.
            setTopMargin((int) (topMargin - distanceY), false);
            return true;
        }
    }

    public void snapToNearestEdge() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.coordinator.getLayoutParams();
        int topMargin = lp.topMargin;
        // Ties go to the top bound.
        if (Math.abs(minTopMargin - topMargin) <= Math.abs(maxTopMargin - topMargin)) {
            // 更靠近上边界 (minY)
            animateTopMargin(minTopMargin);
        } else {
            // 更靠近下边界 (maxY)
            animateTopMargin(maxTopMargin);
        }
    }

    /**
     * Animates the coordinator's top margin from its current value to the target over 500ms. At
     * the end it also collapses or expands the toolbar and resets the list padding.
     */
    public void animateTopMargin(final int targetTopMargin) {
        if (sheetAnimator != null) {
            // cancel() still fires onAnimationEnd on the old animator, so its end logic runs once
            // before the new animation starts.
            sheetAnimator.cancel();
            sheetAnimator = null;
        }

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.coordinator.getLayoutParams();
        int currentTopMargin = lp.topMargin;

        sheetAnimator = new ValueAnimator();
        sheetAnimator.setIntValues(currentTopMargin, targetTopMargin);
        sheetAnimator.setDuration(500);

        // 可选：添加动画插值器（如弹性效果）
        if (Math.abs(currentTopMargin - targetTopMargin) > 100) {
            sheetAnimator.setInterpolator(new OvershootInterpolator(1.0f));
        }

        sheetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (Integer) animator.getAnimatedValue();
                // includeAnim=true skips clamping, so the overshoot can pass the bound briefly.
                setTopMargin(value, true);
            }
        });

        sheetAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // 动画结束时更新状态
                if (isNearTop()) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvData.getLayoutManager();
                    int p = layoutManager.findFirstVisibleItemPosition();
                    if (p != 0) {
                        slidingBehavior.animateToOffset(-binding.collapsingToolbarLayout.getHeight());
                    }
                } else {
                    slidingBehavior.animateToOffset(0);
                }
                // Resets the padding to the list height minus 100dp, replacing the value set in
                // initLayoutMargins.
                binding.rvData.setPadding(0, 0, 0, binding.rvData.getHeight()
                        - DensityUtil.dip2px(getHostContext(RoutePlanningActivity.this), 100));
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        sheetAnimator.start();
    }

    /**
     * This is the only place that moves the sheet. It sets the coordinator's top margin, places
     * the drag strip directly above it and flips the handle icon. Without includeAnim, the margin
     * is clamped to the range minTopMargin to maxTopMargin: with min 400 and max 1280, a value of
     * 1500 becomes 1280 and 300 becomes 400.
     */
    public void setTopMargin(int margin, boolean includeAnim) {
        if (!includeAnim && margin > maxTopMargin) {
            margin = maxTopMargin;
        } else if (!includeAnim && margin < minTopMargin) {
            margin = minTopMargin;
        }
        RelativeLayout.LayoutParams layoutParams;
        // If the coordinator has no params yet, fresh ones keep the sheet above layoutBtn.
        if (binding.coordinator.getLayoutParams() == null) {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.layoutBtn);
        } else {
            layoutParams = (RelativeLayout.LayoutParams) binding.coordinator.getLayoutParams();
        }
        layoutParams.setMargins(0, margin, 0, 0);
        binding.coordinator.setLayoutParams(layoutParams);
        // The drag strip's bottom edge meets the sheet's top. For example, margin 900 and a strip
        // height of 60 put it at y 840.
        binding.viewDraw.setY(margin - binding.viewDraw.getHeight());
        // Above the midpoint, meaning a smaller margin, the handle shows the down icon; otherwise
        // it shows the up icon. With a mid of 840, a margin of 600 shows down.
        if (midTopMargin > margin) {
            binding.ivDrag.setImageResource(R.mipmap.travel_icon_dragging_maker_down);
        } else {
            binding.ivDrag.setImageResource(R.mipmap.travel_icon_dragging_maker_up);
        }
    }

    public void syncTabWithScroll() {
        // Day d lives in tab d+1 because tab 0 is the overview; -1, meaning no visible row,
        // selects nothing.
        int day = getFirstVisibleDay();
        if (day >= 0) {
            binding.tabItinerary.selectTab(binding.tabItinerary.getTabAt(day + 1));
        }
    }

    public void setEditActionsVisible(boolean visible) {
        // The add-stop button and the save view are shown alternately.
        if (visible) {
            binding.infoBtnBinding.btnAddScenic.setVisibility(View.VISIBLE);
            binding.infoBtnBinding.viewSave.setVisibility(View.GONE);
        } else {
            binding.infoBtnBinding.btnAddScenic.setVisibility(View.GONE);
            binding.infoBtnBinding.viewSave.setVisibility(View.VISIBLE);
        }
    }

    public boolean isLocked() {
        return false;
    }

    /**
     * 按钮动画
     */
    public void animateExpandButton(boolean show) {
        // btnSave's tag records whether the save view is shown, so repeated calls with the same
        // value do nothing. A null tag counts as hidden, so a hide call before any show returns
        // early.
        if (show) {
            if (binding.infoBtnBinding.btnSave.getTag() != null && (boolean) binding.infoBtnBinding.btnSave.getTag()) {
                return;
            }
        } else {
            if (binding.infoBtnBinding.btnSave.getTag() == null || !(boolean) binding.infoBtnBinding.btnSave.getTag()) {
                return;
            }
        }
        binding.infoBtnBinding.btnSave.setTag(show);
        ValueAnimator va;
        // The target width is half of the screen width minus 48dp. For example, a 1080px screen at
        // 3x density gives (1080 - 144) / 2 = 468.
        int allWidth = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 48)) / 2;
        if (show) {
            // The view is made visible with fresh 48dp-high params at width 0, so it grows from
            // nothing.
            binding.infoBtnBinding.viewSave.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DensityUtil.dp2px(mContext, 48));
            layoutParams.setMargins(0, 0, DensityUtil.dp2px(mContext, 16), 0);
            binding.infoBtnBinding.viewSave.setLayoutParams(layoutParams);
            va = ValueAnimator.ofInt(0, allWidth);
        } else {
            va = ValueAnimator.ofInt(allWidth, 0);
        }
        va.setDuration(300);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int curWidth = (Integer) animation.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) binding.infoBtnBinding.viewSave.getLayoutParams();
                layoutParams.width = curWidth;
                binding.infoBtnBinding.viewSave.setLayoutParams(layoutParams);
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (!show) {
                    binding.infoBtnBinding.viewSave.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        va.start();
    }

    /**
     * 刷新Tab
     */
    public final void refreshDayTabs(int day) {
        // Makes the tab count equal day + 1: tab 0 is the overview and tabs 1 to day are the days.
        // Extra tabs are removed from the end and missing ones are appended. For example, with 6
        // tabs and day 3, indices 5 and then 4 are removed, leaving 4 tabs.
        try {
            if (binding.tabItinerary.getTabCount() > day + 1) {
                for (int i = binding.tabItinerary.getTabCount(); i > day + 1; i--) {
                    if (binding.tabItinerary.getSelectedTabPosition() == i) {
                        binding.tabItinerary.selectTab(binding.tabItinerary.getTabAt(0));
                    }
                    binding.tabItinerary.removeTabAt(i - 1);
                }
            } else {
                for (int i = binding.tabItinerary.getTabCount(); i < day + 1; i++) {
                    TabLayout.Tab tab = binding.tabItinerary.newTab();
                    View tabView = LayoutInflater.from(mContext).inflate(R.layout.travel_item_activity_route_planning_tab, null);
                    TextView tvName = tabView.findViewById(R.id.tvName);
                    // Day tabs show their 1-based day number and open that day on click, while tab
                    // 0 shows the overview. Both clicks are registered through the interceptor, as
                    // in initListener.
                    if (i >= 1) {
                        tvName.setText("第" + i + "天");
                        View.OnClickListener listener = v -> onDayTabClicked(tab, v);
                        JoinPoint joinPoint = Factory.makeJP(dayTabClickPart, this, tabView, listener);
                        OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
                        Object[] args = {this, tabView, listener, joinPoint};
                        interceptor.aroundViewSetOnClickListener(
                                new RoutePlanningDayTabClickWrapper(args).linkClosureAndJoinPoint(4113), tabView,
                                listener);
                    } else {
                        tvName.setText("全览");
                        View.OnClickListener listener = v -> onOverviewTabClicked(tab, v);
                        JoinPoint joinPoint = Factory.makeJP(allTabClickPart, this, tabView, listener);
                        OnClickInterceptor interceptor = OnClickInterceptor.aspectOf();
                        Object[] args = {this, tabView, listener, joinPoint};
                        interceptor.aroundViewSetOnClickListener(
                                new RoutePlanningOverviewTabClickWrapper(args).linkClosureAndJoinPoint(4113), tabView,
                                listener);
                    }
                    // The click listener sits on the custom view, which is why overview markers
                    // can call performClick on it.
                    tab.setCustomView(tabView);
                    binding.tabItinerary.addTab(tab);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 显示日期选择对话框
     */
    public final void showSelectDateDialog() {
        // Opens the date dialog preset to the current day count, with range selection off. On a
        // choice, it refreshes the view model and rebinds the plan, and executePendingBindings
        // applies the new text immediately.
        SelectionDateDialog dialog = new SelectionDateDialog(this);
        dialog.setOnSelectionListener(new SelectionDateDialog.DateSelectionListener() {

            @Override
            public void onDateRangeChosen(String startDate, String endDate, int totalDays) {
                viewModel.notifyRefresh();
                binding.setRoutePlanning(viewModel.getRoutePlanning());
                binding.executePendingBindings();
            }
        });
        dialog.setDayProgress(viewModel.getRoutePlanning().getDailyRouteRes().size());
        dialog.setRangeEnabled(false);
        dialog.show();
    }

    public final void onOverviewTabClicked(TabLayout.Tab tab, View v) {
        // Switches the adapter, then selects the tab, then redraws the map; refreshMapForTab reads
        // the selected position, so the selection must come first.
        showOverviewAdapter();
        binding.tabItinerary.selectTab(tab);
        refreshMapForTab();
    }

    public final void onDayTabClicked(TabLayout.Tab tab, View v) {
        showDayListView();
        // Tab position p maps to day p-1. The list scrolls so that day's header is at the top and
        // the toolbar collapses, and the map is redrawn only after the tab is selected.
        int p = findDayPosition(tab.getPosition() - 1);
        scrollToDay(p);
        slidingBehavior.animateToOffset(-binding.collapsingToolbarLayout.getHeight());
        binding.tabItinerary.selectTab(tab);
        refreshMapForTab();
    }

    public final void showRenameDialog() {
        BottomInputDialog renameDialog = new BottomInputDialog(this);
        // Limits the name to 20 characters and prefills the current display name; confirming sends
        // the new name to saveItinerary through renameRoute.
        renameDialog.setTitle("修改标题");
        renameDialog.setMaxLength(20);
        renameDialog.setInputText(viewModel.getRoutePlanning().getShowName());
        renameDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = renameDialog.getInputText();
                viewModel.notifyRefresh();
                renameRoute(name);
            }
        });
        renameDialog.show();
    }

    public void renameRoute(String name) {
        showLoadingDialog();
        viewModel.saveItinerary(name).observe(this, r -> onRenameResult(name, r));
    }

    public final void onRenameResult(String name, IResultData r) {
        // Only a successful save updates the local title and rebinds it. It then posts the title
        // and the plan id on the bus key for title changes.
        hideDialog();
        if (r.isSuccess()) {
            viewModel.getRoutePlanning().title = name;
            binding.setRoutePlanning(viewModel.getRoutePlanning());
            binding.executePendingBindings();
            Map<String, String> map = new HashMap<>();
            map.put("title", name);
            map.put("id", viewModel.planningId);
            LiveDataBus.getInstance().post("BUS_KEY_ROUTE_PLANNING_CHANGE_TITLE", map);
        } else {
            showToast(r.getMessage());
        }
    }

    public final void showDayListView() {
        // Builds listAdapter only once from the plan. Each day contributes a header row followed
        // by one row per stop, all tagged with the day's index. For example, days with 2 stops and
        // 1 stop give D0, S0, S0, D1, S1. Later edits patch these items rather than rebuilding
        // them.
        if (listAdapter == null) {
            listAdapter = new MoveDefaultAdapter(this);
            DefaultAdapter.AdapterItem item;
            List<DefaultAdapter.AdapterItem> items = new ArrayList<>();
            for (RoutePlanningDayV2 day : viewModel.getRoutePlanning().getDailyRouteRes()) {
                // indexOf uses equals, so equal day objects would share the first match's index.
                int d = viewModel.getRoutePlanning().getDailyRouteRes().indexOf(day);
                item = new DayRouteItem(mContext, day, d);
                items.add(item);
                for (RoutePlanningItemV2 scenic : day.scenicInfoResList) {
                    item = new ScenicRouteItem(mContext, scenic, d);
                    items.add(item);
                }
            }
            listAdapter.setItems(items);
        }
        if (binding.rvData.getAdapter() != listAdapter) {
            binding.rvData.setAdapter(listAdapter);
        }
    }

    public final void showOverviewAdapter() {
        if (overviewAdapter == null) {
            overviewAdapter = new PanningOverviewAdapter(this);
        }
        // Unlike the list, the overview adapter is given fresh data every time it is shown.
        overviewAdapter.setData(viewModel.getRoutePlanning());
        if (binding.rvData.getAdapter() != overviewAdapter) {
            binding.rvData.setAdapter(overviewAdapter);
        }
    }

    public void addDay() {
        // Caps the plan at 15 days. The view model creates the day. If the list adapter exists,
        // the day's header and stop rows are appended at its end. The visible adapter, the binding
        // and the tabs are then refreshed, and the list scrolls to its last row.
        if (viewModel.getRoutePlanning().getDailyRouteRes().size() >= 15) {
            showToast("");
            return;
        }
        RoutePlanningDayV2 day = viewModel.addDay();
        int dayIndex = viewModel.getRoutePlanning().getDailyRouteRes().indexOf(day);

        //处理列表适配器
        if (listAdapter != null) {
            DayRouteItem item;
            ScenicRouteItem scenicRouteItem;
            List<DefaultAdapter.AdapterItem> items = listAdapter.getItems();
            item = new DayRouteItem(mContext, day, dayIndex);
            items.add(item);
            for (RoutePlanningItemV2 scenic : day.scenicInfoResList) {
                scenicRouteItem = new ScenicRouteItem(mContext, scenic, dayIndex);
                items.add(scenicRouteItem);
            }
        }
        if (binding.rvData.getAdapter() == overviewAdapter) {
            overviewAdapter.notifyDataSetChanged();
        } else {
            listAdapter.notifyDataSetChanged();
        }
        viewModel.notifyRefresh();
        binding.setRoutePlanning(viewModel.getRoutePlanning());
        binding.executePendingBindings();

        refreshDayTabs(viewModel.getRoutePlanning().getDailyRouteRes().size());
        binding.rvData.smoothScrollToPosition(binding.rvData.getAdapter().getItemCount() - 1);
        slidingBehavior.animateToOffset(-binding.collapsingToolbarLayout.getHeight());
    }

    public void removeDay(int day) {
        // Removes the day in the view model, then drops that day's rows from listAdapter. Every
        // later row's day is shifted down by one so the indices stay contiguous. For example,
        // removing day 1 of days 0 to 2 deletes day 1's header and stops and relabels day 2's rows
        // as day 1.
        viewModel.removeDay(day);
        if (listAdapter != null) {
            List<DefaultAdapter.AdapterItem> items = listAdapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof DayRouteItem) {
                    if (((DayRouteItem) items.get(i)).day == day) {
                        items.remove(i);
                        // Steps back so that the row that slid into index i is checked too.
                        i--;
                    } else if (((DayRouteItem) items.get(i)).day > day) {
                        ((DayRouteItem) items.get(i)).day--;
                    }
                } else if (items.get(i) instanceof ScenicRouteItem) {
                    if (((ScenicRouteItem) items.get(i)).day == day) {
                        items.remove(i);
                        i--;
                    } else if (((ScenicRouteItem) items.get(i)).day > day) {
                        ((ScenicRouteItem) items.get(i)).day--;
                    }
                }
            }
        }
        if (binding.rvData.getAdapter() == overviewAdapter) {
            overviewAdapter.notifyDataSetChanged();
        } else {
            listAdapter.notifyDataSetChanged();
        }
        viewModel.notifyRefresh();
        binding.setRoutePlanning(viewModel.getRoutePlanning());
        binding.executePendingBindings();

        refreshDayTabs(viewModel.getRoutePlanning().getDailyRouteRes().size());
        refreshMapForTab();
    }

    /**
     * Adds the stop to the model, then inserts a row into listAdapter at the end of that day's
     * block. On the last day the row is appended; otherwise it goes right before the next day's
     * header. For example, with items D0, S, S, D1, S and day 0, p is 3, so the new row goes
     * before D1.
     */
    public void addScenicItem(int day, RoutePlanningItemV2 itemV2) {
        viewModel.addScenicToDay(day, itemV2);
        int p = 0;
        if (listAdapter != null) {
            List<DefaultAdapter.AdapterItem> items = listAdapter.getItems();
            if (day >= viewModel.getRoutePlanning().getDailyRouteRes().size() - 1) {
                items.add(new ScenicRouteItem(mContext, itemV2, day));
                p = items.size() - 1;
            } else {
                p = findDayPosition(day + 1);
                // findDayPosition returns 0 when the next header is missing, and 0 is never a
                // valid insert point here, so no row is added in that case.
                if (p != 0) {
                    items.add(p, new ScenicRouteItem(mContext, itemV2, day));
                }
            }
        }
        if (binding.rvData.getAdapter() == overviewAdapter) {
            overviewAdapter.notifyDataSetChanged();
            // In overview mode, the scroll target is the day index itself.
            binding.rvData.smoothScrollToPosition(day);
            slidingBehavior.animateToOffset(-binding.collapsingToolbarLayout.getHeight());
        } else {
            listAdapter.notifyDataSetChanged();
            binding.rvData.smoothScrollToPosition(p);
            slidingBehavior.animateToOffset(-binding.collapsingToolbarLayout.getHeight());
        }
        viewModel.notifyRefresh();
        refreshMapForTab();
    }

    public void removeScenicItem(RoutePlanningItemV2 routePlanningItemV2) {
        // Finds the stop's row by reference (==) rather than equals, and removes only the first
        // match.
        viewModel.removeScenic(routePlanningItemV2);
        if (listAdapter != null) {
            List<DefaultAdapter.AdapterItem> items = listAdapter.getItems();
            int p;
            for (p = 0; p < items.size(); p++) {
                if (items.get(p) instanceof ScenicRouteItem) {
                    if (((ScenicRouteItem) items.get(p)).getData() == routePlanningItemV2) {
                        items.remove(p);
                        break;
                    }
                }
            }
        }
        if (binding.rvData.getAdapter() == overviewAdapter) {
            overviewAdapter.notifyDataSetChanged();
        } else {
            listAdapter.notifyDataSetChanged();
        }
        viewModel.notifyRefresh();
        refreshMapForTab();
    }

    /**
     * Clears the map and draws one day. If the day has route line points, it is drawn right away;
     * a day with no stops draws nothing, and a single stop is drawn directly. With two or more
     * stops and no line points, drawing is left to loadDayRouteLines on the view model.
     * onDayChanged redraws whenever dayLinePointsLiveData emits a day.
     */
    public void drawDayRoute(int day) {
        binding.map.getMap().clear();
        if (StringUtils.isEmptyList(viewModel.getRoutePlanning().getDailyRouteRes())) {
            return;
        }
        RoutePlanningDayV2 d = viewModel.getRoutePlanning().getDailyRouteRes().get(day);
        if (StringUtils.isEmptyList(d.listLinePoints)) {
            if (StringUtils.isEmptyList(d.scenicInfoResList)) {
                return;
            }
            if (d.scenicInfoResList.size() == 1) {
                showDayOnMap(day);
            } else {
                viewModel.loadDayRouteLines(d);
            }
            return;
        }
        showDayOnMap(day);
    }

    /**
     * Draws a numbered marker per stop, fits the camera around the stops and draws the route line
     * when there are at least two line points. Each marker's number is its stop's 1-based position
     * in the list, so skipped stops leave gaps in the numbering.
     */
    public void showDayOnMap(int day) {
        binding.map.getMap().clear();
        if (StringUtils.isEmptyList(viewModel.getRoutePlanning().getDailyRouteRes())) {
            return;
        }
        RoutePlanningDayV2 d = viewModel.getRoutePlanning().getDailyRouteRes().get(day);
        if (StringUtils.isEmptyList(d.scenicInfoResList)) {
            return;
        }
        CameraUpdate cameraUpdate = null;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<Integer> colors = new ArrayList<>();
        LatLng centerPoint = null;
        for (RoutePlanningItemV2 points : d.scenicInfoResList) {
            // Stops at exactly 0,0 get no marker and are left out of the camera bounds.
            if (points.getLatitude() == 0 && points.getLongitude() == 0) {
                continue;
            }
            // 一天多个景点时，画marker点
            View markerView = LayoutInflater.from(mContext).inflate(R.layout.travel_map_marker_route_planning_day, null);
            TextView tvPosition = markerView.findViewById(R.id.tvPosition);
            TextView tvAddressNum = markerView.findViewById(R.id.tvScenicName);
            tvPosition.setText((d.scenicInfoResList.indexOf(points) + 1) + "");
            tvAddressNum.setText(points.getShowName());
            Drawable drawable;
            // The icon is picked by substrings of type: the lodging or hotel words give the hotel
            // icon, the meal character gives the catering icon, and anything else, including a
            // null type, gives the scenic icon.
            if (points.type != null && (points.type.indexOf("住宿") >= 0 || points.type.indexOf("酒店") >= 0)) {
                drawable = getDrawable(R.mipmap.travel_icon_route_planning_marker_hotel);
            } else if (points.type != null && points.type.indexOf("餐") >= 0) {
                drawable = getDrawable(R.mipmap.travel_icon_route_planning_marker_catering);
            } else {
                drawable = getDrawable(R.mipmap.travel_icon_route_planning_marker_scenic);
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvAddressNum.setCompoundDrawables(drawable, null, null, null);

            LatLng point = points.getLatLng();
            if (centerPoint == null) {
                centerPoint = point;
            }
            builder.include(point);
            //添加颜色
            colors.add(viewModel.getRouteColor(d.scenicInfoResList.indexOf(points)));
            MarkerOptions options = new MarkerOptions();
            options.position(points.getLatLng());
            BitmapDescriptor icon = BitmapDescriptorFactory.fromView(markerView);
            // The anchor is the point 8dp in from the left of the icon's bottom edge, and that
            // point lands on the coordinate. For example, a 24px offset on a 160px-wide icon gives
            // 0.15.
            float anchorX = DensityUtil.dip2px(mContext, 8) / ((float) icon.getWidth());
            options.icon(icon);
            // zIndex 10 keeps the markers above the route line, which is drawn at zIndex 0.
            options.anchor(anchorX, 1).zIndex(10);
            binding.map.getMap().addMarker(options);
        }

        // If building the bounds or the bounds update throws, the camera falls back to zoom 18 on
        // the first included stop; if no stop was included, the camera is left alone.
        try {
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(mContext, 100));
        } catch (Exception ignored) {
            if (centerPoint != null) {
                CameraPosition position = CameraPosition.fromLatLngZoom(centerPoint, 18);
                cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
            }
        }
        if (cameraUpdate != null) {
            binding.map.getMap().animateCamera(cameraUpdate);
        }
        if (d.listLinePoints != null && d.listLinePoints.size() > 1) {
            PolylineOptions o = new PolylineOptions().addAll(d.listLinePoints).width(10)
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_map_polyline))
                    .color(Color.parseColor("#307ae4")).zIndex(0);
            binding.map.getMap().addPolyline(o);
        }
    }

    public void refreshMapForTab() {
        // Tab 0 draws the overview; tab n draws day n-1.
        int index = binding.tabItinerary.getSelectedTabPosition();
        if (index == 0) {
            showOverviewOnMap();
        } else {
            drawDayRoute(index - 1);
        }
    }

    /**
     * Places one marker per day at that day's first point item, labelled with the 1-based day, the
     * stop name and the stop count. Two or more markers are joined in day order by a line. Days
     * with no stops, or no first point item, are skipped.
     */
    public void showOverviewOnMap() {
        binding.map.getMap().clear();
        if (StringUtils.isEmptyList(viewModel.getRoutePlanning().getDailyRouteRes())) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<LatLng> points = new ArrayList<>();

        LatLng centerPoint = null;
        for (RoutePlanningDayV2 day : viewModel.getRoutePlanning().getDailyRouteRes()) {
            if (StringUtils.isEmptyList(day.scenicInfoResList)) {
                continue;
            }
            RoutePlanningItemV2 firstScenic = day.getFirstPointsItem();
            if (firstScenic == null) {
                continue;
            }
            LatLng point = firstScenic.getLatLng();
            if (centerPoint == null) {
                centerPoint = point;
            }
            builder.include(point);
            points.add(point);
            int dayIndex = viewModel.getRoutePlanning().getDailyRouteRes().indexOf(day);
            int scenicNum = day.scenicInfoResList.size();
            View markerView = LayoutInflater.from(mContext).inflate(R.layout.travel_map_marker_route_planning_overview, null);
            TextView tvTitleText = markerView.findViewById(R.id.tvTitleText);
            TextView tvAddressNum = markerView.findViewById(R.id.tvAddressNum);
            TextView tvDay = markerView.findViewById(R.id.tvDay);
            // 天数
            int dayPosition = dayIndex + 1;
            tvDay.setText(dayPosition + "");
            tvTitleText.setText(String.format("第%d天|%s", dayPosition, firstScenic.getShowName()));
            // 地点数量
            tvAddressNum.setText(String.format("%d个地点", scenicNum));
            MarkerOptions options = new MarkerOptions();
            options.position(point).zIndex(10);

            options.icon(BitmapDescriptorFactory.fromView(markerView));
            // The marker carries its 1-based day, which equals that day's tab index. Clicking it
            // performs a click on the tab's custom view, which runs the same path as tapping the
            // tab.
            binding.map.getMap().addMarker(options).setObject(new MarkerBinding(dayPosition, new MarkerBinding.MarkerClickListener() {
                @Override
                public void onMarkerClick(Marker marker, MarkerBinding b) {
                    int index = (Integer) b.tag;
                    if (binding.tabItinerary.getTabAt(index) != null) {
                        binding.tabItinerary.getTabAt(index).getCustomView().performClick();
                    }
                }
            }));
        }
        CameraUpdate cameraUpdate = null;
        try {
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(mContext, 100));
        } catch (Exception ignored) {
            if (centerPoint != null) {
                CameraPosition position = CameraPosition.fromLatLngZoom(centerPoint, 18);
                cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
            }
        }
        if (cameraUpdate != null) {
            binding.map.getMap().animateCamera(cameraUpdate);
        }
        if (points.size() > 1) {
            PolylineOptions o = new PolylineOptions().addAll(points).width(10)
                    .zIndex(0).color(Color.parseColor("#307ae4"))
                    .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.travel_icon_map_polyline));
            binding.map.getMap().addPolyline(o);
        }
    }

    /**
     * 找到指定天数的Item
     */
    public int findDayPosition(int day) {
        if (listAdapter == null) {
            return 0;
        }
        for (int i = 0; i < listAdapter.getItems().size(); i++) {
            DefaultAdapter.AdapterItem item = listAdapter.getItems().get(i);
            if (item instanceof DayRouteItem) {
                if (((DayRouteItem) item).day == day) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 获取当前可见的第一个Item的天数
     */
    public int getFirstVisibleDay() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvData.getLayoutManager();
        int p = layoutManager.findFirstVisibleItemPosition();
        if (p < 0) {
            return -1;
        }
        DefaultAdapter.AdapterItem item = ((DefaultAdapter) binding.rvData.getAdapter()).getItems().get(p);
        int day;
        if (item instanceof DayRouteItem) {
            day = ((DayRouteItem) item).day;
        } else {
            day = ((ScenicRouteItem) item).day;
        }
        return day;
    }

    public void scrollToDay(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvData.getLayoutManager();
        // 偏移距离
        int offsetY = 0;
        // An offset of 0 puts the target row flush with the list's top.
        layoutManager.scrollToPositionWithOffset(position, offsetY);
    }

    public void loadRoute() {
        // Fetches the plan by the id from the intent; onRouteFetched closes the loading dialog.
        showLoadingDialog();
        viewModel.loadRouteDetail(viewModel.planningId).observe(this, this::onRouteFetched);
    }

    public final void onRouteFetched(IResultData result) {
        // Success with data renders the overview, tabs, map and binding, and shows the edit
        // actions only for the owner. Success with no data means the plan does not exist, and the
        // page closes. Any failure also closes the page after showing its message.
        hideDialog();
        if (result.isSuccess() && result.getData() != null) {
            showOverviewAdapter();
            refreshDayTabs(viewModel.getRoutePlanning().getDailyRouteRes().size());
            refreshMapForTab();
            binding.setRoutePlanning(viewModel.getRoutePlanning());
            if (ServiceHelper.getUserId2() != null && !ServiceHelper.getUserId2().equals(viewModel.getRoutePlanning().userId)) {
                binding.infoLayoutBinding.tvTitle.setCompoundDrawables(null, null, null, null);
            }
            setEditActionsVisible(viewModel.getRoutePlanning().owner);
        } else if (result.isSuccess() && result.getData() == null) {
            showToast("行程规划不存在");
            finish();
        } else {
            showToast(result.getMessage());
            finish();
        }
    }

    public void saveRoute() {
        showLoadingDialog();
        // The result arrives in onSaveResult.
        viewModel.updateRoute().observe(this, this::onSaveResult);
    }

    // ---- AspectJ join points and woven dispatch helpers ----

    public static Activity getActivityContext(RoutePlanningActivity o) { return o.mContext; }
    /**
     * Both return the base class's mContext; the share listener casts it to FragmentActivity.
     */
    public static Activity getHostContext(RoutePlanningActivity o) { return o.mContext; }

    /**
     * These static join-point descriptions cover one intercepted setOnClickListener call each.
     * They are built once when the class loads and passed to Factory.makeJP at each registration.
     */
    public static JoinPoint.StaticPart tipCloseClickPart;
    public static JoinPoint.StaticPart addScenicClickPart;
    public static JoinPoint.StaticPart renameClickPart;
    public static JoinPoint.StaticPart selectDateClickPart;
    public static JoinPoint.StaticPart addDayClickPart;
    public static JoinPoint.StaticPart editClickPart;
    public static JoinPoint.StaticPart sharePart;
    public static JoinPoint.StaticPart dayTabClickPart;
    public static JoinPoint.StaticPart allTabClickPart;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each part records a method-call to setOnClickListener on the declared view type; the two
        // tab parts use plain View, because the tab views are inflated as View.
        Factory factory = new Factory("RoutePlanningActivity.java", RoutePlanningActivity.class);
        tipCloseClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintImageView", "android.view.View$OnClickListener", "l", "", "void"), 206);
        addScenicClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.FrameLayout", "android.view.View$OnClickListener", "l", "", "void"), 210);
        renameClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintTexView", "android.view.View$OnClickListener", "l", "", "void"), 220);
        selectDateClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView", "android.view.View$OnClickListener", "l", "", "void"), 229);
        addDayClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "com.base.library.widget.TintTexView", "android.view.View$OnClickListener", "l", "", "void"), 238);
        editClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 244);
        sharePart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView", "android.view.View$OnClickListener", "l", "", "void"), 275);
        dayTabClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 793);
        allTabClickPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 802);
    }

    /**
     * Each of these helpers just calls setOnClickListener and ignores its activity and join point
     * arguments.
     */
    public static final void bindViewClickListener(RoutePlanningActivity o, View v, View.OnClickListener l, JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindViewClick(RoutePlanningActivity o, View v, View.OnClickListener l, JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindFrameLayoutClick(RoutePlanningActivity o, FrameLayout v, View.OnClickListener l, JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindTextViewClick(RoutePlanningActivity o, TextView v, View.OnClickListener l, JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindImageViewClickListener(RoutePlanningActivity o, ImageView v, View.OnClickListener l, JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindImageViewClick(RoutePlanningActivity o, ImageView v, View.OnClickListener l, JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindTintTexViewClickListener(RoutePlanningActivity o, TintTexView v, View.OnClickListener l, JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindTintImageViewClick(RoutePlanningActivity o, TintImageView v, View.OnClickListener l, JoinPoint jp) { v.setOnClickListener(l); }
    public static final void bindTintTexViewClick(RoutePlanningActivity o, TintTexView v, View.OnClickListener l, JoinPoint jp) { v.setOnClickListener(l); }

    /**
     * Forwards a completed swap from the ItemTouchHelper callback to moveRouteItem.
     */
    public static void onItemMoved(RoutePlanningActivity h, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) { h.moveRouteItem(holder, target); }

    /**
     * Rethrows any Throwable without declaring it: the cast to E is erased, so checked exceptions
     * pass through unwrapped. It never returns.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
