/*
 * Sets up the plan-details bottom sheet with three stops: peek, half-expanded at 0.7 and expanded
 * below the status bar. The map button follows the sheet's top edge while dragging, and each
 * settled state goes to the shared view model. Once layout is done the sheet opens half-expanded.
 * The button toggles it between collapsed and half-expanded. Editing turns dragging off, and a
 * true unsaved value expands the sheet. The helper observes the activity's lifecycle, and the
 * sheet is configured inside its constructor.
 */
package com.zalvarex.itinerary.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.ui.DensityUtil;

import com.base.library.util.LogUtils;
import com.base.library.widget.FixedBottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.itinerary.databinding.ItineraryActivityPlaneDetailsBinding;
import com.zalvarex.itinerary.viewModel.ItineraryPlaneDetailsViewModel;

/**
 * Drives the plan-details bottom sheet. It sets the sheet's stops, moves the map button with the
 * sheet's top edge, and publishes each settled state to viewModel.sheetState.
 */
public class ItineraryPlaneDragHelper implements DefaultLifecycleObserver {
    public final FragmentActivity activity;
    public final ItineraryPlaneDetailsViewModel viewModel;
    public ItineraryActivityPlaneDetailsBinding binding;
    public FixedBottomSheetBehavior sheetBehavior;
    /**
     * Sheet top in px when fully expanded: status bar height plus 45dp, set once in
     * setupBottomSheet.
     */
    public int expandedOffset;
    public final int gapPx; // 10dp in px
    /**
     * Top edge in px of the half-expanded stop. It stays 0 until the first onSlide, which computes
     * it from the parent's height.
     */
    public int anchorOffset;


    public ItineraryPlaneDragHelper(FragmentActivity activity, ItineraryActivityPlaneDetailsBinding binding) {
        this.activity = activity;
        // The same view model class is fetched for this activity by the map helper, which reads
        // sheetState and planDetails from it.
        this.viewModel = ServiceRouter.getInstance().getViewModel(activity, ItineraryPlaneDetailsViewModel.class);
        this.binding = binding;
        gapPx = DensityUtil.dpToPx(activity, 10); // 10dp in px
        this.activity.getLifecycle().addObserver(this);
        setupBottomSheet();
    }

    public void setupBottomSheet() {

        sheetBehavior = FixedBottomSheetBehavior.from(binding.contentLayout);
        // With fitToContents off, the sheet keeps a separate half-expanded stop, which expandSheet
        // and toggleSheet use.
        sheetBehavior.setFitToContents(false);
        sheetBehavior.setHalfExpandedRatio(0.7f);
        sheetBehavior.setPeekHeight(DensityUtil.dpToPx(activity,90));
        expandedOffset = DensityUtil.getStatusBarHeight(activity) + DensityUtil.dpToPx(activity, 45);
        sheetBehavior.setExpandedOffset(expandedOffset);

        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                int top = bottomSheet.getTop();
                int height = ((View) (bottomSheet.getParent())).getHeight();
                if (anchorOffset == 0) {
                    // Computed once, because the parent height is known only after layout.
                    // Example: a 2000px parent with ratio 0.7 gives 600px.
                    anchorOffset = (int) (height * (1 - sheetBehavior.getHalfExpandedRatio()));
                }
                int buttonHeight = binding.mapExpandButton.getHeight();
                // Below the anchor, the button sits gapPx above the sheet's top. Once the sheet
                // rises past the anchor, the button stays pinned there. Example: anchor 600,
                // button 120, gap 30: top 800 gives 650, and top 400 gives 450.
                if (top >= anchorOffset) {
                    binding.mapExpandButton.setTranslationY(top - buttonHeight - gapPx);
                } else {
                    binding.mapExpandButton.setTranslationY(anchorOffset - buttonHeight - gapPx);
                }
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                LogUtils.debugWithTag("ItineraryPlaneDragHelper", "newState:" + newState);
                // Only settled states are published; dragging, settling and hidden never reach
                // sheetState. The map helper pads its camera from this value.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    viewModel.sheetState.setValue(newState);
                }
            }
        });

        // Posting waits for the first layout, so the sheet opens half-expanded only once it has a
        // size.
        binding.contentLayout.post(this::expandSheet);
        binding.mapExpandButton.setOnClickListener(this::toggleSheet);
        // Editing locks the sheet: a true value turns dragging off, and false turns it back on.
        viewModel.observeEditing(activity, this::updateDraggable);
        // Each unsaved emission goes through onExpandRequested, and only true expands the sheet.
        viewModel.unsaved.observe(activity, this::onExpandRequested);
    }

    public final void expandSheet() {
        setSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED);
    }


    public final void toggleSheet(View view) {
        // Only a collapsed sheet opens to half-expanded; half-expanded and expanded both collapse.
        if (viewModel.sheetState.getValue() == BottomSheetBehavior.STATE_COLLAPSED) {
            setSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        } else {
            setSheetState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public final void updateDraggable(Boolean locked) {
        sheetBehavior.setDraggable(!locked);
    }



	public final void onExpandRequested(Boolean expand) {
		// The request is posted on tabMode, so it runs after pending layout on that view rather
		// than during the LiveData callback.
		binding.tabMode.post(new ExpandRunnable(this, expand));
	}

	public void setSheetState(int state) {
        // Guards calls made before setupBottomSheet has created the behavior.
        if (sheetBehavior != null) {
            sheetBehavior.setState(state);
        }
    }

}
