/*
 * A Material bottom sheet dialog fragment that, once its view is created, makes the sheet
 * background transparent, turns off fit-to-contents, sets the peek height to 70% of the screen,
 * forbids hiding and collapses the sheet. Both setupBottomSheet and expand reach the sheet through
 * the dialog's design_bottom_sheet view, so they do nothing when the dialog or that view is
 * absent.
 */
package com.base.library.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.ui.DensityUtil;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomDragFragmentV2 extends BottomSheetDialogFragment {

    public void expand() {
        BottomSheetBehavior<View> behavior = getBottomSheetBehavior();
        // Skips setState when the sheet is already expanded.
        if (behavior != null && behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public BottomSheetBehavior<View> getBottomSheetBehavior() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // R here is the Material library's, whose design_bottom_sheet id names the sheet
            // container.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                return BottomSheetBehavior.from(bottomSheet);
            }
        }
        return null;
    }

    /**
     * 配置 BottomSheet：透明背景、折叠高度为屏幕高度的 70%、不可隐藏，初始为折叠状态。
     */
    public void setupBottomSheet() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT); // 背景透明
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setFitToContents(false);
                // 占 70% 屏幕高度
                int screenHeight = DensityUtil.getScreenHeight(getActivity());
                behavior.setFitToContents(false);
                // Example: a 2000 px screen gives a 1400 px peek; the int cast drops any fraction.
                behavior.setPeekHeight((int) (screenHeight * 0.7));
                // 设置为不可隐藏
                behavior.setHideable(false);

                // 初始折叠状态
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置底部抽屉的初始高度
        setupBottomSheet();
    }
}
