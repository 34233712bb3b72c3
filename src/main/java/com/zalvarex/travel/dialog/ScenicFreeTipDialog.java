/*
 * Shows a small tip window near the top of the screen that closes itself 3 seconds after each
 * resume. The window neither dims nor blocks the activity: touches outside it and key input go to
 * the windows behind. onResume starts the timer, while onPause and onDestroyView cancel it. A
 * pause followed by a resume therefore restarts a full 3-second wait instead of continuing the old
 * one.
 */
package com.zalvarex.travel.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.dialog.BaseDialogFragment;
import com.zalvarex.tarvel.R;

import app.ui.DensityUtil;

public class ScenicFreeTipDialog extends BaseDialogFragment {
    /**
     * Non-null only while a dismiss is pending; cancelAutoDismiss sets it back to null.
     */
    public Handler handler;

    public Runnable dismissRunnable;

    @Override
    public void onResume() {
        super.onResume();
        // 在显示时启动定时器
        scheduleAutoDismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在暂停时取消定时器
        cancelAutoDismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 确保在销毁时也取消定时器
        cancelAutoDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is not kept, since no view in the layout is read or changed.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.travel_dialog_scenic_free_tip, container, false);
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window styling is applied here, before the dialog window is shown.
        applyDialogWindowStyle(dialog);
        return dialog;
    }

    public void applyDialogWindowStyle(Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            // NOT_TOUCH_MODAL passes touches outside the window to the activity, and NOT_FOCUSABLE
            // keeps key input there too.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();

            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // 设置 y 坐标为顶部状态栏下方100dp的位置
            // 顶部状态栏下方100dp偏移
            attributes.y = DensityUtil.getStatusBarHeight(getActivity()) + DensityUtil.dpToPx(getActivity(), 100.0F);
            dialog.getWindow().setAttributes(attributes);
        }
    }

    /**
     * 启动定时器进行自动关闭
     */
    public final void scheduleAutoDismiss() {
        // Cancelling first means repeated onResume calls never leave two runnables queued.
        cancelAutoDismiss();
        handler = new Handler(Looper.getMainLooper());
        dismissRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // 确保对话框仍然显示
                    if (isAdded() && !isRemoving() && !isDetached() &&
                            getActivity() != null && !getActivity().isFinishing()) {
                        // Uses the state-loss variant because the timer can fire after the host
                        // activity has saved its state.
                        dismissAllowingStateLoss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        
        try {
            if (handler != null) {
                // 3000 ms, measured from the latest scheduleAutoDismiss call.
                handler.postDelayed(dismissRunnable, 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消定时器
     */
    public final void cancelAutoDismiss() {
        try {
            if (handler != null && dismissRunnable != null) {
                handler.removeCallbacks(dismissRunnable);
            }
            // Clearing both fields lets later cancel calls do nothing and marks that no dismiss is
            // pending.
            handler = null;
            dismissRunnable = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
