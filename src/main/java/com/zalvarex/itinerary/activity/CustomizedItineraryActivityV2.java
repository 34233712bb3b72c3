/*
 * Lets the user assemble a custom itinerary from a start city, up to ten selected places, a trip
 * length and a travel type, then packs them into a RoutePlantReq and shows it in an options
 * dialog. The view model's selectedIndex holds a step from 0 to 4, and the observer routes each
 * change to updateLayoutForState, which decides which panels are visible. Changes to the selected
 * list move the step between 2 and 3, opening the date picker moves it to 4, and confirming moves
 * it to 1. Places from search, recommendations and hot spots all pass through addLocation, which
 * runs the route tips before adding. initData must run before initViewData, because initViewData
 * attaches the adapters that initData creates.
 */
package com.zalvarex.itinerary.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.library.base.BaseActivity;
import com.base.library.util.DateUtils;
import com.base.library.util.StringUtils;
import com.base.library.util.TabletUtils;
import com.base.library.util.TransitionUtils;
import com.base.library.widget.SelectionDateViewV2;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.zalvarex.common.routeService.ServiceHelper;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.Step2HotSpotAdapter;
import com.zalvarex.itinerary.adapter.Step2LocationSeletedAdapter;
import com.zalvarex.itinerary.adapter.Step2RecommonedAdapter;
import com.zalvarex.itinerary.databinding.ActivityCustomizedItineraryV2Binding;
import com.zalvarex.itinerary.dialog.CustomizedItinearayOptionalDialog;
import com.zalvarex.itinerary.https.bean.LocationBean;
import com.zalvarex.itinerary.https.req.RoutePlantReq;
import com.zalvarex.itinerary.utils.LocationPermissionHelper;
import com.zalvarex.itinerary.viewModel.CustomizedItineraryV2ViewModel;

import java.util.ArrayList;
import java.util.List;

import listener.LocationClickListener;

import app.ui.DensityUtil;

