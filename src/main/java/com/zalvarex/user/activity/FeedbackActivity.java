/*
 * Collects a feedback report: the user picks one of five type buttons, writes content with a live
 * length counter, enters contact details, and may attach files through a horizontal list whose add
 * button opens a three-option picker for photo, video or gallery. Each captured or picked file is
 * wrapped in an UploadFileInfo and sent through the view model's upload call. Progress and the
 * final result come back to onUploadResult, which appends successful uploads to the view model's
 * uploaded-file list and refreshes the adapter given that list. The photoFile field is shared: the
 * picker sets it before launching the camera, and the capture callbacks read it when the result
 * returns. Submission checks the three inputs and hands the selected button's tag, the content and
 * the contact to the view model.
 */
package com.zalvarex.user.activity;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tour.TourEvent;
import app.ui.DensityUtil;
import app.ui.ToastUtils;

import com.base.library.adapter.FileGroupAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.bean.UploadFileInfo;
import error.ErrorCode;
import mime.MimeTypeTable;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.MediaStoreHelper;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.util.FileOpener;
import web.PlaceholderHelper;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.user.R;
import com.zalvarex.user.databinding.UserFragmentFeedbackBinding;
import com.zalvarex.user.viewmodel.FeedBackVM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import android.widget.TextView;
import android.widget.Button;

@PageTracking(event = TourEvent.EVENT_PAGE_USER_FEEK_BACK)
public class FeedbackActivity extends BaseTitleActivity {

    public UserFragmentFeedbackBinding binding;
    public FeedBackVM viewModel;
    public FileGroupAdapter imageAdapter;
    /**
     * Filled in initView with the five type buttons in layout order; initListener loops over it to
     * make them act as one exclusive group, so it must be filled before that loop runs.
     */
    public List<RadioButton> radioButtons;//类型列表
    /**
     * Null until the user checks a type. submitFeedback refuses to submit while it is null, and
     * its tag is sent as the feedback type.
     */
    public RadioButton selectedRadio;//选择的类型
    /**
     * Registered in initListener and launched from the picker dialog's options. The two capture
     * callbacks ignore the returned ActivityResult and rely on photoFile instead.
     */
    public ActivityResultLauncher takePhotoLauncher, recordVideoLauncher, pickMediaLauncher;
    /**
     * Capture target set when the photo or video option is chosen. The photo and gallery callbacks
     * replace it with the compressed copy, and it becomes null when that compression fails.
     */
    public File photoFile;

