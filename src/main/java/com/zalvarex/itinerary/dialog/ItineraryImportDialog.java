/*
 * Lets the user import an itinerary either from text in the link field or from images picked in
 * the photo picker, then starts ItineraryPlaneAnimationActivity with the returned itinerary id.
 * The text path runs onClick → requestParse(0, url) → onParseResult. The image path runs picker
 * callback → processImages → onUploadResult, which fills the view model's photo list and calls
 * requestParse(1, null) → onParseResult. The view model is scoped to the hosting activity, and
 * each request returns a LiveData observed against the dialog's view lifecycle. Each path has one
 * loading dialog, closed in onParseResult or on upload failure.
 */
package com.zalvarex.itinerary.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import com.base.library.base.BaseBottomDialogFragment;
import com.base.library.http.model.IResultData;
import com.base.library.util.PhotoUtil;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.activity.ItineraryPlaneAnimationActivity;
import com.zalvarex.itinerary.databinding.DialogImportPlaneBinding;
import com.zalvarex.itinerary.https.bean.StrokeBean;
import com.zalvarex.itinerary.utils.ClipboardUtils;
import com.zalvarex.itinerary.viewModel.ItineraryImportDialogViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ui.ToastUtils;

/**
 * 导入行程弹窗：支持粘贴链接识别，或选择图片上传后识别。
 */
