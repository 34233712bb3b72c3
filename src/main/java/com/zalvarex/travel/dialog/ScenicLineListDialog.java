/*
 * Shows one scenic line's details in a dialog that slides up from the bottom of the screen and
 * slides back down before it closes. initView wires the click handlers, fills a ScenicLineVM from
 * the fragment arguments, observes its detailResult and starts loadLineDetail behind a LoadSir
 * loading layer. onLineDataLoaded then swaps that layer for the content or an error view and binds
 * the line data. The update button hands the line's entrance, exit and spots to
 * CustomizeScenicRouteActivity. Every close path goes through playExitAnimation, whose listener
 * performs the real dismissal.
 */
package com.zalvarex.travel.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.DensityUtil;

import com.base.library.callback.ErrorCallback;
import com.base.library.callback.LoadingCallback;
import com.base.library.dialog.BaseDialogFragment;
import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogScenicLineListBinding;
import com.zalvarex.travel.activity.CustomizeScenicRouteActivity;
import com.zalvarex.travel.bean.ScenicLineItem;
import com.zalvarex.travel.viewModel.ScenicLineVM;

import java.util.ArrayList;

public class ScenicLineListDialog extends BaseDialogFragment{
    public TravelDialogScenicLineListBinding binding;
    public ScenicLineVM viewModel;
    /**
     * Assigned in initView before any reload can fire; onReload and onLineDataLoaded both read it.
     */
    public LoadService loadService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.travel_dialog_scenic_line_list,container,false);

        initView();
        return binding.getRoot();
    }

    public void initView() {

        binding.viewBg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onCloseClick(view);
            }
        });

        binding.ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onDismissClick(view);
            }
        });
        // Opens the route editor first, then slides this dialog away; the dialog is removed only
        // when that animation ends.
        binding.tvUpdate.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                openCustomizeRoute();
                ScenicLineListDialog.this.playExitAnimation();
            }
        });
        // setOnClickListener keeps only the last listener, so this one replaces the ivClose
        // handler set above; both paths end in playExitAnimation through the overridden dismiss.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScenicLineListDialog.this.dismiss();
            }
        });

        // getArguments() must be non-null here, and these view-model fields must be set before
        // loadLineDetail is first called below.
        viewModel = new ScenicLineVM();
        viewModel.scenicId = getArguments().getString("scenicId");
        viewModel.lineGroup = getArguments().getString("lineId");
        viewModel.selectedLineId = getArguments().getString("lineName");
        viewModel.lineType = getArguments().getString("lineType");
        binding.setLineName(viewModel.selectedLineId);
        // The observer is tied to this fragment's lifecycle and is registered before the first
        // load starts.
        viewModel.detailResult.observe(this, this::onLineDataLoaded);

        // Retry from the error layer shows loading again and repeats the same request; its result
        // arrives through onLineDataLoaded.
        loadService = LoadSir.getDefault().register(binding.layoutLineData, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                viewModel.loadLineDetail();
            }
        });
        loadService.showCallback(LoadingCallback.class);
        viewModel.loadLineDetail();

        playEnterAnimation();
    }
    /**
     * Runs for each detailResult emission. On success it binds viewModel.lineData, not the emitted
     * object; on failure the error layer is shown, which offers the retry.
     */
    public final void onLineDataLoaded(IResultData iResultData) {
        if(iResultData.isSuccess()){
            loadService.showSuccess();
            binding.setLineData(viewModel.lineData);
            updateTourTime();
        }else {
            loadService.showCallback(ErrorCallback.class);
        }
    }

    /**
     * With a tour time, the duration row shows label and time. With no time but a lineDescription
     * whose suitablePopulation, scenicSpot and remark are all empty, the row shows only the fixed
     * hint text. Otherwise, including when lineData or lineDescription is null, the whole row is
     * hidden.
     */
    public void updateTourTime() {
        String tourTime = viewModel.lineData != null ?viewModel.lineData.getTourTime():"";
        if(!TextUtils.isEmpty(tourTime)){
            binding.layoutDuratione.setVisibility(View.VISIBLE);
            binding.tvDurationText.setVisibility(View.VISIBLE);
            binding.tvDuration.setText(tourTime);
        }else {
            boolean hide = viewModel.lineData != null
                    && viewModel.lineData.lineDescription != null
                    && TextUtils.isEmpty(viewModel.lineData.lineDescription.suitablePopulation)
                    && TextUtils.isEmpty(viewModel.lineData.lineDescription.scenicSpot)
                    && TextUtils.isEmpty(viewModel.lineData.lineDescription.remark);
            if(hide){
                binding.layoutDuratione.setVisibility(View.VISIBLE);
                binding.tvDurationText.setVisibility(View.GONE);
                binding.tvDuration.setVisibility(View.VISIBLE);
                binding.tvDuration.setText("请根据导览图上的路线进行导览");
            }else {
                binding.layoutDuratione.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Moves viewLayout's y from the screen height to 0 over 250 ms, so the panel rises from below
     * the bottom edge.
     */
    private void playEnterAnimation(){
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewLayout, "y",
                new float[]{DensityUtil.getScreenHeight(getActivity()), 0.0F}));
        animatorSet.setDuration(250);
        animatorSet.start();
    }
    /**
     * Starts from the current y rather than 0, so an exit during the enter animation does not
     * jump. dismissAllowingStateLoss is not the overridden dismiss, so the end and cancel
     * callbacks do not restart the animation.
     */
    public void playExitAnimation(){
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(ObjectAnimator.ofFloat(binding.viewLayout, "y",
                new float[]{binding.viewLayout.getY(), DensityUtil.getScreenHeight(getActivity())}));
        animatorSet.setDuration(250);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ScenicLineListDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ScenicLineListDialog.this.dismissAllowingStateLoss();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Every dismiss call animates first; the actual removal happens in playExitAnimation's
     * listener.
     */
    @Override
    public void dismiss() {
        playExitAnimation();
    }

    private void onCloseClick(View view){
        playExitAnimation();
    }

    private void onDismissClick(View view){
        dismiss();
    }

    /**
     * Builds the extras for CustomizeScenicRouteActivity from coordinateItems. The list ends up
     * ordered entrance, exit, then route spots in their original order. For example, items A(1),
     * X(4), B(1), E(3) give [A, B] after the loop, [X, A, B] after adding the exit, and [E, X, A,
     * B] after adding the entrance. When several items share mark 4 or mark 3, the last one wins.
     */
    public void openCustomizeRoute() {
        ArrayList<String> listScenicId = new ArrayList<>();
        String exitId = null;
        String entranceId = null;
        // mark 4 is the exit, 3 the entrance, 1 a spot on the route
        for (ScenicLineItem item : viewModel.coordinateItems){
            if(item.mark == 4){
                exitId = item.scenicId;
                continue;
            }
            if(item.mark == 3){
                entranceId = item.scenicId;
                continue;
            }
            if(item.mark == 1){
                listScenicId.add(item.scenicId);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("scenicId",viewModel.scenicId);
        // lineId is passed only for lineType "2".
        if("2".equals(viewModel.lineType)){
            bundle.putString("lineId",viewModel.lineGroup);
        }
        if (exitId != null){
            bundle.putString("exitLineId",exitId);
            listScenicId.add(0,exitId);
        }
        if (entranceId != null){
            bundle.putString("entranceId",entranceId);
            listScenicId.add(0,entranceId);
        }
        // The list extra is left out when isEmptyList reports it empty.
        if(!StringUtils.isEmptyList(listScenicId)){
            bundle.putStringArrayList("listScenicId", listScenicId);
        }
        RouteHelper.startActivity(getActivity(), CustomizeScenicRouteActivity.class, bundle);
        // Passing 0, 0 turns off the activity transition animation.
        getActivity().overridePendingTransition(0, 0);
    }

    public interface OnSelectLineListener {

    }
    public void setOnSelectLineListener(OnSelectLineListener onSelectLineListener) {

    }
}
