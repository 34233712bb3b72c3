/*
 * Collects a feedback report (a type from four radio buttons, free text, a contact and up to nine
 * uploaded images) and submits it through FeedBackVM. initView builds the binding, the radio list
 * and the three-column image grid; initData creates the image adapter over the view model's
 * uploaded files; initListener then wires the counter, radios, launchers and submit button, so it
 * needs both earlier steps to have run. A camera or album image is compressed, uploaded at once
 * and appended to the view model's list. Submitting checks the fields in order, shows a loading
 * dialog and finishes the host activity on success.
 */
package com.zalvarex.user.fragment;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DensityUtil;
import app.ui.ToastUtils;

import com.base.library.adapter.FileGroupAdapter;
import com.base.library.base.BaseFragmnet;
import com.base.library.bean.UploadFileInfo;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.PhotoUtil;
import com.zalvarex.common.util.FileOpener;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.R;
import com.zalvarex.user.databinding.UserFragmentFeedbackBinding;
import com.zalvarex.user.viewmodel.FeedBackVM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;
import android.widget.Button;

public class FeedbackFragment extends BaseFragmnet {

    public UserFragmentFeedbackBinding binding;
    public FeedBackVM feedbackVM;
    /**
     * Filled in initView; the listeners added in initListener make these buttons act as a
     * single-choice group.
     */
    public List<RadioButton> radioButtons;
    //Radio 最后点击的按钮
    public RadioButton selectedRadio;
    /**
     * Shared between the picker and the camera callback: taking a photo stores the target file
     * here, the camera result reads it back, and both callbacks replace it with the compressed
     * copy.
     */
    public File imageFile;
    public FileGroupAdapter imageAdapter;
    public ActivityResultLauncher cameraLauncher;
    public ActivityResultLauncher albumLauncher;