public class CustomizedItineraryActivityV2 extends BaseActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Package-private so TabSelectListener can reach the date picker views through includeDate.
     */
    ActivityCustomizedItineraryV2Binding binding;
    private CustomizedItineraryV2ViewModel viewModel;

    // 状态管理
    private final int maxLocations = 10;
    private final int minLocations = 1;
    private final int maxDays = 30;
    private final int defaultTab = 1;
    /**
     * Index of the date tab (0 = day-count wheel, 1 = date range), written by TabSelectListener
     * and re-selected each time onDaysClick opens the picker.
     */
    int selectedTab = 0;

    // 距离阈值（米）
    private final float distanceThreshold = 400000;

    // 日期相关
    private String startDate;
    /**
     * Together with startDate this holds a "yyyy.MM.dd" range, parsed by checkRouteTips and
     * submitItinerary when days is 0.
     */
    private String endDate;
    /**
     * Day count from the wheel; 0 means range mode. The wheel listener clears both dates, and a
     * completed range sets this back to 0, so only one mode is active at a time.
     */
    int days = 0;

    // 行程信息
    private RoutePlantReq routePlanReq;
    /**
     * 0 means no type is chosen yet, and submitItinerary stops there; onCheckedChanged sets it to
     * one of the three type constants below.
     */
    private int travelType = 0;
    private final int selfDriveType = 1;
    private final int flightType = 3;
    private final int otherType = 4;

    // 位置相关
    private LocationPermissionHelper locationHelper;

    // 适配器
    private Step2LocationSeletedAdapter locationAdapter;
    private Step2RecommonedAdapter recommendedAdapter;
    private Step2HotSpotAdapter hotSpotAdapter;

    // ActivityResultLaunchers
    private ActivityResultLauncher<Intent> selectCityLauncher;
    private ActivityResultLauncher<Intent> locationSearchLauncher;

    // 其他
    private ObjectAnimator pulseAnimator;
    private CustomizedItinearayOptionalDialog optionalDialog;

    @Override
    public int getLayoutID() {
        return R.layout.activity_customized_itinerary_v2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化视图

        setWindowFullScreen();

        binding = (ActivityCustomizedItineraryV2Binding) getViewDataBinding();
        binding.rvSelected.setItemAnimator(null);
        // The window is full screen, so a spacer pinned to the parent top and sized to the status
        // bar height keeps content below the system bar.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.getStatusBarHeight(this)
        );
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.statusBar.setLayoutParams(lp);
        binding.setLifecycleOwner(this);
        viewModel = getViewModel(CustomizedItineraryV2ViewModel.class);
        binding.setViewModel(viewModel);
        routePlanReq = new RoutePlantReq();
        locationHelper = new LocationPermissionHelper(this);

        // 初始化RecyclerView
        setupRecyclerViews();

        // 设置点击监听器
        bindClickListeners();
    }

    @Override
    public void initListener() {
        super.initListener();

        // 设置ViewModel观察者
        observeViewModel();
    }

    @Override
    public void initViewData() {
        // 加载数据
        binding.rvSelected.setAdapter(locationAdapter);
        binding.rvRecommended.setAdapter(recommendedAdapter);
        binding.rvHotSpot.setAdapter(hotSpotAdapter);

        viewModel.loadMonthRecommended();


        // A city already known to the travel service fills the start field directly; otherwise the
        // permission request and location fix fill it asynchronously.
        String city = ServiceRouter.getInstance().getTravelService().getLocationCity();
        if (city != null) {
            binding.tvStartCity.setText(city);
        } else {
            //检查位置权限
            checkLocationPermission();
        }
    }

    @Override
    public void initData() {
        // 设置ActivityResult处理器
        registerActivityResults();

        // 初始化适配器
        locationAdapter = new Step2LocationSeletedAdapter();
        // Starts with an empty list so the adapter has data before the selectedLocations observer
        // first delivers.
        locationAdapter.setLocations(new ArrayList<>());
        recommendedAdapter = new Step2RecommonedAdapter();
        // Display count matches the grid span count set in setupRecyclerViews: 8 on tablets, 4 on
        // phones.
        recommendedAdapter.setDisplayCount(TabletUtils.isTablet(mContext) ? 8 : 4);
        hotSpotAdapter = new Step2HotSpotAdapter();

        // 设置适配器监听器
        locationAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row view carries its LocationBean as its tag. After a delete, nearby
                // scenics are reloaded around whichever place is now first, and the hot spot
                // adapter, which was handed the selected list in onRoutesChanged, is redrawn.
                LocationBean location = (LocationBean) v.getTag();
                if (v.getId() == R.id.iv_delete) {
                    viewModel.removeLocation(location);
                    hotSpotAdapter.notifyDataSetChanged();
                    ArrayList<LocationBean> selectedLocations = viewModel.getLocations();
                    if (!selectedLocations.isEmpty()) {
                        viewModel.loadNearbyScenic(selectedLocations.get(0));
                    }
                } else if (v.getId() == R.id.tv_title) {
                    // Tapping a title reuses the layoutLocation click path in onClick, which opens
                    // the search screen.
                    binding.layoutLocation.performClick();
                }
            }
        });

        recommendedAdapter.setItemClickListener(new LocationClickListener() {
            @Override
            public void onSelect(LocationBean locationBean) {
                // Nearby scenic suggestions are reloaded around the place just chosen.
                addLocation(locationBean);
                viewModel.loadNearbyScenic(locationBean);
            }
        });

        hotSpotAdapter.setSelectionListener(new LocationClickListener() {
            @Override
            public void onSelect(LocationBean locationBean) {
                ArrayList<LocationBean> selectedLocations = viewModel.getLocations();
                // With 10 places already selected, the toast shows and nothing is added.
                if (selectedLocations.size() >= maxLocations) {
                    showToast("最多只能选择" + maxLocations + "个地点或景点");
                    return;
                }
                addLocation(locationBean);
            }

            @Override
            public void onRemove(LocationBean locationBean) {
                // Removal goes straight to the view model without running the route tips.
                viewModel.removeLocation(locationBean);
            }
        });
    }

    private void setupRecyclerViews() {
        // 设置横向滚动的已选地点列表
        binding.rvSelected.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_decoration_itinerary_h_16r));
        binding.rvSelected.addItemDecoration(dividerItemDecoration);

        // 设置推荐地点文本列表
        binding.rvRecommended.setLayoutManager(new GridLayoutManager(getApplicationContext(), TabletUtils.isTablet(this) ? 8 : 4));

        // 设置热门路线列表
        binding.rvHotSpot.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        DividerItemDecoration hotSpotDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        hotSpotDecoration.setDrawable(getResources().getDrawable(R.drawable.itemdecoration_itinerary_step2_hot_list));
        binding.rvHotSpot.addItemDecoration(hotSpotDecoration);
        // The hot spot list, like the selected list, redraws on notifyDataSetChanged without item
        // animations.
        if (binding.rvHotSpot.getItemAnimator() != null)
            binding.rvHotSpot.setItemAnimator(null);
    }

    private void observeViewModel() {
        // 观察步骤变化
        viewModel.selectedIndex.observe(this, this::refreshStep);

        // 观察已选地点变化
        viewModel.selectedLocations.observe(this, locations -> {
            locationAdapter.setLocations(locations);
            locationAdapter.notifyDataSetChanged();
            hotSpotAdapter.notifyDataSetChanged();
            if (locations.size() > 0) {
                // Any selection moves to step 3, hides the empty tip and stops the pulse that
                // submitItinerary starts on llLocation. The scroll is posted so it runs after the
                // list has taken the new items.
                viewModel.selectIndex(3);
                viewModel.refreshing.postValue(true);
                binding.tvLocationTip.setVisibility(View.GONE);
                stopPulseAnimation(binding.llLocation);
                binding.rvSelected.post(() -> {
                    binding.rvSelected.smoothScrollToPosition(locations.size() - 1);
                });
            } else {
                // An empty list falls back to step 2 unless the screen is still in its initial
                // step 0, so the first empty emission leaves the initial layout alone.
                if (viewModel.selectedIndex.getValue() != 0) {
                    viewModel.selectIndex(2);
                    viewModel.refreshing.postValue(false);
                    binding.tvLocationTip.setVisibility(View.VISIBLE);
                }
            }
        });

        // 观察推荐地点变化
        viewModel.nearbyScenics.observe(this, this::onLocationsChanged);

        // 观察热门路线变化
        viewModel.monthRecommended.observe(this, this::onRoutesChanged);
    }

    /**
     * 注册ActivityResultLauncher
     */
    private void registerActivityResults() {
        // 选择城市结果
        selectCityLauncher = RouteHelper.registerForActivity(this, (ActivityResultCallback<ActivityResult>) (ActivityResult result) -> {
            // A cancelled result leaves the start city unchanged; an accepted one replaces it with
            // the "address" extra and clears any pulse on the start section.
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            Intent data = result.getData();
            String address = data.getStringExtra("address");
            binding.tvStartCity.setText(address);
            stopPulseAnimation(binding.layoutStart);
        });

        // 地点搜索结果
        locationSearchLauncher = RouteHelper.registerForActivity(this, (ActivityResultCallback<ActivityResult>) (ActivityResult result) -> {
            if (result.getResultCode() != Activity.RESULT_OK) {
                return;
            }
            // Duplicates are detected by name only: a result named like an existing selection is
            // dropped without any message.
            LocationBean location = result.getData().getParcelableExtra("key_selected_location");

            ArrayList<LocationBean> items = viewModel.getLocations();
            //去重
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getName().equals(location.getName())) {
                    return;
                }
            }

            addLocation(location);

            ArrayList<LocationBean> selectedLocations = viewModel.getLocations();
            // Nearby scenics are reloaded around the first selected place, not the new one; the
            // new place is used only when the list is still empty.
            viewModel.loadNearbyScenic(selectedLocations.isEmpty() ? location : selectedLocations.get(0));
            // Distance is measured only between the first place and the new one. For example, two
            // places about 500 km apart give 500000 m, which exceeds the 400000 m threshold and
            // shows the toast.
            if (selectedLocations.size() > 1) {
                LocationBean loc1 = selectedLocations.get(0);
                float distance = calculatePointDistance(loc1, location);
                if (distance > distanceThreshold) {
                    showToast("地点之间相隔太远，注意合理安排哦～");
                }
            }
        });
    }


    /**
     * 计算两点之间距离
     */
    private float calculatePointDistance(LocationBean loc1, LocationBean loc2) {
        // Coordinates are stored as strings and parsed with Double.parseDouble, so a null or
        // non-numeric value throws here. AMapUtils returns the straight-line distance in meters.
        LatLng latLng1 = new LatLng(
                Double.parseDouble(loc1.getLatitude()),
                Double.parseDouble(loc1.getLongitude())
        );

        LatLng latLng2 = new LatLng(
                Double.parseDouble(loc2.getLatitude()),
                Double.parseDouble(loc2.getLongitude())
        );

        return AMapUtils.calculateLineDistance(latLng1, latLng2);
    }

    /**
     * 添加地点并检查行程提示
     */
    private void addLocation(LocationBean location) {
        // The tips run before the add, so they inspect the list as it was, without the new place's
        // province or city.
        checkRouteTips(true);
        viewModel.addLocation(location);
    }

    /**
     * 处理位置列表变化
     */
    private void onLocationsChanged(ArrayList<LocationBean> locations) {
        // Re-selecting the current step 2 or 0 re-runs the layout, whose clRecommend and clBottom
        // visibility in those steps depends on nearbyScenics now being non-empty.
        if (locations != null && locations.size() > 0) {
            recommendedAdapter.setSourceList(locations);
            if (viewModel.selectedIndex.getValue() == 2) {
                viewModel.selectIndex(2);
            } else if (viewModel.selectedIndex.getValue() == 0) {
                viewModel.selectIndex(0);
            }
        }
    }

    /**
     * 处理路线变化
     */
    private void onRoutesChanged(ArrayList<LocationBean> routes) {
        // The hot spot adapter gets the current selection with the routes. Re-applying step 3
        // updates llHotSpot, which is shown only when routes exist.
        hotSpotAdapter.setData(routes, viewModel.getLocations());
        if (viewModel.selectedIndex.getValue() == 3)
            viewModel.selectIndex(3);
    }

    /**
     * 刷新步骤UI
     */
    private void refreshStep(int step) {
        updateLayoutForState(step);
    }

    /**
     * 更新UI布局状态
     */
    private void updateLayoutForState(int state) {
        // A 300 ms transition is set up before the visibility switches below. The lists and date
        // pickers are excluded so their own contents are not animated with the panels.
        TransitionUtils.newBuilder(binding.getRoot())
                .setDuration(300)
                .excludeView(binding.rvSelected)
                .excludeView(binding.rvHotSpot)
                .excludeView(binding.includeDate.wheelView)
                .excludeView(binding.includeDate.selectionDateView)
                .addTransition(binding.clBottom, TransitionUtils.TransitionType.SLIDE_BOTTOM)
                .addTransition(binding.includeDate.getRoot(), TransitionUtils.TransitionType.FADE)
                .addTransition(binding.includeTravelType.getRoot(), TransitionUtils.TransitionType.FADE)
                .addTransition(binding.clRecommend, TransitionUtils.TransitionType.FADE)
                .addTransition(binding.llHotSpot, TransitionUtils.TransitionType.FADE)
                .addTransition(binding.includeDate.clDays, TransitionUtils.TransitionType.FADE)
                .addTransition(binding.includeDate.llPicker, TransitionUtils.TransitionType.FADE)
                .begin();

        // Only step 4 shows the picker and its confirm button; steps 1 to 3 show the collapsed
        // days summary instead, and step 0 hides the date section entirely.
        switch (state) {
            case 0: // 初始状态
                binding.includeDate.getRoot().setVisibility(View.GONE);
                binding.includeTravelType.getRoot().setVisibility(View.GONE);
                binding.clBottom.setVisibility(View.GONE);
                // The recommendation panel appears only after nearby scenics have loaded.
                if (StringUtils.isEmptyList(viewModel.nearbyScenics.getValue())) {
                    binding.clRecommend.setVisibility(View.GONE);
                } else {
                    binding.clRecommend.setVisibility(View.VISIBLE);
                }
                binding.llHotSpot.setVisibility(View.GONE);
                break;

            case 1: // 自定义状态
                binding.clBottom.setVisibility(View.VISIBLE);
                binding.includeDate.getRoot().setVisibility(View.VISIBLE);
                binding.includeTravelType.getRoot().setVisibility(View.VISIBLE);

                binding.clRecommend.setVisibility(View.GONE);
                binding.llHotSpot.setVisibility(View.GONE);

                binding.includeDate.tvConfirm.setVisibility(View.GONE);
                binding.includeDate.clDays.setVisibility(View.VISIBLE);
                binding.includeDate.llPicker.setVisibility(View.GONE);
                break;

            case 2: // 未选地点状态
                binding.includeDate.getRoot().setVisibility(View.VISIBLE);
                binding.includeTravelType.getRoot().setVisibility(View.VISIBLE);
                // In step 2 the bottom bar follows the recommendations: both are hidden until
                // nearby scenics exist.
                if (StringUtils.isEmptyList(viewModel.nearbyScenics.getValue())) {
                    binding.clRecommend.setVisibility(View.GONE);
                    binding.clBottom.setVisibility(View.GONE);
                } else {
                    binding.clRecommend.setVisibility(View.VISIBLE);
                    binding.clBottom.setVisibility(View.VISIBLE);
                }
                binding.llHotSpot.setVisibility(View.GONE);

                binding.includeDate.tvConfirm.setVisibility(View.GONE);
                binding.includeDate.clDays.setVisibility(View.VISIBLE);
                binding.includeDate.llPicker.setVisibility(View.GONE);

                break;

            case 3: // 地点选择状态
                binding.clBottom.setVisibility(View.VISIBLE);
                binding.includeDate.getRoot().setVisibility(View.VISIBLE);
                binding.includeTravelType.getRoot().setVisibility(View.VISIBLE);

                ArrayList<LocationBean> routes = viewModel.monthRecommended.getValue();
                if (routes != null && !routes.isEmpty()) {
                    binding.llHotSpot.setVisibility(View.VISIBLE);
                } else {
                    binding.llHotSpot.setVisibility(View.GONE);
                }

                binding.clRecommend.setVisibility(View.GONE);

                binding.includeDate.tvConfirm.setVisibility(View.GONE);
                binding.includeDate.clDays.setVisibility(View.VISIBLE);
                binding.includeDate.llPicker.setVisibility(View.GONE);
                break;

            case 4: // 时间选择状态
                binding.clBottom.setVisibility(View.VISIBLE);
                binding.includeDate.getRoot().setVisibility(View.VISIBLE);
                binding.includeTravelType.getRoot().setVisibility(View.VISIBLE);

                // The date section is scrolled into view because the expanded picker opens there.
                scrollToView(binding.includeDate.getRoot());

                binding.clRecommend.setVisibility(View.GONE);
                binding.llHotSpot.setVisibility(View.GONE);

                binding.includeDate.tvConfirm.setVisibility(View.VISIBLE);
                binding.includeDate.clDays.setVisibility(View.GONE);
                binding.includeDate.llPicker.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void onClick(View v) {
        // 处理各种点击事件
        if (v.getId() == R.id.clStart) {
            // Opens city selection through selectCityLauncher, whose callback in
            // registerActivityResults writes the chosen address into the start field.
            RouteHelper.launchNavigate(mContext, selectCityLauncher, "/tarvel/SelectCityActivity"
                    , "searchType", 2
                    , "isSelect", 1
                    , "isShowLocation", true
                    , "streetFlag", true
                    , "districtFlag", true);
        }

        if (v.getId() == R.id.layoutLocation) {
            int click = viewModel.getLocations().size();
            // From step 1 or 4 the tap first leaves the date picker, going to step 3 if any place
            // is selected and to step 2 if none, then opens search below the cap. At the cap this
            // branch only changes the step, with no toast; for example, 10 places in step 4 ends
            // in step 3.
            if (viewModel.selectedIndex.getValue() == 1 || viewModel.selectedIndex.getValue() == 4) {
                if (click == 0) {
                    viewModel.selectIndex(2);
                } else {
                    viewModel.selectIndex(3);
                }

                if (click < maxLocations)
                    RouteHelper.launchActivity(mContext, locationSearchLauncher, CustomizedLocationSearchActivity.class);
            } else {
                if (click < maxLocations) {
                    RouteHelper.launchActivity(mContext, locationSearchLauncher, CustomizedLocationSearchActivity.class);
                } else {
                    showToast("最多只能选择" + maxLocations + "个地点或景点");
                }
            }
        }

        if (v.getId() == R.id.tv_clear) {
            // Clearing empties the list, and the selectedLocations observer then moves the screen
            // back to step 2.
            viewModel.clearLocations();
            hotSpotAdapter.notifyDataSetChanged();
        } else if (v.getId() == R.id.tv_create_itinerary) {
            // 生成行程
            submitItinerary();
        } else if (v.getId() == R.id.tv_refresh || v.getId() == R.id.iv_refresh) {
            recommendedAdapter.randomizeRecommendations();
        } else if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three radio ids map to types 1, 3 and 4; any other id leaves travelType unchanged,
        // but the pulse on the section is stopped either way.
        if (checkedId == R.id.rb_stype1) {
            travelType = selfDriveType;
        } else if (checkedId == R.id.rb_stype3) {
            travelType = flightType;
        } else if (checkedId == R.id.rb_stype4) {
            travelType = otherType;
        }

        stopPulseAnimation(binding.includeTravelType.getRoot());
    }


    //检查位置权限
    public void checkLocationPermission() {
        // 使用LocationPermissionHelper请求权限
        LocationPermissionHelper.requestLocationPermission(this, false, new LocationPermissionHelper.PermissionCallback() {
            @Override
            public void onResult(boolean isGranted) {
                // On denial nothing happens, so the start city stays empty and submitItinerary
                // will pulse the start section.
                if (isGranted) {
                    // 开始定位
                    startLocating();
                }
            }
        });
    }

    private void startLocating() {
        // 使用LocationPermissionHelper开始定位
        locationHelper.startLocation(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Error code 0 is AMap's success code; each successful fix overwrites the start
                // city with the located city name.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        // 更新UI显示城市名
                        binding.tvStartCity.setText(amapLocation.getCity());
                    }
                }
            }
        });
    }

    /**
     * 滚动到指定视图
     */
    private void scrollToView(View view) {
        if (view != null) {
            // getTop is relative to the view's parent, so the offset equals the scroll position
            // only when that parent is the scroll view's content.
            binding.nestedScrollView.smoothScrollTo(0, view.getTop());
        }
    }

    private void bindClickListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.clStart.setOnClickListener(this);

        binding.layoutLocation.setOnClickListener(this);
        binding.tvClear.setOnClickListener(this);
        binding.tvCreateItinerary.setOnClickListener(this);
        binding.tvRefresh.setOnClickListener(this);

        binding.includeTravelType.radioGroup.setOnCheckedChangeListener(this);

        // The days summary opens the picker (step 4), and the confirm button closes it (step 1).
        binding.includeDate.clDays.setOnClickListener(v -> onDaysClick(v));
        binding.includeDate.tvConfirm.setOnClickListener(v -> onCustomClick(v));
        binding.includeDate.tabLayout.addOnTabSelectedListener(new TabSelectListener(this));
        binding.includeDate.wheelView.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelSelected(WheelView wheelView, int position) {
                // Picking on the wheel switches to day-count mode and drops any range. For
                // example, position 5 gives days = 5 and the summary "5天". The tips run without
                // the distance toast.
                int value = wheelView.getCurrentItem();
                days = value;
                startDate = null;
                endDate = null;
                binding.includeDate.tvDays.setText(value + "天");
                checkRouteTips(false);
            }

            @Override
            public void onWheelScrolled(WheelView wheelView, int value) {

            }

            @Override
            public void onWheelScrollStateChanged(WheelView wheelView, int value) {

            }

            @Override
            public void onWheelLoopFinished(WheelView wheelView) {

            }
        });
        binding.includeDate.selectionDateView.setOnSelectionListener(new SelectionDateViewV2.OnSelectionListener() {
            @Override
            public void onRangeSelected(String start, String end) {
                // Only a completed range is taken. Setting days to 0 marks range mode, which
                // checkRouteTips and submitItinerary read.
                if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                    startDate = start;
                    endDate = end;
                    binding.includeDate.tvDays.setText(String.format("%s-%s", start, end));
                    days = 0;
                    checkRouteTips(false);
                }
            }
        });
    }

    public void onDaysClick(View v) {
        // The wheel covers 1 to maxDays (30) and starts at the current count, or at 1 in range
        // mode. The calendar and tab are restored from the saved state.
        binding.includeDate.wheelView.setRange(1, maxDays, 1);
        binding.includeDate.wheelView.setDefaultValue(days == 0 ? 1 : days);

        binding.includeDate.selectionDateView.setSelectionDate(startDate, endDate);

        binding.includeDate.tabLayout.selectTab(binding.includeDate.tabLayout.getTabAt(selectedTab));

        viewModel.selectIndex(4);
        // An empty summary is filled with one day so a trip length exists even if the wheel is
        // never touched.
        if (binding.includeDate.tvDays.getText().length() == 0) {
            binding.includeDate.tvDays.setText("1天");
            days = 1;
        }
    }

    public void onCustomClick(View v) {
        // Confirm collapses the picker back to step 1 and clears the pulse that submitItinerary
        // may have put on the date section.
        viewModel.selectIndex(1);
        stopPulseAnimation(binding.includeDate.getRoot());
    }

    /**
     * 启动脉冲动画
     */
    private void startPulseAnimation(View view) {
        // 设置背景
        view.setBackgroundResource(R.drawable.bg_itinerary_main_h_white_10);

        // 创建统一的动画
        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.03f, 1.0f, 1.02f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.03f, 1.0f, 1.02f, 1.0f)
        ).setDuration(1000);

        // Scale keyframes 1 → 1.03 → 1 → 1.02 → 1 over 1000 ms give two short bumps, played once,
        // on top of the highlight background. Only the latest animator is kept in the field.
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.start();
    }

    /**
     * 停止脉冲动画
     */
    private void stopPulseAnimation(View view) {
        // Restores the normal background of the given view and cancels whichever animator is
        // stored, since only one is kept.
        view.setBackgroundResource(R.drawable.bg_itinerary_white_raduis10);

        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }


    private void checkRouteTips(boolean showTips) {

        List<LocationBean> locations = viewModel.getLocations();
        // With nothing selected there is nothing to compare, so no tip is shown.
        if (locations == null || locations.size() < 1) {
            return;
        }

        int total = days;
        // In range mode the day count comes from the inclusive count between the parsed dates. Any
        // exception during parsing or counting is caught and leaves total at 0, which later skips
        // the compactness tip.
        if (total == 0) {
            try {
                total = (int) DateUtils.countDaysInclusive(DateUtils.parseDate(startDate, "yyyy.MM.dd"), DateUtils.parseDate(endDate, "yyyy.MM.dd"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 检查地点是否在同一省市并生成提示
        LocationBean start = locations.get(0);
        boolean allInSameProvince = true;
        boolean allInSameCity = true;

        // Every later place is compared with the first. TextUtils.equals treats two nulls as
        // equal, so missing provinces or cities do not count as a mismatch.
        for (int i = 1; i < locations.size(); i++) {

            LocationBean current = locations.get(i);
            if (!TextUtils.equals(current.getProvince(), start.getProvince())) {
                allInSameProvince = false;
            }

            if (!TextUtils.equals(current.getCity(), start.getCity())) {
                allInSameCity = false;
            }

            TextUtils.equals(current.getDistrict(), start.getDistrict());
        }

        // 根据不同条件显示不同信息
        if ((!allInSameProvince || !allInSameCity) && showTips) {
            showToast("地点之间相隔太远，注意合理安排哦~");
            return;
        }

        if (total == 0) {
            return;
        }

        // Warns when fewer than 3 days cover 5 or more places that are not all in one city and
        // province; for example, 2 days and 5 places across two cities.
        if (total < 3 && (!allInSameProvince || !allInSameCity) && locations.size() >= 5) {
            showToast("行程紧凑，建议增加游玩天数");
        }
    }


    private void submitItinerary() {
        // Checks run in screen order: start city, places, trip length, range completeness, travel
        // type. The first failure scrolls to and pulses that section and returns without building
        // the request.
        ArrayList<LocationBean> selectedLocations = viewModel.getLocations();

        if (binding.tvStartCity.getText().length() == 0) {
            scrollToView(binding.layoutStart);
            startPulseAnimation(binding.layoutStart);
            return;
        }

        if (selectedLocations.size() == 0) {
            scrollToView(binding.llLocation);
            startPulseAnimation(binding.llLocation);
            return;
        }

        if (TextUtils.isEmpty(binding.includeDate.tvDays.getText())) {
            // 时间错误
            scrollToView(binding.includeDate.getRoot());
            startPulseAnimation(binding.includeDate.getRoot());
            return;
        }

        if (days == 0) {
            // In range mode both dates must be set; a summary on its own is not enough.
            if (startDate == null || endDate == null) {
                scrollToView(binding.includeDate.getRoot());
                startPulseAnimation(binding.includeDate.getRoot());
                return;
            }
        }

        if (travelType == 0) {
            scrollToView(binding.includeTravelType.getRoot());
            startPulseAnimation(binding.includeTravelType.getRoot());
            return;
        }

        if (days == 0) {
            // In range mode the request's day count is the inclusive count between the two dates.
            long c = DateUtils.countDaysInclusive(DateUtils.parseDate(startDate, "yyyy.MM.dd"), DateUtils.parseDate(endDate, "yyyy.MM.dd"));
            routePlanReq.days = (int) c;
        } else {
            routePlanReq.days = days;
        }

        // The first selected place's name becomes the request's end.
        routePlanReq.end = selectedLocations.get(0).getName();

        // The same request object is reused across submits, so both lists are emptied before being
        // refilled in selection order, keeping names and ids index-aligned.
        routePlanReq.mustVisitScenicNames.clear();
        routePlanReq.mustVisitScenicIds.clear();
        for (LocationBean info : selectedLocations) {
            routePlanReq.mustVisitScenicNames.add(info.getName());
            routePlanReq.mustVisitScenicIds.add(info.getScenicId());
        }

        routePlanReq.start = binding.tvStartCity.getText().toString().trim();

        routePlanReq.type = travelType;
        if (routePlanReq.type == selfDriveType) {
            routePlanReq.typeDesc = "自驾";
        } else if (routePlanReq.type == flightType) {
            routePlanReq.typeDesc = "飞机/高铁/火车";
        } else if (routePlanReq.type == otherType) {
            routePlanReq.typeDesc = "其他";
        }

        // dateTime is the displayed summary: either "N天" or "start-end".
        routePlanReq.dateTime = binding.includeDate.tvDays.getText().toString().trim();
        routePlanReq.userId = ServiceHelper.getUserId2();

        // The dialog receives the filled request.
        optionalDialog = new CustomizedItinearayOptionalDialog(mContext, routePlanReq);
        optionalDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
