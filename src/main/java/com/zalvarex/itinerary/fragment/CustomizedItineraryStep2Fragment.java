/*
 * Lets the user pick locations for the second itinerary step and shows the related hot spots.
 * Tapping the location row opens CustomizedLocationSearchActivity through locationLauncher, but
 * only while nothing is selected. Each OK result adds the returned LocationBean to
 * selectedLocations, refreshes the selected list, hides the bottom bar and shows the hot-spot
 * list. The clear text empties the selection and hides both bars. The setup methods depend on one
 * another: viewModel is set in initView and locationAdapter in initViewData, and both are read by
 * callbacks that initData registers.
 */
package com.zalvarex.itinerary.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.activity.CustomizedLocationSearchActivity;
import com.zalvarex.itinerary.adapter.Step2HotSpotAdapter;
import com.zalvarex.itinerary.adapter.Step2LocationSeletedAdapter;
import com.zalvarex.itinerary.databinding.FragmentCustomizedItineraryStep2Binding;
import com.zalvarex.itinerary.fragment.base.BaseStepFragment;
import com.zalvarex.itinerary.https.bean.LocationBean;
import com.zalvarex.itinerary.viewModel.CustomizedItineraryStep2ViewModel;

import java.util.ArrayList;

public class CustomizedItineraryStep2Fragment extends BaseStepFragment implements View.OnClickListener {

    private final int maxSelectedCount = 4;
    private FragmentCustomizedItineraryStep2Binding step2Binding;
    private CustomizedItineraryStep2ViewModel viewModel;
    private Step2LocationSeletedAdapter locationAdapter;
    private Step2HotSpotAdapter hotSpotAdapter;
    /**
     * Holds the picked locations in the order their results arrived. It is created in initData and
     * emptied by the clear text.
     */
    private ArrayList selectedLocations;
    private ActivityResultLauncher locationLauncher;

    private void loadLocations() {
        viewModel.loadMonthRecommended();
    }

    /**
     * A non-empty result posts true to loading. A null or empty result is left as it is and does
     * not trigger another request.
     */
    private void onLocationsLoaded(ArrayList uiState) {
        if (uiState != null && uiState.size() > 0) {
            viewModel.loading.postValue(true);
        }
    }

    private void showHotSpots() {
        // Shows the selected bar, builds the hot-spot adapter only on the first call, then
        // reattaches and refreshes it on every call, so later results reuse the same adapter.
        step2Binding.llSelectedBar.setVisibility(View.VISIBLE);
        if (hotSpotAdapter == null) {
            hotSpotAdapter = new Step2HotSpotAdapter();
        }
        step2Binding.rvHotList.setAdapter(hotSpotAdapter);
        hotSpotAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customized_itinerary_step2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list is created here rather than at its declaration, so each initData call starts
        // from an empty selection.
        selectedLocations = new ArrayList();
        // Each OK result appends the returned location without checking for duplicates, hides the
        // bottom bar and shows the hot spots. A result with any other code changes nothing.
        locationLauncher = RouteHelper.registerForFragment(this, (ActivityResultCallback<ActivityResult>) result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                // The parcelable is added as it is; a result without this extra makes
                // getParcelableExtra return null, and that null is added to the list.
                LocationBean selectedLocation = data.getParcelableExtra("key_selected_location");
                selectedLocations.add(selectedLocation);
                locationAdapter.notifyDataSetChanged();
                step2Binding.clBottomBar.setVisibility(View.GONE);
                showHotSpots();
            }
        });
        // viewModel is assigned in initView, so this line needs initView to have run before
        // initData. The observer is bound to this fragment's lifecycle.
        viewModel.recommended.observe(this, recommendedArrayList -> {
            onLocationsLoaded(recommendedArrayList);
        });
    }

    @Override
    public void onClick(View v) {
        // The search screen opens only while the selection is empty; with one location picked, a
        // tap on the row falls through both branches and does nothing.
        if (v.getId() == R.id.cl_location && selectedLocations.size() == 0) {
            RouteHelper.launchActivity(getActivity(), locationLauncher, CustomizedLocationSearchActivity.class);
        } else if (v.getId() == R.id.tv_clear) {
            // After a clear, neither bar is visible, and the location row can open the search
            // again because the list size is back to zero.
            selectedLocations.clear();
            locationAdapter.notifyDataSetChanged();
            step2Binding.llSelectedBar.setVisibility(View.GONE);
            step2Binding.clBottomBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(@Nullable View rootView, @Nullable Bundle savedInstanceState) {
        step2Binding = (FragmentCustomizedItineraryStep2Binding) getBinding();
        step2Binding.setLifecycleOwner(this);
        viewModel = getViewModel(CustomizedItineraryStep2ViewModel.class);

        // The selected list scrolls horizontally, the hot list is a one-column grid and the
        // recommend list scrolls horizontally, each with its own divider drawable.
        step2Binding.rvSelected.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        step2Binding.rvHotList.setLayoutManager(new GridLayoutManager(getContext(), 1));
        DividerItemDecoration itemDecorationh = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        itemDecorationh.setDrawable(getResources().getDrawable(R.drawable.item_decoration_itinerary_h_16r));
        step2Binding.rvSelected.addItemDecoration(itemDecorationh);
        DividerItemDecoration itemDecorationv = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        itemDecorationv.setDrawable(getResources().getDrawable(R.drawable.itemdecoration_itinerary_step2_hot_list));
        step2Binding.rvHotList.addItemDecoration(itemDecorationv);
        step2Binding.rvRecommend.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), RecyclerView.HORIZONTAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.itemdecoration_itinerary_step2_recommoned_list));
        step2Binding.rvRecommend.addItemDecoration(itemDecoration);
    }

    @Override
    public void initViewData(@Nullable View rootView) {
        // The adapter must exist before any location result or clear tap arrives, because both
        // call notifyDataSetChanged on it.
        locationAdapter = new Step2LocationSeletedAdapter();
        step2Binding.rvSelected.setAdapter(locationAdapter);

        step2Binding.tvClear.setOnClickListener(this);
        step2Binding.clLocation.setOnClickListener(this);
        step2Binding.tvConfirm.setOnClickListener(this);
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void applyFirstTextClickListener(CustomizedItineraryStep2Fragment host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets listener on view directly; host and joinPoint are not read.
        view.setOnClickListener(listener);
    }

    public static final void applyLocationClickListener(CustomizedItineraryStep2Fragment host, androidx.constraintlayout.widget.ConstraintLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets listener on the location row directly.
        view.setOnClickListener(listener);
    }

    public static final void applySecondTextClickListener(CustomizedItineraryStep2Fragment host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets listener on view directly, in the same way as for the first text.
        view.setOnClickListener(listener);
    }
}