    @Override
    public void initData(Bundle savedInstanceState) {
        feedbackVM = getViewModel(FeedBackVM.class);
        imageAdapter = new FileGroupAdapter(activity);
        binding.rvFile.setAdapter(imageAdapter);
        int screenWidth = DensityUtil.getScreenWidth(activity);
        // Three columns share the screen width minus 90dp of margins and offsets, e.g. a 1080px
        // screen at density 3 gives (1080 - 270) / 3 = 270px per image.
        int imageSize = (screenWidth - DensityUtil.dp2px(activity, 90f)) / 3;
        imageAdapter.setShowAddButton(true);
        imageAdapter.setImageSize(imageSize);
        imageAdapter.setMaxCount(9);
        imageAdapter.setFiles(feedbackVM.getUploadedFiles());
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_feedback;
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
                // Only displays the current length against 200; this listener does not limit the
                // text itself.
                binding.tvCount.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The buttons are grouped by hand rather than by a RadioGroup, so checking one must
        // uncheck the previous choice here.
        for (final RadioButton radioButton : radioButtons) {
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (selectedRadio != null) {
                            // Unchecking the old button fires its listener with isChecked false,
                            // which does nothing, so selectedRadio ends up on the newly checked
                            // button.
                            selectedRadio.setChecked(false);
                        }
                        selectedRadio = (RadioButton) buttonView;
                    }
                }
            });
        }

        imageAdapter.setOnOperateListener(new FileGroupAdapter.OnOperateListener() {
            @Override
            public void onItemDeleted(UploadFileInfo file) {

            }

            @Override
            public void onAddClicked() {
                showPickerDialog();
            }

            @Override
            public void onItemClicked(UploadFileInfo file) {
                FileOpener.openFile(activity, file);
            }
        });

        albumLauncher = RouteHelper.registerForFragment(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled pick returns no data intent, and a path that cannot be resolved also
                // stops here without uploading.
                if (result.getData() == null) return;
                String filePath = PhotoUtil.getPathFromIntent(activity, result.getData());
                if (filePath == null) {
                    return;
                }

                // From Android 10 the resolved value is treated as a content Uri rather than a
                // file path; both branches compress at quality 80 within 800 by 800.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imageFile = PhotoUtil.compressUriToFileWithSize(Uri.parse(filePath), 80, 800, 800);
                } else {
                    imageFile = PhotoUtil.compressFileWithSize(new File(filePath), 80, 800, 800);
                }
                if (imageFile == null) {
                    dismissLoadingDialog();
                    toast("获取图片失败");
                } else {
                    uploadImage(imageFile.getPath());
                }
            }
        });

        cameraLauncher = RouteHelper.registerForFragment(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // The target file is only written if a photo was actually taken, so a missing or
                // absent file means the capture was cancelled.
                if (imageFile == null || !imageFile.exists()) {
                    return;
                }

                // Camera images are compressed at quality 100 but bounded to 600 by 600, unlike
                // album images.
                imageFile = PhotoUtil.compressFileWithSize(imageFile, 100, 600, 600);
                if (imageFile == null) {
                    dismissLoadingDialog();
                    toast("获取图片失败");
                } else {
                    uploadImage(imageFile.getPath());
                }
            }
        });

        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Checks type, then content, then contact, and stops at the first empty one with a toast, so
     * no request is sent until all three are present.
     */
    private void onSubmitClick(View v) {
        if (selectedRadio == null) {
            toast("请选择反馈类型");
            return;
        }
        if (binding.etContent.getText().length() == 0) {
            toast("请写下您的意见或建议");
            return;
        }
        if (binding.etContact.getText().length() == 0) {
            toast("请输入您的联系方式");
            return;
        }

        showLoadingDialog();
        // The feedback type sent is the tag of the selected button, so each radio button needs a
        // String tag in the layout.
        feedbackVM.submitFeedback((String) selectedRadio.getTag(), binding.etContent.getText().toString(), binding.etContact.getText().toString())
                .observe(this, this::onSubmitResult);
    }

    private void onSubmitResult(IResultData result) {
        dismissLoadingDialog();
        if (result.isSuccess()) {
            ToastUtils.showToast(getActivity(), "提交成功");
            // On success the whole hosting activity closes, not just this fragment.
            getActivity().finish();
        } else {
            toast(result.getMessage());
        }
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        binding = (UserFragmentFeedbackBinding) getBinding();

        radioButtons = new ArrayList<>();
        radioButtons.add(binding.rbType1);
        radioButtons.add(binding.rbType2);
        radioButtons.add(binding.rbType3);
        radioButtons.add(binding.rbType5);

        // Must match the three-column width used for the image size in initData.
        binding.rvFile.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.rvFile.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each cell gets 15dp on the left and bottom, part of the 90dp subtracted when
                // sizing images.
                outRect.left = DensityUtil.dp2px(activity, 15);
                outRect.bottom = DensityUtil.dp2px(activity, 15);
            }
        });
    }

    @Override
    public void initViewData(View rootView) {

    }

    /**
     * Order matters: onItemSelected treats position 0 as the camera and any other position as the
     * album.
     */
    public static final String[] pickerOptions = new String[]{"拍照", "相册"};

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
                if (position == 0) {
                    // Keeps the file the camera will write to, so cameraLauncher's callback can
                    // find and compress it.
                    imageFile = PhotoUtil.takePhotoWithLauncher(activity, cameraLauncher, false);
                } else {
                    PhotoUtil.pickImageWithLauncher(activity, albumLauncher);
                }
            }

            @Override
            public void dismiss() {
            }
        });
        dialog.show(getFragmentManager(), null);
    }

    public void uploadImage(String path) {
        UploadFileInfo fileInfo = new UploadFileInfo();
        fileInfo.localOriginalPath = path;
        showLoadingDialog("上传图片中");
        feedbackVM.uploadFile(fileInfo).observe(this, this::onUploadResult);
    }

    /**
     * Adds the returned file info to the view model's list and refreshes the grid; on failure the
     * image is not added and the server message is shown.
     */
    public final void onUploadResult(IResultData result) {
        dismissLoadingDialog();
        if (result.isSuccess()) {
            feedbackVM.getUploadedFiles().add((UploadFileInfo) result.getData());
            imageAdapter.notifyDataSetChanged();
        } else {
            toast(result.getMessage());
        }
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void setButtonClickListener(FeedbackFragment owner, Button button, View.OnClickListener listener, JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }
}
