/*
 * Shows a screenshot with a pulsing, clickable marker over each detected QR code and reports which
 * one the user picks. Before the view is created, the caller sets the bitmap, the "data"
 * parcelable list in the arguments and the listener. onCreateView inflates the layout,
 * onViewCreated places the cancel text and the image, and a posted addScanIcons maps each code's
 * centre from bitmap to screen coordinates. Tapping a marker reports that code through
 * onQrCodeSelected, while the cancel text or the back key dismisses the dialog and calls onCancel.
 */
package com.base.library.dialog;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.ui.DensityUtil;

import com.base.library.R;
import com.base.library.bean.QrScanDataBean;
import com.base.library.databinding.DialogQrScanningMultipleBinding;

import java.util.ArrayList;

/**
 * py_name: 多个二维码识别对话框
 */

public class QRScanningMultipleDialog extends BaseDialogFragment {
    public DialogQrScanningMultipleBinding binding;
    public OnQrCodeSelectedListener qrCodeListener;

    public Bitmap bitmap;

    /**
     * 定义回调接口，当用户选择一个二维码时调用
     */
    public interface OnQrCodeSelectedListener {
        void onQrCodeSelected(QrScanDataBean data);

        void onCancel();
    }

    /**
     * 设置点击监听器
     * @param listener 监听器实例
     */
    public void setOnQrCodeSelectedListener(OnQrCodeSelectedListener listener) {
        this.qrCodeListener = listener;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 给 Dialog 设置返回键监听
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // It acts on the key-down and lets the key-up pass through, so a single back press
                // is handled once instead of on both events.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP){
                        return false;
                    }else {
                        dismiss();
                        if (qrCodeListener != null) {
                            qrCodeListener.onCancel();
                        }
                        return true;
                    }
                }else {
                    return false; //默认返回 false
                }
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // 使用DataBinding初始化布局
        binding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_qr_scanning_multiple, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupLayout();
    }

    public void setupLayout() {
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The cancel text sits 10dp from the left edge and 10dp plus the status bar height from
        // the top.
        int margin = DensityUtil.dpToPx(getActivity(),10f);
        backParams.setMargins(margin,
                margin + DensityUtil.statusBarHeight(getActivity()),
                0,0);
        binding.cancelText.setLayoutParams(backParams);
        binding.cancelText.setOnClickListener(v -> {
            // This path dismisses before notifying, whereas a marker tap notifies first and then
            // dismisses.
            dismiss();
            if (qrCodeListener != null) {
                qrCodeListener.onCancel();
            }
        });

        if (bitmap != null) {
            binding.screenshotImage.setImageBitmap(bitmap);
        }

        // Posting defers marker placement until this setup has returned and the current UI message
        // has finished, instead of running it inside onViewCreated.
        binding.screenshotImage.post(this::addScanIcons);
    }

    public final void addScanIcons() {
        // If any of these is missing, or the data list is empty, no markers are added and only the
        // screenshot and the cancel text show.
        if (binding == null || getArguments() == null || getActivity() == null || bitmap == null) return;
        ArrayList<QrScanDataBean> dataList = getArguments().getParcelableArrayList("data");
        if (dataList == null || dataList.isEmpty()) return;

        int screenWidth = DensityUtil.screenWidth(getActivity());
        int screenHeight = DensityUtil.screenHeight(getActivity());
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        if (screenWidth == 0 || screenHeight == 0 || bitmapWidth == 0 || bitmapHeight == 0) return;

        // 计算缩放比例和偏移量
        float scale = Math.max((float) screenWidth / bitmapWidth, (float) screenHeight / bitmapHeight);
        float scaledBitmapWidth = bitmapWidth * scale;
        float scaledBitmapHeight = bitmapHeight * scale;
        float left = (screenWidth - scaledBitmapWidth) / 2;
        float top = (screenHeight - scaledBitmapHeight) / 2;

        for (final QrScanDataBean item : dataList) {
            // 计算二维码在屏幕上的绝对坐标
            float screenX = left + (item.getCenterPoint().x * scale);
            float screenY = top + (item.getCenterPoint().y * scale);

            View iconView = createScanIcon(item, screenX, screenY);
            binding.codeIdentificationLayout.addView(iconView);
        }
    }

    /**
     * 设置背景 bitmap
     *
     * @param bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // Set this before onViewCreated runs: setupLayout shows the image only then, and
        // addScanIcons adds no markers without it.
        this.bitmap = bitmap;
    }
    public final View createScanIcon(final QrScanDataBean data, float x, float y) {
        ImageView iconView = new ImageView(getContext());
        int iconSize = DensityUtil.dpToPx(getContext(),40);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iconSize, iconSize);

        // Halving iconSize as an integer centres the icon on (x, y). For a 120 px icon the margins
        // are x-60 and y-60, truncated to int.
        float adjustmentX = iconSize / 2;
        float adjustmentY = iconSize / 2;
        layoutParams.leftMargin = (int) (x - adjustmentX);
        layoutParams.topMargin = (int) (y - adjustmentY);

        iconView.setLayoutParams(layoutParams);
        iconView.setImageResource(R.mipmap.user_icon_qr_scanning_check);
        startPulseAnimation(iconView);
        iconView.setOnClickListener(v -> onIconClicked(data, v));
        return iconView;
    }
    /**
     * The view scales from 1.0 to 1.3 over 800 ms and back again, repeating forever, so one full
     * pulse takes 1.6 s; no reference to the animator is kept here.
     */
    public final void startPulseAnimation(View view) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        animator.setDuration(800);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.start();
    }

    /**
     * 当用户点击某个二维码标志时的处理逻辑
     * @param data 被点击的二维码数据对象
     * @param iconView 被点击的二维码标志的视图 (在此处未使用，但保留作为参数)
     */
    public final void onIconClicked(QrScanDataBean data, View iconView) {
        // 检查监听器是否已设置，避免空指针异常
        if (qrCodeListener != null) {
            // 通知监听器，将被点击的二维码数据通过回调返回
            qrCodeListener.onQrCodeSelected(data);
        }

        // 关闭此对话框
        dismiss();
    }

}