public class ItineraryImportDialog extends BaseBottomDialogFragment<DialogImportPlaneBinding>
        implements View.OnClickListener {

    /**
     * 行程创建成功后的通知回调。
     */
    public interface ItineraryCreatedListener {

        /**
         * @param itineraryId 行程 ID。
         */
        void onItineraryCreated(long itineraryId);
    }

    /** 最多允许选择的图片数量。 */
    public final int maxImageCount = 5;

    /**
     * Obtained from the activity's ViewModelProvider in initViews, so it is shared with the
     * activity; its photo list carries uploaded photo addresses from onUploadResult into the
     * mode-1 parse.
     */
    public ItineraryImportDialogViewModel viewModel;
    /**
     * Created in initListener; a tap on the image layout passes it to pickVisualImages, so it must
     * be registered before that tap.
     */
    public ActivityResultLauncher imagePickerLauncher;
    /**
     * Optional; when null, onParseResult still navigates and dismisses and only skips the
     * notification.
     */
    public ItineraryCreatedListener importListener;

    /**
     * 创建导入弹窗实例。
     *
     * @return 行程导入弹窗。
     */
    public static ItineraryImportDialog newInstance() {
        return new ItineraryImportDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_import_plane;
    }

    @Override
    public void initViews() {
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = new ViewModelProvider(requireActivity()).get(ItineraryImportDialogViewModel.class);
        // 注册事件
        binding.pasteText.setOnClickListener(this);
        binding.identifyText.setOnClickListener(this);
        binding.imageLayout.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        // 注册图片选择结果回调
        imagePickerLauncher = PhotoUtil.registerPickLauncherForFragment(this,
                new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object result) {
                // Only an ArrayList result is handled; any other result type, including null, is
                // ignored without a message.
                if (result instanceof ArrayList){
                    ArrayList images = (ArrayList) result;
                    if (!images.isEmpty()) {
                        // An empty list shows a toast instead of starting an upload, so
                        // processImages never receives an empty list from here.
                        processImages(images);
                    }else {
                        ToastUtils.showToast(requireContext(), "");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvPaste) {
            // 把剪贴板中的内容粘贴到输入框。
            binding.linkEditText.setText(ClipboardUtils.getText(requireContext().getApplicationContext()));
        } else if (id == R.id.tvIdentify) {
            String shareUrl = binding.linkEditText.getText().toString();
            if (!TextUtils.isEmpty(shareUrl)) {
                // The text is sent as typed and is not trimmed, so input made only of spaces still
                // passes this check.
                requestParse(0, shareUrl);
            } else {
                ToastUtils.showToast(requireContext(), "");
            }
        } else if (id == R.id.layoutImage) {
            // 图片识别流程：先选图片并上传，成功后再请求解析行程。
            PhotoUtil.pickVisualImages(imagePickerLauncher, maxImageCount);
        } else if (id == R.id.ivClose) {
            dismiss();
        }
    }

    /**
     * 请求解析行程：mode 为 0 时按链接文本解析，为 1 时按已上传的图片解析。
     */
    public final void requestParse(int mode, String shareUrl) {
        // Only the link path opens its loading dialog here; in mode 1 the dialog opened by
        // processImages is still showing and stays until onParseResult closes it.
        if (mode == 0)
            showLoadingDialog("正在解析识别...");
        // Each call observes a new LiveData tied to the view lifecycle, so a result that arrives
        // after the view is destroyed is not delivered.
        viewModel.createStroke(mode, shareUrl).observe(getViewLifecycleOwner(), this::onParseResult);
    }

    /**
     * 统一处理链接识别和图片识别的行程提取结果。
     */
    public final void onParseResult(IResultData resultData) {
        // Closed first so that both success and failure leave no loading dialog, whichever path
        // opened it.
        dismissLoadingDialog();
        if (resultData.isSuccess() && resultData.getData() != null) {
            StrokeBean strokeBean = (StrokeBean) resultData.getData();
            // 通知监听器行程已创建。
            if (importListener != null) {
                // The listener gets the new id before navigation starts.
                importListener.onItineraryCreated(strokeBean.getId());
            }
            // 跳转到行程页面。
            Bundle bundle = new Bundle();
            bundle.putLong("itineraryId", strokeBean.getId());
            // requireContext is used before dismiss, while the fragment is still attached.
            RouteHelper.startActivity(requireContext(), ItineraryPlaneAnimationActivity.class, bundle);
            dismiss();
        } else {
            ToastUtils.showToast(requireContext(), resultData.getMessage());
        }
    }

    /**
     * 处理图片上传结果，成功后按图片解析行程。
     */
    public final void onUploadResult(IResultData resultData) {
        // Success needs a non-null, non-empty result; the data is cast to a List of uploaded photo
        // addresses.
        if (resultData.isSuccess() && resultData.getData() != null && !((List) resultData.getData()).isEmpty()) {
            // 上传成功后，使用返回的照片地址继续调用提取接口。
            viewModel.clearPhotos();
            // The old photos are cleared first, so a second upload does not mix its addresses with
            // those of an earlier attempt on the shared view model.
            viewModel.getPhotos().addAll((Collection) resultData.getData());
            // Mode 1 passes no URL; the only input prepared for it is the photo list replaced just
            // above.
            requestParse(1, null);
        } else {
            // Failure ends the image path here, so this branch must close the loading dialog that
            // processImages opened.
            dismissLoadingDialog();
            ToastUtils.showToast(requireContext(), "");
        }

    }

    /**
     * 处理从相册选中的图片：先上传图片，再请求解析行程。
     *
     * @param imageUrls 选中的图片列表。
     */
    public final void processImages(final List<android.net.Uri> imageUrls) {
        // 上传本机图片，获取图片照片地址
        showLoadingDialog("正在处理图片...");
        viewModel.uploadPhotos(imageUrls).observe(getViewLifecycleOwner(), this::onUploadResult);
    }

    /**
     * 配置宿主回调监听器。
     *
     * @param listener 提取结果回调。
     */
    public void setOnCreateListener(ItineraryCreatedListener listener) {
        // Can be set before or after the dialog is shown, because onParseResult reads the field
        // only when a result arrives.
        this.importListener = listener;
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void adviseFirstTextClick(ItineraryImportDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void adviseSecondTextClick(ItineraryImportDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void adviseLayoutClick(ItineraryImportDialog host, androidx.constraintlayout.widget.ConstraintLayout view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void adviseImageClick(ItineraryImportDialog host, com.base.library.widget.TintImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
