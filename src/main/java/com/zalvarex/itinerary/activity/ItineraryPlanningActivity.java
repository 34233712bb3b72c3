/*
 * Shows itinerary planning as it runs: a map plus a list of planned scenic groups that the view
 * model fills in. Each scenicList update replaces the list, scrolls to its last group and redraws
 * every marker. endResult decides the next screen: the detail screen on success, or the error
 * screen with the failure message, both receiving the launching extras. The back button and the
 * back card both delete the stroke and open the recommendation screen. MapView lifecycle calls are
 * forwarded from the activity's callbacks.
 */
package com.zalvarex.itinerary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.base.library.base.BaseActivity;
import com.base.library.http.model.ResponseData;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.adapter.ItineraryPlanningAdapterV2;
import com.zalvarex.itinerary.adapter.MarkerInfoWindowAdapter;
import com.zalvarex.itinerary.databinding.ActivityItineraryPlanningBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.req.RoutePlantReq;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneViewmodel;

import app.ui.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ItineraryPlanningActivity extends BaseActivity {

    public AMap map;
    public LayoutInflater inflater;
    public ItineraryPlaneViewmodel viewModel;
    public ItineraryPlanningAdapterV2 adapter;
    public ActivityItineraryPlanningBinding binding;

    @Override
    public int getLayoutID() {
        return R.layout.activity_itinerary_planning;
    }

    @Override
    public void initIntent(@NonNull Intent savedInstance) {
        super.initIntent(savedInstance);
        // strokeId is 0 when the launching intent carries no "itineraryId".
        viewModel.strokeId = savedInstance.getLongExtra("itineraryId",0);
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.endResult.observe(this, this::onPlanResult);
        viewModel.scenicList.observe(this, this::showRoutes);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setWindowFullScreen();

        binding = (ActivityItineraryPlanningBinding) getViewDataBinding();
        binding.setLifecycleOwner(this);

        binding.rvPlanning.setLayoutManager(new GridLayoutManager(this, 1));
        binding.rvPlanning.setAdapter(adapter = new ItineraryPlanningAdapterV2());

        // The MapView must get onCreate with the saved state before getMap is used. The later
        // lifecycle overrides keep it in step with the activity.
        binding.mapView.onCreate(savedInstanceState);
        map = binding.mapView.getMap();
        inflater = LayoutInflater.from(this);
        // With rotate and tilt gestures off, the map stays flat and north-up while markers are
        // added.
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.setInfoWindowAdapter(new MarkerInfoWindowAdapter(this));

        viewModel = getViewModel(ItineraryPlaneViewmodel.class);
        // The window is full screen, so the back card is placed in code. It is a 46dp square 10dp
        // from the left edge, with a top margin equal to the status bar height so it sits just
        // below the bar.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dp2px(mContext, 46), DensityUtil.dp2px(mContext, 46));
        layoutParams.setMargins(DensityUtil.dp2px(mContext, 10), DensityUtil.getStatusBarHeight(mContext), 0, 0);
        layoutParams.topToTop = 0;
        layoutParams.leftToLeft = 0;
        binding.cvBack.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        binding.cvBack.setOnClickListener(this::onPlanCardClick);
    }

    @Override
    public void initViewData() {

    }

    private void showRoutes(ArrayList<PlaningBean> routes){
        // A null or empty list leaves the adapter unchanged, but the map below is still cleared.
        // Scrolling targets index size-1, so with 3 groups the list scrolls to position 2, the
        // newest group.
        if (routes != null && routes.size() > 0){
            adapter.setGroups(routes);
            adapter.notifyDataSetChanged();
            binding.rvPlanning.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
        // Markers are not tracked one by one, so clearing and re-adding makes each update a full
        // redraw.
        map.clear();
        addScenicMarkers(routes);
    }

    private void goToPersuadeToStay() {
        // "req" holds the RoutePlantReq the planning was started with, and it may be absent. Its
        // end value, when not empty, becomes the keyword for the recommendation list.
        RoutePlantReq intent = getIntent().getParcelableExtra("req");
        if (intent != null && !TextUtils.isEmpty(intent.end)){
            RouteHelper.startActivity(this, PersuadeToStayActivity.class,"keyword",intent.end);
        }else{
            RouteHelper.startActivity(this,PersuadeToStayActivity.class);
        }
        // Leaving this screen abandons the planned stroke, so the view model is asked to delete it
        // before closing.
        viewModel.deleteStroke();
        finish();
    }

    @Override
    public void onBackPressed() {
        goToPersuadeToStay();
    }

    public final void onPlanResult(ResponseData resultData) {
        if (resultData.isSuccess()){
            // The same extras, including itineraryId, are passed on, so the detail screen reads
            // the plan id from its "itineraryId" extra.
            RouteHelper.startActivity(this, ItineraryPlaneDetailsActivity.class, getIntent().getExtras());
            finish();
        }else{
            String failedMessage = resultData.message;
            // The error screen gets the launching extras plus "message", which it shows or
            // replaces with its default text. Whether "req" is among these extras decides its
            // retry path.
            Bundle arguments = getIntent().getExtras();
            arguments.putString("message",failedMessage);
            RouteHelper.startActivity(this, ItineraryPlanningErrorActivity.class, arguments);
            finish();
        }
    }

    public final void addScenicMarkers(List<PlaningBean> routes) {
        if (routes == null){
            return;
        }
        // latLng keeps the last valid point seen. After all markers are added, the camera moves
        // there at zoom 16, so with several points the view centres on the final scenic spot.
        LatLng latLng = null;
        for (int i = 0; i < routes.size(); i++) {
            PlaningBean planingBean = routes.get(i);
            if (planingBean.getScenicInfos() != null && planingBean.getScenicInfos().size() > 0) {

                for (int l = 0; l < planingBean.getScenicInfos().size(); l++) {
                    PlaningBean.Info info = planingBean.getScenicInfos().get(l);
                    // Both coordinates must be non-zero. A spot with latitude or longitude exactly
                    // 0.0 is treated as having no position and gets no marker.
                    if (info.getLatitude() != 0.0&& info.getLongitude()!=0.0){
                        String name = info.getScenicName();
                        latLng = new LatLng(info.getLatitude(), info.getLongitude());
                        addScenicMarker(latLng, name);
                    }
                }

            }
        }
        if (latLng!=null){
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        }
    }

    public final void addScenicMarker(LatLng latLng, String title) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        // The marker icon is a bitmap snapshot of the title layout. It is inflated without a
        // parent because it is only rendered, never attached.
        View view = inflater.inflate(R.layout.layout_mark_tittle, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        markerOptions.icon(bitmapDescriptor);
        markerOptions.setFlat(true);

        map.addMarker(markerOptions);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView must receive this callback and the resume, pause and destroy ones below to save
        // its state and manage rendering.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    public final void onPlanCardClick(View view) {
        goToPersuadeToStay();
    }
}
