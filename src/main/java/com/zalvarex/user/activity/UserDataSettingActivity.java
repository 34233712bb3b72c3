/*
 * Lets the signed-in user edit their profile (avatar, nickname, gender, birthday, job and travel
 * preferences) and saves it through UserDataSettingVM. An avatar goes from the camera or gallery
 * launcher through compression into the crop launcher, whose result is compressed again and
 * uploaded; the file info returned by the upload is kept on the view model and sent as thirdMark
 * on save. Preference categories from the view model fill a grid adapter, whose selection is
 * seeded from the session's comma-separated preference names and read back in the same form.
 * Picker dialogs write choices straight into text views, and saveUserData reads those views back.
 */
package com.zalvarex.user.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.CheckDefaultAdapter;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.SelectableAdapterItem;
import com.base.library.base.BaseTitleActivity;
import com.base.library.bean.UploadFileInfo;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.dialog.SelectDateWheelDialog;
import com.base.library.dialog.SelectListWheelDialog;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.base.library.util.DateUtils;
import com.base.library.util.TabletUtils;
import com.zalvarex.common.util.PhoneMasker;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.common.util.statistics.PageTracking;
import com.zalvarex.user.R;
import com.zalvarex.user.bean.PreferencesBean;
import com.zalvarex.user.bean.PreferencesTypeBean;
import com.zalvarex.user.bean.UserInfo;
import com.zalvarex.user.databinding.UserActivityUserDataSettingBinding;
import com.zalvarex.user.viewmodel.UploadImageVM;
import com.zalvarex.user.viewmodel.UserDataSettingVM;

import app.tour.TourEvent;
import app.ui.DensityUtil;
import auth.UserSession;
import com.zalvarex.module.unimp.BR;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@PageTracking(event = TourEvent.EVENT_PAGE_USER_INFO)
public class UserDataSettingActivity extends BaseTitleActivity {

    public UserActivityUserDataSettingBinding binding;
    public UploadImageVM uploadImageVM;
    /**
     * The crop launcher is started by PhotoUtil.cropImage from the camera and gallery callbacks,
     * so it must be registered before either of them delivers a result.
     */
    public ActivityResultLauncher cameraLauncher, galleryLauncher, cropLauncher;
    /**
     * Holds the Uri returned by cropImage; the crop callback reads the cropped image from it
     * rather than from the ActivityResult.
     */
    public Uri imageUri;
    /**
     * Shared by the camera and gallery flows: first the camera's output file, then each compressed
     * copy in turn.
     */
    public File imageFile;
    public UserDataSettingVM userDataSettingVM;

    /**
     * Position 0 starts the camera, and any other position opens the gallery (see
     * showAvatarPicker).
     */
    public static final String[] PHOTO_CHOICES = {"拍照", "相册"};
    /**
     * Index 0 pairs with the stored gender code "1" and index 1 with "0", both when displaying and
     * when saving.
     */
    public static final String[] GENDER_CHOICES = {"男", "女"};
    /**
     * Fallback job list, used only when the view model supplies no job options.
     */
    public static final String[] JOB_CHOICES = {"个体经营者和企业家", "自由职业者", "企业办公职员", "营销和销售人员", "农业、林业和渔业工作者", "服务行业职员", "学生", "其他"};

    @Override
    public int getLayoutID() {
        return R.layout.user_activity_user_data_setting;
    }

    @Override
    public void initData() {
        uploadImageVM = getViewModel(UploadImageVM.class);
        userDataSettingVM = getViewModel(UserDataSettingVM.class);
    }

