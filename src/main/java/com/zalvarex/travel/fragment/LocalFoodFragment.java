/*
 * Shows local foods for the city chosen in the activity-wide TourGuideFragmentVM: a tab row of
 * dishes, detail sections for the selected dish, and a static map of food streets. When cityLD
 * changes the cached food list is cleared and both food requests are issued again.
 * LocalFoodVM.loadState picks the loading, empty, error or content view and, on success, rebuilds
 * the tabs from foodList; foodLiveData separately shows or hides the food-street map.
 * TabSelectListener reads the public binding and foodViewModel fields to fill the detail sections.
 * The embedded MapView gets its onCreate, onResume, onPause and onDestroy calls forwarded from
 * this fragment's lifecycle.
 */
package com.zalvarex.travel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.base.library.base.BaseFragmnet;
import com.base.library.callback.EmptyCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.callback.NetworkCallback;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.LoadServiceUtils;
import com.base.library.util.LogUtils;
import com.base.library.util.MapNavigator;
import com.base.library.util.StringUtils;
import com.base.library.widget.StrokeTextView;
import com.google.android.material.tabs.TabLayout;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.common.base.BaseViewModel;
import com.zalvarex.common.base.ScrollToTopCallback;
import com.zalvarex.common.base.CallbackHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelFragmentLocalFoodBinding;
import com.zalvarex.travel.bean.CityBean;
import com.zalvarex.travel.bean.FoodStreetInfo;
import com.zalvarex.travel.bean.Foodinfo;
import com.zalvarex.travel.viewModel.LocalFoodVM;
import com.zalvarex.travel.viewModel.TourGuideFragmentVM;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalFoodFragment extends BaseFragmnet implements ScrollToTopCallback {

    public TravelFragmentLocalFoodBinding binding;
    public LocalFoodVM foodViewModel;
    public TourGuideFragmentVM tourGuideViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.travel_fragment_local_food;
    }

    @Override
    public View getRootView() {
        return binding.contentLayout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Food data is scoped to this fragment, while the city comes from the view model shared by
        // the activity.
        foodViewModel = getViewModel(LocalFoodVM.class);
        tourGuideViewModel = getActivityViewModel(TourGuideFragmentVM.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        foodViewModel.loadState.observe(this, this::handleViewState);

        foodViewModel.foodLiveData.observe(this, this::handleFoodList);

        tourGuideViewModel.cityLD.observe(this, new Observer<CityBean>() {
            @Override
            public void onChanged(CityBean bean) {
                if (bean == null) {
                    return;
                }
                // Reloads only when the city name differs from the one last loaded. Example:
                // cityLD emits "A", then "A" again: the first emission loads, the second does
                // nothing. The first non-null bean always loads because city starts as null.
                if (foodViewModel.city == null || !foodViewModel.city.equals(bean.name)) {
                    foodViewModel.city = bean.name;
                    // Cleared before reloading so tabs and detail sections never show the previous
                    // city's dishes while the new request is pending.
                    if (foodViewModel.foodList != null) {
                        foodViewModel.foodList.clear();
                    }
                    loadData(true);
                }
            }
        });
        binding.tabLayout.setOnTabSelectedListener(new TabSelectListener(this));
        // Sticky, so the most recently posted offset is delivered right after subscribing. Only an
        // offset of exactly 0, when the scroll view is not already at the top, scrolls it back to
        // 0; null and non-zero offsets leave it alone.
        LiveDataBus.getInstance().observeSticky("BUS_KEY_TOUR_GUIDE_BEHAVIOR_OFFSET_Y", this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer offsetY) {
                LogUtils.error("-----------------" + offsetY);
                if (offsetY == null) {
                    return;
                }
                if (offsetY == 0
                        && binding.scrollView.getScrollY() != 0) {
                    binding.scrollView.scrollTo(0, 0);
                }
            }
        });
    }

    private void handleViewState(BaseViewModel.LoadStatus loadStatus) {
        // With the overrides below, noData ends up on EmptyCallback via
        // showEmptyCallback, and loading ends up on LoadingCallback via showLoadingCallback.
        if (loadStatus == BaseViewModel.LoadStatus.refreshError
                || loadStatus == BaseViewModel.LoadStatus.error) {
            // Both error kinds share the network error view.
            showNetworkError();
        } else if (loadStatus == BaseViewModel.LoadStatus.noData) {
            showEmptyCallback();
        } else if (loadStatus == BaseViewModel.LoadStatus.loading) {
            showLoadingCallback();
        } else {
            showSuccessCallback();
            // Tabs are rebuilt from foodList, not from the value passed to handleFoodList, and
            // only after the content view has been made visible.
            syncTabs(foodViewModel.foodList);
        }
    }

    private void handleFoodList(List<FoodStreetInfo> foodStreetInfos) {
        // A null or empty list hides the food-street section without touching existing markers;
        // markers are redrawn only when at least one street exists.
        if (StringUtils.isEmptyList(foodStreetInfos)) {
            binding.layoutFoodStreet.setVisibility(View.GONE);
        } else {
            binding.layoutFoodStreet.setVisibility(View.VISIBLE);
            addMapMarkers();
        }
    }

    @Override
    public void showEmptyCallback() {
        // A delay of 0 shows the view at once, and the transport paints it white each time it is
        // shown.
        LoadServiceUtils.showDelayedWithTransport(loadService, EmptyCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(0xffffffff);
            }
        });
    }

    @Override
    public void showNetworkErrorCallback() {
        LoadServiceUtils.showDelayedWithTransport(loadService, NetworkCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(0xffffffff);
            }
        });
    }

    @Override
    public void showSuccessCallback() {
        super.showSuccessCallback();
        // Needed because showLoadingCallback hides contentLayout; without this the content would
        // stay hidden after a reload.
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resizes the tab row to the list size, reusing existing tabs, then binds each tab's image and
     * name by index. Example: 5 tabs and 3 dishes removes the tabs at index 4 and 3; 2 tabs and 4
     * dishes adds 2 tabs inflated from the custom tab layout. A null list counts as 0 items.
     */
    public final void syncTabs(List<Foodinfo> foodinfos) {
        int newItemCount = foodinfos == null ? 0 : foodinfos.size();
        if (binding.tabLayout.getTabCount() > newItemCount) {
            for (int i = binding.tabLayout.getTabCount(); i > newItemCount; i--) {
                if (binding.tabLayout.getSelectedTabPosition() == i) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
                }
                binding.tabLayout.removeTabAt(i - 1);
            }
        } else {
            for (int i = binding.tabLayout.getTabCount(); i < newItemCount; i++) {
                TabLayout.Tab tab = binding.tabLayout.newTab();
                tab.setCustomView(LayoutInflater.from(activity).inflate(R.layout.travel_item_fragment_local_food_tab, null));
                binding.tabLayout.addTab(tab);
            }
        }
        // After resizing, the tab count equals the list size, so get(i) stays in range; with no
        // items the count is 0 and this loop does not run.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            ImageView ivFood = tab.getCustomView().findViewById(R.id.ivFood);
            TextView tvName = tab.getCustomView().findViewById(R.id.tvFoodName);
            Foodinfo foodinfo = foodinfos.get(i);
            ImageViewAttrAdapter.loadImage(ivFood, foodinfo.getPicUrl());
            tvName.setText(foodinfo.getName());
        }
    }

    @Override
    public void initView(View root, Bundle savedInstanceState) {

        binding = (TravelFragmentLocalFoodBinding) getBinding();

        // MapView.onCreate has to receive the saved state before getMap is used below.
        initMap(savedInstanceState);

        binding.includeMakeMethod.tvTitle.setText("制作方法");
        binding.includeHistory.tvTitle.setText("起源与历史");
        binding.includeFeature.tvTitle.setText("特点与风味");
    }


    @Override
    public void initViewData(View root) {

    }

    @Override
    public void loadData(boolean showLoading) {
        super.loadData(showLoading);
        // Issues both requests on every load, including each reload after a city change.
        foodViewModel.fetchFoodsWithLoading();
        foodViewModel.fetchFoodRecommends();
    }


    @Override
    public void onResume() {
        super.onResume();
        // binding is assigned only in initView, so these lifecycle forwards check for null before
        // reaching the MapView.
        if (binding != null) {
            binding.mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            binding.mapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            // Destroys the map before super.onDestroyView, while the binding still refers to the
            // live view.
            binding.mapView.onDestroy();
        }
        super.onDestroyView();
    }

    private void initMap(Bundle savedInstanceState) {
        binding.mapView.onCreate(savedInstanceState);
        AMap map = binding.mapView.getMap();
        // Turns the map into a static overview: no zoom buttons, no gestures, no text labels and
        // no buildings. The negative logo margin moves the logo 100dp below the bottom edge.
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(false);
        map.getUiSettings().setLogoBottomMargin(DensityUtil.dp2px(activity, -100));
        map.showMapText(false);
        map.showBuildings(false);
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers carry their FoodStreetInfo through setObject in addMapMarkers; a click
                // starts navigation to that street. A coordinate that fails to parse is caught and
                // printed, and returning false leaves the map's default marker click handling in
                // place.
                if (marker.getObject() != null && marker.getObject() instanceof FoodStreetInfo) {
                    FoodStreetInfo info = (FoodStreetInfo) marker.getObject();
                    try {
                        MapNavigator.navigateTo(activity, Double.parseDouble(info.latitude), Double.parseDouble(info.longitude), info.name, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    public void addMapMarkers() {
        AMap map = binding.mapView.getMap();
        // Removes earlier markers first, so repeated calls redraw instead of stacking duplicates.
        map.clear();
        List<LatLng> latLngs = new ArrayList<>();

        // Reads the LiveData's current value; the only caller here is handleFoodList, and only
        // after it has checked that the list is not empty.
        List<FoodStreetInfo> foodStreetList = foodViewModel.foodLiveData.getValue();
        for (FoodStreetInfo streetInfo : foodStreetList) {
            // Each street name is drawn into an inflated view that becomes the marker bitmap,
            // centred on the point with zIndex 10. Latitude and longitude are parsed from strings
            // here without a catch, so a non-numeric value throws NumberFormatException.
            View view_food_street = LayoutInflater.from(activity).inflate(R.layout.travel_map_marker_food_street, null);
            StrokeTextView textView = view_food_street.findViewById(R.id.tvStreetName);
            textView.setText(streetInfo.name);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(view_food_street);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(descriptor)
                    .position(new LatLng(Double.parseDouble(streetInfo.latitude), Double.parseDouble(streetInfo.longitude)));
            markerOptions.anchor(0.5f, 0.5f).zIndex(10);
            Marker marker = map.addMarker(markerOptions);
            marker.setObject(streetInfo);
            latLngs.add(new LatLng(Double.parseDouble(streetInfo.latitude), Double.parseDouble(streetInfo.longitude)));
        }
        // One point only centres the camera at the current zoom; two or more fit all points inside
        // the bounds with 20dp of padding.
        if (latLngs.size() == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLng(latLngs.get(0)));
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latLng : latLngs) {
                builder.include(latLng);
            }
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(activity, 20)));
        }
    }

    @Override
    public void showLoadingCallback() {
        LoadServiceUtils.showDelayedWithTransport(loadService, LoadingCallback.class, 0, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.setBackgroundColor(0xffffffff);
            }
        });
        // Hides the content so only the loading view shows; showSuccessCallback makes it visible
        // again.
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDone() {
        // Registers this fragment with CallbackHelper, then returns the scroll view to the top
        // when the view exists.
        CallbackHelper.setCallback(this);
        if (binding != null && binding.scrollView != null) {
            binding.scrollView.scrollTo(0, 0);
        }
    }

}
