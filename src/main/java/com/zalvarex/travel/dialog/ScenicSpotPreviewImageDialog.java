/*
 * Shows a dialog with a title and an image whose corners are rounded by 15dp, and closes itself
 * five seconds after each start. Tapping the subtitle, which also displays the countdown, closes
 * it at once. onStart starts a fresh timer, replacing any old one, and onStop cancels it, so a
 * dialog that is hidden and shown again restarts from five seconds.
 */
package com.zalvarex.travel.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Outline;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.base.library.dialog.DataBindingDialog;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.tarvel.R;
import com.zalvarex.tarvel.databinding.TravelDialogPreviewScenicImageBinding;

import app.ui.DensityUtil;

public class ScenicSpotPreviewImageDialog extends DataBindingDialog {

    public ScenicSpotPreviewImageDialog(Context context) {
        super(context);
        // The binding is set up in the constructor, so getViewBind() already returns it when
        // initViews and showPreview run.
        setDataBindingData(R.layout.travel_dialog_preview_scenic_image, null, 0);
        initViews();
    }

    public void initViews() {
        TravelDialogPreviewScenicImageBinding binding = (TravelDialogPreviewScenicImageBinding) getViewBind();
        binding.imageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Although named topRadius, the value is passed to setRoundRect for the whole
                // view, so all four corners are rounded; the clip on the next lines applies this
                // shape to the image.
                int topRadius = DensityUtil.dp2px(getContext(), 15);
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), topRadius);
            }
        });
        binding.imageView.setClipToOutline(true);
        // OnPreventDoubleClickListener keeps rapid repeated taps from calling dismiss more than
        // once.
        binding.subtitleText.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                dismiss();
            }
        });
    }

    public void showPreview(String title, String picUrl) {
        TravelDialogPreviewScenicImageBinding binding = (TravelDialogPreviewScenicImageBinding) getViewBind();
        binding.titleText.setText(title);
        ImageViewAttrAdapter.loadImage(binding.imageView, picUrl);
    }

    public CountDownTimer countDownTimer;

    // Closes the dialog after five seconds, showing the remaining seconds on the close button
    public void startCountDown() {
        // Cancelling first keeps a second start from leaving an older timer running alongside the
        // new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millis) {
                TravelDialogPreviewScenicImageBinding binding = (TravelDialogPreviewScenicImageBinding) getViewBind();
                // Adding one rounds the remaining time up, so 3200 ms left shows "4s". The first
                // tick happens right away at about 5000 ms and shows "5s".
                binding.subtitleText.setText("关闭" + (millis / 1000 + 1) + "s");
            }

            @Override
            public void onFinish() {
                Activity activity = null;
                // Looks for the host Activity either as the context itself or one wrapper level
                // down; deeper wrapping leaves activity null.
                if (getContext() instanceof Activity) {
                    activity = (Activity) getContext();
                } else if (getContext() instanceof ContextWrapper) {
                    ((ContextWrapper) getContext()).getBaseContext();
                    if (((ContextWrapper) getContext()).getBaseContext() instanceof Activity) {
                        activity = (Activity) ((ContextWrapper) getContext()).getBaseContext();
                    }
                }

                // The dialog is dismissed only when a host Activity was found and is neither
                // finishing nor destroyed.
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {

                } else {
                    dismiss();
                }
            }
        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        startCountDown();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
