/*
 * Shows a full-screen preview of a map bitmap and lets the user save it to the gallery or share it
 * to WeChat or WeChat Moments through the Umeng share SDK. The constructor inflates the layout and
 * calls setupViews, which sizes and loads the preview and wires the click handlers. Every share
 * option goes through onClick, and the dialog closes after that click. To share, shareBitmap first
 * writes the bitmap to a PNG with saveBitmapToFile and then hands the file to a ShareAction whose
 * callbacks only log.
 */
package com.zalvarex.itinerary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.base.library.util.PhotoUtil;
import com.bumptech.glide.Glide;
import com.huawei.secure.android.common.util.LogsUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.DialogFootprintShareBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FootPrintShareDialog extends Dialog implements View.OnClickListener {
    public Context context;
    public Bitmap bitmap;
    public UMShareListener shareListener;

    public DialogFootprintShareBinding binding;


    /**
     * The binding is inflated with no parent and set as the content view before setupViews runs,
     * because setupViews reads its child views.
     */
    public FootPrintShareDialog(@androidx.annotation.NonNull Context context, Bitmap bitmap) {
        super(context, R.style.TransparentFullScreenDialog);
        this.context = context;
        this.bitmap = bitmap;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                getLayoutId(), null, false);
        setContentView(binding.getRoot());
        setupViews();
    }

    public final int getLayoutId() {
        return R.layout.dialog_footprint_share;
    }

    public final void setupViews() {
        binding.backIcon.setOnClickListener(this::onBackClick);

        // Posting defers the sizing until the view has been laid out. The override size is read
        // right after setLayoutParams, before the new layout pass, so it comes from the view's
        // last laid-out size.
        binding.mapImage.post(new Runnable() {
            @Override
            public void run() {
                // For a 1000×800 bitmap the preview becomes 950×760.
                ViewGroup.LayoutParams layoutParams = binding.mapImage.getLayoutParams();
                // Size the preview to 95% of the bitmap
                layoutParams.width = (int) ((float) bitmap.getWidth() * 0.95f);
                layoutParams.height = (int) ((float) bitmap.getHeight() * 0.95f);
                binding.mapImage.setLayoutParams(layoutParams);

                // Glide is given the application context, so the load follows the application's
                // lifecycle rather than the dialog's.
                Glide.with(binding.getRoot().getContext().getApplicationContext())
                        .load(bitmap)
                        .override(binding.mapImage.getWidth(), binding.mapImage.getHeight())
                        .into(binding.mapImage);
            }
        });

        // All three options share onClick, which picks the action by view id.
        binding.photoLayout.setOnClickListener(this);
        binding.wxLayout.setOnClickListener(this);
        binding.friendsLayout.setOnClickListener(this);

        // The callbacks only log, so a failed or cancelled share gives the user no feedback.
        shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogsUtil.i("FootPrintShareDialog", "onStart: " + platform.name());
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                LogsUtil.i("FootPrintShareDialog", "onResult: " + platform.name());
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                LogsUtil.i("FootPrintShareDialog", "onError: " + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                LogsUtil.i("FootPrintShareDialog", "onCancel: " + platform.name());
            }
        };
    }

    public final void onBackClick(View view) {
        dismiss();
    }

    /**
     * Writes a lossless PNG (Android ignores the quality argument for PNG) into the app-private
     * files/images directory and creates that directory if needed. It returns null when writing
     * throws an IOException.
     */
    public File saveBitmapToFile(Context context, Bitmap bitmap, String filename) {
        try {
            File directory = new File(context.getFilesDir(), "images");
            if (!directory.exists()) {
                directory.mkdirs();
            }
            File file = new File(directory, filename);
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The context is cast to Activity, so the dialog must be built with an Activity context. The
     * millisecond timestamp gives each share its own file name. If saving fails, the method
     * returns without sharing.
     */
    public final void shareBitmap(Bitmap bitmap, SHARE_MEDIA platform) {
        ShareAction action = new ShareAction((Activity) context);
        action.setPlatform(platform);
        File file = saveBitmapToFile(context, bitmap, "map_share" + System.currentTimeMillis() + ".png");
        if (file == null) {
            return;
        }
        UMImage image = new UMImage(context, file.getAbsoluteFile());
        action.withMedia(image);
        action.setCallback(shareListener);
        action.share();
    }

    /**
     * dismiss runs after every click, including ids that match no branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llPhoto) {
            PhotoUtil.saveBitmapToGallery(context, bitmap);
        } else if (v.getId() == R.id.llWx) {
            shareBitmap(bitmap, SHARE_MEDIA.WEIXIN);
        } else if (v.getId() == R.id.llFriends) {
            shareBitmap(bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        dismiss();
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void bindDLayoutClickListener(FootPrintShareDialog host, android.widget.LinearLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // host and joinPoint are not read; the method only sets the listener.
        view.setOnClickListener(listener);
    }

    public static final void bindCLayoutClickListener(FootPrintShareDialog host, android.widget.LinearLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Same as above: only the listener is set.
        view.setOnClickListener(listener);
    }

    public static final void bindELayoutClickListener(FootPrintShareDialog host, android.widget.LinearLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Same as above: only the listener is set.
        view.setOnClickListener(listener);
    }

    public static final void bindImageClickListener(FootPrintShareDialog host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        // Same as above: only the listener is set.
        view.setOnClickListener(listener);
    }
}
