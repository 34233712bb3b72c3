/*
 * Shows the diary for the current plan inside the plan detail screen. Each plan-details change
 * shows the loading page and reloads the diary by the plan's inner id. The result then switches
 * the page to the empty state, or to the success state with the forward button shown. Tapping that
 * button opens the diary details activity with the plan id and the loaded diary passed as a
 * Parcelable.
 */
package com.zalvarex.itinerary.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.base.library.R;
import com.base.library.base.BaseFragmnet;
import com.base.library.callback.EmptyCallback;
import com.base.library.http.model.IResultData;
import com.base.library.util.LoadServiceUtils;
import com.kingja.loadsir.core.Transport;
import com.zalvarex.itinerary.activity.DiaryDetailsActivity;
import com.zalvarex.itinerary.databinding.FragmentItineraryDiaryBinding;
import com.zalvarex.itinerary.https.bean.PlanningDetailsBean;
import com.zalvarex.itinerary.https.bean.TravelDiaryResponse;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;
import com.zalvarex.itinerary.viewModel.ItinerayrDiaryVeiwModel;

import tab.DetailTab;

/**
 * 描述:我的行程 计划详情页 日记子界面
 */

public class ItinerayrDiaryFragment extends BaseFragmnet implements DetailTab {

    private ItineraryPlaneDetailsViewModel detailsViewModel;
    /**
     * Scoped to this fragment, unlike the details model, which is shared through the activity; its
     * diaryDetail LiveData carries each load result.
     */
    private ItinerayrDiaryVeiwModel diaryViewModel;
    private FragmentItineraryDiaryBinding binding;

    @Override
    public int getLayoutId() {
        return com.zalvarex.itinerary.R.layout.fragment_itinerary_diary;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        binding = (FragmentItineraryDiaryBinding) getBinding();
        binding.setLifecycleOwner(this);
        diaryViewModel = getViewModel(ItinerayrDiaryVeiwModel.class);
        detailsViewModel = getActivityViewModel(ItineraryPlaneDetailsViewModel.class);
    }

    @Override
    public void initViewData(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Observers are registered here, after initView has fetched both view models; the click
        // handler reads the latest diaryDetail value.
        binding.ivFoward.setOnClickListener(this::openDiaryDetails);
        diaryViewModel.diaryDetail.observe(this, iResultData -> onDiaryResult(iResultData));
        detailsViewModel.planDetails.observe(this, planningDetailsBean -> onDetailsChanged(planningDetailsBean));
    }

    private void onDetailsChanged(PlanningDetailsBean planningDetailsBean) {
        loadData(true);
    }

    private void openDiaryDetails(View view) {
        // Does nothing before plan details exist; the diary payload is taken from the last
        // diaryDetail result and cast to Parcelable.
        if(detailsViewModel.getPlanDetails() == null) return;
        Intent intent = new Intent(getActivity(),DiaryDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("routePlantInnerId",detailsViewModel.getPlanDetails().getRoutePlantInnerId());
        bundle.putParcelable("TravelDiaryResponse",(Parcelable) diaryViewModel.diaryDetail.getValue().getData());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void onDiaryResult(IResultData iResultData) {
        // A failed, empty or day-less result shows the "暂无日记" empty page through the overridden
        // showEmptyCallback.
        if(!iResultData.isSuccess() || iResultData.getData() == null || ((TravelDiaryResponse)iResultData.getData()).getDayDetails() == null){
            showEmptyCallback();
        }else{
            // The button is not hidden again if a later result turns out empty.
            binding.ivFoward.setVisibility(View.VISIBLE);
            showSuccessCallback();
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        super.loadData(isRefresh);
        // The loading page shows until a result replaces it. This runs on each
        // plan-details change, and getPlanDetails() must be non-null here.
        showLoadingCallback();
        diaryViewModel.loadDiaryDetails(detailsViewModel.getPlanDetails().getRoutePlantInnerId());
    }

    @Override
    public void showEmptyCallback() {
        // Shows the empty page at once (zero delay) with the "暂无日记" tip.
        LoadServiceUtils.showDelayedWithTransport(loadService, EmptyCallback.class, 0L, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.tvTips)).setText("暂无日记");
            }
        });
    }

    @Override
    public int getTabType() {
        return 2;
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void weaveImageClick(ItinerayrDiaryFragment host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Sets the listener directly; host and joinPoint are not read.
        view.setOnClickListener(listener);
    }
}