    @Override
    public void initListener() {
        // Everything here relies on initData having already set userDataSettingVM.
        super.initListener();

        cropLauncher = RouteHelper.registerForActivity(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A null imageUri means no crop was started, so nothing is uploaded.
                if (imageUri != null) {
                    String path = PhotoUtil.getDataPath(mContext, imageUri, 1);
                    // 图片压缩
                    imageFile = PhotoUtil.compressUriToFileWithSize(Uri.parse(path), 100, 600, 600);
                    if (imageFile == null) {
                        hideDialog();
                        return;
                    }
                    uploadAvatar(imageFile.getPath());
                }
            }
        });

        galleryLauncher = RouteHelper.registerForActivity(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() == null) {
                    return;
                }

                String path = PhotoUtil.getPathFromIntent(mContext, result.getData());
                if (path == null) {
                    return;
                }
                // From Android Q on, the picked path is treated as a Uri string; on older versions
                // it is opened as a plain File.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    imageFile = PhotoUtil.compressUriToFileWithSize(Uri.parse(path), 80, 800, 800);
                } else {
                    imageFile = PhotoUtil.compressFileWithSize(new File(path), 80, 800, 800);
                }
                if (imageFile == null) {
                    hideDialog();
                    showToast("获取图片失败");
                    return;
                }

                // Crops the compressed copy, not the original pick, so the crop callback works on
                // the smaller image.
                imageUri = PhotoUtil.cropImage(mContext, Uri.parse(imageFile.getPath()), cropLauncher);
            }
        });

        cameraLauncher = RouteHelper.registerForActivity(this, new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {

                // takePhotoWithLauncher stored the target file in imageFile, and a missing file
                // means no photo was written.
                if (imageFile == null || !imageFile.exists()) {
                    return;
                }
                // 图片压缩
                imageFile = PhotoUtil.compressFileWithSize(imageFile, 100, 600, 600);
                if (imageFile == null) {
                    hideDialog();
                    return;
                }

                imageUri = PhotoUtil.cropImage(mContext, Uri.parse(imageFile.getPath()), cropLauncher);
            }
        });

        userDataSettingVM.profileResult.observe(this, new androidx.lifecycle.Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData response) {
                // A failed load closes the screen; the preference grid is built only after a
                // successful result.
                if (!response.isSuccess()) {
                    showToast("获取数据失败");
                    finish();
                    return;
                }

                fillPreferenceList();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("个人资料");
        setTitleColor(0);

        binding = (UserActivityUserDataSettingBinding) getViewDataBinding();

        CheckDefaultAdapter adapter = new CheckDefaultAdapter(this);
        adapter.setMaxCount(100);

        // Tablets get 6 columns and phones 3; vertical scrolling is disabled so the grid scrolls
        // together with the enclosing page.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, TabletUtils.isTablet(this) ? 6 : 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Category headers span a whole row, while preference chips take one cell each,
                // e.g. 3 chips per row on a phone.
                return adapter.getItemViewType(position) == R.layout.user_layout_item_activity_first_data_setting1_preferance_text ? layoutManager.getSpanCount() : 1;
            }
        });

        binding.rvPreferences.setLayoutManager(layoutManager);
        binding.rvPreferences.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets 10dp on its right; headers get no top gap so they sit close to
                // the previous row of chips.
                outRect.right = DensityUtil.dp2px(mContext, 10.0F);

                int position = binding.rvPreferences.getChildAdapterPosition(view);
                if (adapter.getItemViewType(position) == R.layout.user_layout_item_activity_first_data_setting1_preferance_text) {
                    outRect.top = 0;
                } else {
                    outRect.top = DensityUtil.dp2px(mContext, 10.0F);
                }
            }
        });
        binding.rvPreferences.setAdapter(adapter);
    }

    @Override
    public void initViewData() {
        UserInfo userInfo = UserSession.getCurrentUser();

        // The phone number is shown masked by PhoneMasker.
        binding.tvPhone.setText(PhoneMasker.mask(userInfo.phone));

        // Stored code "1" shows the first gender choice and "0" the second; any other value leaves
        // the field blank, so saveUserData sends a null gender.
        if ("1".equals(userInfo.gender)) {
            binding.tvUserSex.setText(GENDER_CHOICES[0]);
        } else if ("0".equals(userInfo.gender)) {
            binding.tvUserSex.setText(GENDER_CHOICES[1]);
        } else {
            binding.tvUserSex.setText("");
        }
        binding.etNickName.setText(userInfo.nickname);
        binding.tvUserAge.setText(userInfo.age);
        binding.tvWork.setText(userInfo.job);

        if(TextUtils.isEmpty(UserSession.getCurrentUser().headImageUrl)){
            binding.ivHead.setImageResource(R.mipmap.icon_user_head_logged_in);
        }else {
            ImageViewAttrAdapter.loadImageCircle(binding.ivHead, UserSession.getCurrentUser().headImageUrl, 0);
        }

        // Starts the load of preference configurations; the grid is filled later by the
        // profileResult observer.
        userDataSettingVM.loadTravelConfigs();
    }

    /**
     * Dispatches clicks by view id, so the layout must route these views to this method.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.ivHead) {
            showAvatarPicker();
        } else if (v.getId() == R.id.rlUserSex) {
            showListPicker(binding.tvUserSex, "选择性别", GENDER_CHOICES, binding.tvUserSex.getText().toString());
        } else if (v.getId() == R.id.rlUserAge) {
            showBirthdayPicker(binding.tvUserAge);
        } else if (v.getId() == R.id.rlWork) {
            String[] JOB_CHOICES_NEW;
            // Server-provided job options take priority; the static JOB_CHOICES are used only when
            // isEmptyList reports the list empty.
            if (!StringUtils.isEmptyList(userDataSettingVM.jobOptions)) {
                JOB_CHOICES_NEW = new String[userDataSettingVM.jobOptions.size()];
                JOB_CHOICES_NEW = userDataSettingVM.jobOptions.toArray(JOB_CHOICES_NEW);
            } else {
                JOB_CHOICES_NEW = JOB_CHOICES;
            }
            showListPicker(binding.tvWork, "选择职业", JOB_CHOICES_NEW, binding.tvWork.getText().toString());
        } else if (v.getId() == R.id.btnSave) {
            saveUserData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Makes the status bar transparent and lays content under it; the light-status-bar flag
        // switches its icons to dark.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Joins the names of checked preferences with commas, e.g. names a and b give "a,b," and the
     * trailing comma is then cut to "a,b"; with no selection it returns "".
     */
    public String getSelectedPreferenceNames() {
        CheckDefaultAdapter adapter = (CheckDefaultAdapter) binding.rvPreferences.getAdapter();

        String strName = "";
        for (int position : (List<Integer>) adapter.getSelectedItems()) {
            Object obj = adapter.getItems().get(position).getData();
            // Headers carry a PreferencesTypeBean, so this type check skips any selected header
            // position.
            if (obj instanceof PreferencesBean) {
                PreferencesBean bean = (PreferencesBean) obj;
                strName += bean.name + ",";
            }
        }
        return StringUtils.isEmpty(strName) ? strName : strName.substring(0, strName.length() - 1);
    }

    public final void fillPreferenceList() {
        List<String> checkList = new ArrayList<>();

        // The saved preferences are one comma-separated string, the same form
        // getSelectedPreferenceNames produces.
        if (UserSession.getCurrentUser() != null && !StringUtils.isEmpty(UserSession.getCurrentUser().travelPreferences)) {
            checkList.addAll(Arrays.asList(UserSession.getCurrentUser().travelPreferences.split(",")));
        }

        List<Integer> selectedList = new ArrayList<>();

        List<DefaultAdapter.AdapterItem> items = new ArrayList<>();
        // Starts at -1 and is incremented before each add, so it always equals the new item's
        // index in items.
        int position = -1;
        for (PreferencesTypeBean preferencesTypeBean : userDataSettingVM.preferenceTypes) {
            //增加一个类型
            DefaultAdapter.AdapterItem headerItem = new DefaultAdapter.AdapterItem(R.layout.user_layout_item_activity_first_data_setting1_preferance_text, preferencesTypeBean, BR.item);
            position++;
            items.add(headerItem);

            for (PreferencesBean bean : preferencesTypeBean.typeList) {
                //增加一条数据
                SelectableAdapterItem item = new SelectableAdapterItem(R.layout.user_layout_item_activity_first_data_setting1_preferance, bean, BR.item, BR.checked);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.getPosition();
                    }
                });
                position++;
                items.add(item);

                // Example: type A with chips x and y, then type B with chip z, gives indexes
                // header 0, x 1, y 2, header 3, z 4; if the saved string is "y,z", selectedList
                // becomes [2, 4].
                if (checkList.contains(bean.name)) {
                    selectedList.add(position);
                }
            }
        }

        CheckDefaultAdapter adapter = (CheckDefaultAdapter) binding.rvPreferences.getAdapter();
        // Items are replaced first, because toggleList marks selections by position in the new
        // list.
        adapter.setItems(items);
        adapter.toggleList(selectedList);
        adapter.notifyDataSetChanged();

        binding.llPreferences.setVisibility(View.VISIBLE);
    }


    /**
     * On success, observers of "BUS_USER_DATA_CHANGE" are notified and the screen closes; on
     * failure the screen stays open and shows the server message.
     */
    public final void onSaveResult(IResultData response) {
        hideDialog();

        if (response.isSuccess()) {
            LiveDataBus.getInstance().post("BUS_USER_DATA_CHANGE", true);
            userDataSettingVM.notifyMiniPrograms();
            showToast("修改成功");
            finish();
            return;
        }
        showToast(response.getMessage());
    }

    public final void onUploadResult(UploadFileInfo fileData, IResultData response) {
        hideDialog();

        if (response.isSuccess()) {
            // The stored file info supplies thirdMark when the profile is saved, so a later save
            // sends this avatar.
            userDataSettingVM.uploadFileInfo = (UploadFileInfo) response.getData();
            // Shows the avatar from uploadPath on the same UploadFileInfo object that was passed
            // to uploadImage.
            ImageViewAttrAdapter.loadImageCircle(binding.ivHead, fileData.uploadPath, 0);
            return;
        }
        showToast(response.getMessage());
    }

    public void showAvatarPicker() {
        ListDialog listDialog = new ListDialog();
        listDialog.setItemSource(new BaseListDialogFragment.ListDialogCallback() {
            @Override
            public CharSequence getItemText(int position) {
                return PHOTO_CHOICES[position];
            }

            @Override
            public void onItemSelected(int position) {
                if (position == 0) {
                    imageFile = PhotoUtil.takePhotoWithLauncher(mContext, cameraLauncher, false);
                } else {
                    PhotoUtil.pickImageWithLauncher(mContext, galleryLauncher);
                }
            }

            @Override
            public int getCount() {
                return PHOTO_CHOICES.length;
            }

            @Override
            public void dismiss() {

            }
        });
        listDialog.show(getSupportFragmentManager(), null);
    }

    public void showBirthdayPicker(TextView textView) {
        SelectDateWheelDialog dialog = new SelectDateWheelDialog(this);
        dialog.setTitleText("选择生日");
        // The deprecated Date constructor counts years from 1900, so (0, 0, 1) is 1900-01-01 and
        // the upper bound is now.
        Date minDate = new Date(0, 0, 1);
        Date maxDate = new Date();
        Date date = DateUtils.parseDate(textView.getText().toString(), "yyyy-MM-dd");
        // Empty or unparsable text falls back to (100, 0, 1), which is 2000-01-01.
        if (date == null) {
            date = new Date(100, 0, 1);
        }
        dialog.setDates(minDate, maxDate, date);
        dialog.setOnSelectDateListener(new SelectDateWheelDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // Formats the selection as yyyy-MM-dd, the same pattern used to parse it back on
                // the next open.
                textView.setText(String.format("%04d-%02d-%02d", year, month, day));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showListPicker(TextView textView, String caption, String[] options, String initialValue) {
        // The wheel opens on the option equal to the current text; if the text is empty or not
        // among the options, it opens on index 0.
        int pos = 0;
        if (!TextUtils.isEmpty(initialValue)) {
            for (int i = 0; i < options.length; i++) {
                String item = options[i];
                if (item.equals(initialValue)) {
                    pos = i;
                    break;
                }
            }
        }

        SelectListWheelDialog dialog = new SelectListWheelDialog(this);
        dialog.setTitleText(caption);
        dialog.setListData(Arrays.asList(options), null, pos);
        dialog.setOnSelectListener(new SelectListWheelDialog.OnListSelectListener() {
            @Override
            public void onItemSelected(Object item) {
                textView.setText((CharSequence) item);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void uploadAvatar(String path) {
        UploadFileInfo fileData = new UploadFileInfo();
        // Only the local path is set here; uploadImage fills in the rest, and onUploadResult
        // receives this same object.
        fileData.localOriginalPath = path;

        // The loading dialog is closed in onUploadResult, for both success and failure.
        showLoadingDialog("上传图片中", true);
        uploadImageVM.uploadImage(mContext, fileData).observe(this, response -> {
            onUploadResult(fileData, response);
        });
    }

    public void saveUserData() {
        // thirdMark is null unless an avatar was uploaded successfully while this screen was open.
        String thirdMark = userDataSettingVM.uploadFileInfo == null ? null : userDataSettingVM.uploadFileInfo.thirdMark;
        String nickName = binding.etNickName.getText().toString();
        String age = binding.tvUserAge.getText().toString();
        String gender;

        String genderChoice = binding.tvUserSex.getText().toString();
        // Converts the displayed gender back to a code: first choice "1", second "0", and anything
        // else null.
        if (GENDER_CHOICES[0].equals(genderChoice)) {
            gender = "1";
        } else if (GENDER_CHOICES[1].equals(genderChoice)) {
            gender = "0";
        } else {
            gender = null;
        }

        String job = binding.tvWork.getText().toString();
        String selectedPreferenceNames = getSelectedPreferenceNames();

        // Nickname is the only required field; the check comes before showLoadingDialog, so no
        // dialog is left open when it fails.
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入昵称");
            return;
        }

        showLoadingDialog();

        // Age, gender, job and preferences are sent as displayed, and onSaveResult closes the
        // dialog and handles the outcome.
        userDataSettingVM.updateProfile(thirdMark, nickName, age, gender, job, selectedPreferenceNames).observe(this, response -> {
            onSaveResult(response);
        });
    }
}