    @Override
    public int getLayoutID() {
        return R.layout.user_fragment_feedback;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (UserFragmentFeedbackBinding) getViewDataBinding();
        // The right-hand title text is the entry to the feedback history, handled in onRightClick.
        setTitleAndRightText("问题反馈", com.base.library.R.drawable.icon_back, "反馈记录");
        Drawable drawable = getDrawable(R.mipmap.user_icon_feedback_record);
        // setCompoundDrawables draws with the drawable's own bounds, unlike the
        // WithIntrinsicBounds variant, so without these bounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBinding.tvRight.setCompoundDrawables(drawable, null, null, null);
        titleBinding.tvRight.setCompoundDrawablePadding(DensityUtil.dp(mContext, 5));
        titleBinding.tvRight.setTextSize(14);
        radioButtons = new ArrayList<>();
        radioButtons.add(binding.rbType1);
        radioButtons.add(binding.rbType2);
        radioButtons.add(binding.rbType3);
        radioButtons.add(binding.rbType4);
        radioButtons.add(binding.rbType5);

        binding.rvFile.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Adds a 15dp left gap before every attachment item, including the first.
        binding.rvFile.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dp(mContext, 15);
            }
        });

    }

    @Override
    public void initViewData() {

    }

    @Override
    public void initData() {
        viewModel = getViewModel(FeedBackVM.class);

        imageAdapter = new FileGroupAdapter(mContext);
        binding.rvFile.setAdapter(imageAdapter);

        // Example: on a 1080 px wide screen at density 3, 90dp is 270 px, so (1080 - 270) / 3 =
        // 270; the 66dp cap is 198 px, and itemSize below becomes 198.
        int imageWidth = (DensityUtil.screenWidth(mContext) - DensityUtil.dp(mContext, 90)) / 3;//每一项图片的宽度
        int maxSize = DensityUtil.dp(mContext, 66);//图片最大宽度限制为66动态像素
        imageAdapter.setPlaceholderResId(R.mipmap.user_icon_feedback_image_default);
        imageAdapter.setShowAddButton(true);
        int itemSize = Math.min(imageWidth, maxSize);

        imageAdapter.setImageSize(itemSize);
        imageAdapter.setMaxCount(3);
        // This is the same list that onUploadResult appends to before calling
        // notifyDataSetChanged.
        imageAdapter.setFiles(viewModel.getUploadedFiles());

        //按图片宽度设置左边距，并垂直居中
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Places the tip just right of the first slot. With itemSize 198 px and 25dp = 75 px, the
        // left margin is 273 px.
        params.setMargins(DensityUtil.dp(mContext, 25) + itemSize, 0, 0, 0);
        params.gravity = Gravity.CENTER_VERTICAL;
        binding.uploadTip.setLayoutParams(params);
        // The same test is repeated after every delete and every successful upload, so the tip
        // hides once the adapter reports two or more items.
        binding.uploadTip.setVisibility(imageAdapter.getItemCount() >= 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit and only shows the current length against 200; nothing here
                // stops input past that.
                binding.tvCount.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Makes the buttons exclusive. Checking one unchecks the previous selection, and the
        // resulting call with isChecked false is ignored, so the listeners do not recurse.
        for (RadioButton radio : radioButtons) {
            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (selectedRadio != null) {
                            selectedRadio.setChecked(false);
                        }
                        selectedRadio = (RadioButton) buttonView;
                    }
                }
            });
        }
        imageAdapter.setOnOperateListener(new FileGroupAdapter.OnOperateListener() {
            @Override
            public void onItemDeleted(UploadFileInfo fileInfo) {
                binding.uploadTip.setVisibility(imageAdapter.getItemCount() >= 2 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onItemClicked(UploadFileInfo fileInfo) {
                FileOpener.openFile(mContext, fileInfo);
            }

            @Override
            public void onAddClicked() {
                showPickerDialog();
            }
        });

        // Only the first returned URI is used, and a null or empty list does nothing. Images,
        // judged by the display name's type, are compressed into a file and uploaded by path;
        // anything else is uploaded by URI with its display name.
        pickMediaLauncher = PhotoUtil.registerPickLauncher(this, new ActivityResultCallback<List<Uri>>() {
            @Override
            public void onActivityResult(List<Uri> uris) {
                if (StringUtils.isEmptyList(uris)) {
                    return;
                }
                Uri uri = uris.get(0);
                MediaStoreHelper.MediaEntry mediaEntry = new MediaStoreHelper().queryEntry(uri);
                if (MimeTypeTable.isImage(mediaEntry.displayName)) {
                    photoFile = PhotoUtil.compressUriToFileWithSize(uri, 80, 800, 800);
                    if (photoFile == null) {
                        hideDialog();
                        showToast("获取图片失败");
                        return;
                    }

                    uploadLocalPath(photoFile.getPath());
                } else {
                    uploadFileWithUri(mediaEntry.displayName,uri);
                }
            }
        });
        // Uploads the recorded file uncompressed, only if it exists. A cancelled capture that
        // wrote nothing is therefore skipped whatever the result code.
        recordVideoLauncher = RouteHelper.registerForActivity(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (photoFile != null && photoFile.exists()) {
                    uploadLocalPath(photoFile.getPath());
                }

            }
        });

        // Compresses the captured photo into a new file and uploads that; a null from compression
        // shows a failure toast and uploads nothing.
        takePhotoLauncher = RouteHelper.registerForActivity(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

                if (photoFile != null && photoFile.exists()) {
                    photoFile = PhotoUtil.compressFileWithSize(photoFile, 100, 600, 600);
                    if (photoFile == null) {
                        hideDialog();
                        showToast("获取图片失败");
                        return;
                    }

                    uploadLocalPath(photoFile.getPath());
                }
            }
        });

        binding.tvHelp.setOnClickListener(v -> openHelpPage(v));
        binding.btnSubmit.setOnClickListener(v -> submitFeedback(v));
    }

    /**
     * The array order defines the positions that onItemSelected tests: 0 is camera, 1 is video, 2
     * is gallery.
     */
    public static final String[] pickerOptions = {"拍照", "录像", "相册"};

    public void showPickerDialog() {

        ListDialog dialog = new ListDialog();
        dialog.setItemSource(new BaseListDialogFragment.ListDialogCallback() {
            @Override
            public int getCount() {
                return pickerOptions.length;
            }

            @Override
            public CharSequence getItemText(int position) {
                return pickerOptions[position];
            }

            @Override
            public void onItemSelected(int position) {
                // Any position other than 0 or 1 opens the gallery picker, and only when the
                // storage permission check passes; otherwise the selection does nothing.
                if (position == 0) {
                    photoFile = PhotoUtil.takePhotoWithLauncher(mContext, takePhotoLauncher, false);
                } else if (position == 1) {
                    photoFile = PhotoUtil.captureVideoWithLauncher(mContext, recordVideoLauncher);
                } else if (PhotoUtil.checkStoragePermission(mContext)) {
                    PhotoUtil.pickSingleVisualMedia( pickMediaLauncher,ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                }
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The observed result can arrive several times for one upload, first as progress updates and
     * then as the final outcome, and each arrival goes to onUploadResult.
     */
    public void uploadFile(UploadFileInfo fileInfo) {
        showLoadingDialog("上传中");
        viewModel.uploadFile(fileInfo).observe(this, result -> {
            onUploadResult(result);
        });
    }

    public void uploadLocalPath(String path) {
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.localOriginalPath = path;
        uploadFile(fileInfo);
    }

    public void uploadFileWithUri(String name,Uri uri){
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.localUri = uri;
        fileInfo.fileName = name;
        uploadFile(fileInfo);
    }

    /**
     * A non-success carrying the PROGRESS_CHANGE code is a progress report rather than an error:
     * progress 45 re-shows the loading dialog with 45%. Any other non-success hides the dialog and
     * toasts the message. Success hides the dialog, appends the file, redraws the list and updates
     * the tip.
     */
    private void onUploadResult(IResultData<UploadFileInfo> result) {
        if (!result.isSuccess()) {
            if (result.getCode() == ErrorCode.PROGRESS_CHANGE.getCode()) {
                showLoadingDialog("上传进度:" + result.getData().progress + "%");
            } else {
                hideDialog();
                showToast(result.getMessage());
            }
            return;
        }

        hideDialog();
        viewModel.getUploadedFiles().add(result.getData());
        imageAdapter.notifyDataSetChanged();
        binding.uploadTip.setVisibility(imageAdapter.getItemCount() >= 2 ? View.GONE : View.VISIBLE);
    }

    /**
     * 问题反馈
     */
    private void submitFeedback(View view) {

        // Checks run in order (type, content, contact), and the first failure toasts and stops.
        // Only length is tested, so whitespace-only text passes.
        if (selectedRadio == null) {
            showToast("请选择反馈类型");
            return;
        }

        if (binding.etContent.getText().length() == 0) {
            showToast("请写下您的意见或建议");
            return;
        }

        if (binding.etContact.getText().length() == 0) {
            showToast("请输入您的联系方式");
            return;
        }

        showLoadingDialog();
        // The chosen button's tag must be a String or this cast throws.
        viewModel.submitFeedback((String) selectedRadio.getTag(),
                binding.etContent.getText().toString(), binding.etContact.getText().toString()).observe(this, this::onSubmitResult);
    }

    /**
     * Success toasts and closes the page; failure toasts the server message and keeps the form as
     * filled.
     */
    private void onSubmitResult(IResultData result) {
        hideDialog();
        if (result.isSuccess()) {

            ToastUtils.showToast(this, "提交成功");
            finish();
        } else {
            showToast(result.getMessage());
        }
    }


    private void openHelpPage(View view) {
        // Opens the web page with the help URL passed under the "url" extra.
        RouteHelper.startActivity(mContext, WebActivity.class, "url", PlaceholderHelper.getHelpUrl());
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        RouteHelper.startActivity(mContext, FeedbackHistoryActivity.class);
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void bindButtonClick(FeedbackActivity owner, Button button, View.OnClickListener listener, JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }

    /**
     * TextView counterpart of bindButtonClick; it only sets the given listener.
     */
    public static final void bindTextViewClick(FeedbackActivity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }
}
