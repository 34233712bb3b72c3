/*
 * Screen where the current user sets an avatar, nickname, birth date and city, then submits them
 * or skips. initListener registers three result launchers that share imageFile and imageUri: a
 * camera or gallery result is compressed and handed to the crop launcher, whose result is
 * compressed again and uploaded, with the upload info kept in userDataSettingVM. The city comes
 * from the travel service's cached LocationBean, or else from LocationCheckCallback and
 * AmapLocationCallback, which write into binding and userDataSettingVM.location. submitUserData
 * sends whatever is filled in and on success closes this screen together with
 * FirstUserDataSetting1Activity.
 */
package com.zalvarex.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.ColorInt;

import com.base.library.R;
import com.base.library.base.BaseActivity;
import com.base.library.bean.UploadFileInfo;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.ListDialog;
import com.base.library.dialog.SelectDateWheelDialog;
import com.base.library.util.ColorUtil;
import com.base.library.util.ImageViewAttrAdapter;
import com.base.library.util.LiveDataBus;
import com.base.library.util.PhotoUtil;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.bean.LocationBean;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.user.bean.UserInfo;
import com.zalvarex.user.databinding.UserActivityFirstUserDataSetting2Binding;
import com.zalvarex.user.viewmodel.UploadImageVM;
import com.zalvarex.user.viewmodel.UserDataSettingVM;

import com.zalvarex.itinerary.utils.LocationPermissionHelper;
import auth.UserSession;
import span.SpanUtil;
import app.ui.DensityUtil;
import app.ui.DialogUtils;

import java.io.File;
import java.util.Date;
import org.aspectj.lang.JoinPoint;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.Button;

/**
 * 首次填写用户数据
 */
public class FirstUserDataSetting2Activity extends BaseActivity {
    /**
     * showPhotoSourceDialog treats position 0 as the camera and any other position as the gallery,
     * and its list length is this array's length.
     */
    public static final String[] photoSourceOptions = {"",
            ""};
    public UserActivityFirstUserDataSetting2Binding binding;
    public UserDataSettingVM userDataSettingVM;
    public UploadImageVM uploadImageVM;
    /**
     * Set to the camera capture target when the camera is launched, then replaced by the result of
     * each compression step, so each launcher callback reads what the step before it left here.
     */
    public File imageFile;
    /**
     * Crop output location returned by PhotoUtil.cropImage; the crop callback reads it and does
     * nothing while it is null.
     */
    public Uri imageUri;

    /**
     * Assigned in initListener; showPhotoSourceDialog and the gallery and camera callbacks
     * dereference them, so they are null until initListener has run.
     */
    public ActivityResultLauncher<Intent> cropLauncher;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<Intent> cameraLauncher;

    @Override
    public void initData() {
        uploadImageVM = getViewModel(UploadImageVM.class);
        userDataSettingVM = getViewModel(UserDataSettingVM.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (UserActivityFirstUserDataSetting2Binding) getViewDataBinding();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getScreenHeight(this));
        // binding.l gets a fixed height equal to the screen height in pixels, with its width
        // matching the parent.
        binding.l.setLayoutParams(params);
    }

    @Override
    public void initViewData() {
        UserInfo userInfo = UserSession.getCurrentUser();

        // A null or empty head image URL falls back to the bundled default head icon; otherwise
        // the URL is loaded as a circle.
        if (TextUtils.isEmpty(UserSession.getCurrentUser().headImageUrl)) {
            binding.c.setImageResource(com.zalvarex.user.R.mipmap.icon_user_head_logged_in);
        } else {
            ImageViewAttrAdapter.loadImageCircle(binding.c, UserSession.getCurrentUser().headImageUrl, 0);
        }
        binding.b.setText(userInfo.nickname);

        //地址模块
        refreshLocationView();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Fades the background of binding.h as binding.k scrolls over the first 80 dp.
        binding.k.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int finalHeight = DensityUtil.dpToPx(mContext, 80);//渐变的高度
            // Example: at 3 pixels per dp finalHeight is 240, so scrollY 120 gives fraction 0.5,
            // and scrollY 480 gives 2 before the cap below sets it to 1. The alpha argument passed
            // next is then 0.5 and 0.
            float fraction = (float) scrollY / finalHeight;
            if (scrollY > finalHeight) {
                fraction = 1f;
            }
            @ColorInt int newColor = ColorUtil.withAlpha(Color.WHITE, 1f - fraction);
            binding.h.setBackgroundColor(newColor);
        });

        // Runs after cropping. It ignores the result code and intent and works only from imageUri
        // set when the crop was launched. The cropped image is compressed again and uploaded, and
        // a failed compression only closes the dialog.
        cropLauncher = RouteHelper.registerForActivity(this, new ActivityResultCallback<ActivityResult>() {
            public void onActivityResult(ActivityResult result) {
                if (imageUri == null) {
                    return;
                }
                // getDataPath turns the crop Uri into a path string, which is parsed back into a
                // Uri for compression.
                String path = PhotoUtil.getDataPath(mContext, imageUri, 1);
                imageFile = PhotoUtil.compressUriToFileWithSize(Uri.parse(path), 100, 600, 600);
                if (imageFile == null) {
                    hideDialog();
                    return;
                }
                uploadLocalImage(imageFile.getPath());
            }
        });

        galleryLauncher = RouteHelper.registerForActivity(this, new ActivityResultCallback<ActivityResult>() {
            public void onActivityResult(ActivityResult result) {
                if (result.getData() == null) {
                    return;
                }
                String filePath;
                filePath = PhotoUtil.getPathFromIntent(mContext, result.getData());
                if (filePath == null) {
                    return;
                }
                // From Android 10 (API 29) on, the picked path is compressed through a Uri;
                // earlier versions compress it as a plain File. Both branches use the arguments
                // 80, 800, 800.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imageFile = PhotoUtil.compressUriToFileWithSize(Uri.parse(filePath), 80, 800, 800);
                } else {
                    imageFile = PhotoUtil.compressFileWithSize(new File(filePath), 80, 800, 800);
                }
                if (imageFile == null) {
                    hideDialog();
                    showToast("");
                    return;
                }
                // The compressed copy, not the picked original, is cropped; the returned Uri is
                // the one the crop callback reads.
                imageUri = PhotoUtil.cropImage(mContext, Uri.parse(imageFile.getPath()), cropLauncher);

            }
        });
        cameraLauncher = RouteHelper.registerForActivity(this, new ActivityResultCallback<ActivityResult>() {
            public void onActivityResult(ActivityResult result) {
                // imageFile was set to the capture target when the camera was launched; if it is
                // null or no file exists there, nothing further happens.
                if (imageFile == null || !imageFile.exists()) {
                    return;
                }
                // Compressed with 100, 600, 600 before cropping; the crop callback compresses
                // again with the same arguments afterwards.
                imageFile = PhotoUtil.compressFileWithSize(imageFile, 100, 600, 600);
                if (imageFile == null) {
                    hideDialog();
                    return;
                }

                imageUri = PhotoUtil.cropImage(mContext, Uri.parse(imageFile.getPath()), cropLauncher);

            }
        });

        binding.m.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {

                SelectDateWheelDialog dialog = new SelectDateWheelDialog(FirstUserDataSetting2Activity.this);
                dialog.setTitleText("");
                // The deprecated Date constructor counts years from 1900 and months from 0, so
                // these three dates are 1900-01-01, now and 2000-01-01.
                dialog.setDates(new Date(0, 0, 1), new Date(), new Date(100, 0, 1));
                // 设置选择日期后的监听器
                dialog.setOnSelectDateListener(new SelectDateWheelDialog.OnDateSelectListener() {

                    @Override
                    public void onDateSelected(int year, int month, int day) {
                        // Written without padding, as year-month-day exactly as received, so 1995,
                        // 3, 7 gives "1995-3-7". submitUserData reads this text back as birthDate.
                        binding.m.setText(year + "-" + month + "-" + day);
                        dialog.dismiss();
                    }

                });
                // 显示对话框
                dialog.show();

            }
        });

        binding.c.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                // Camera or gallery; either path ends in crop, compression and upload.
                showPhotoSourceDialog();
            }
        });


        binding.b.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refreshes binding.o from the length of b's current text on every edit, including
                // the initial nickname set in initViewData.
                binding.o.setText(String.format("", binding.b.getText().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Skip path: nothing is submitted. The listener passed to DialogUtils.showDialog closes
        // both setup screens.
        binding.p.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                SpannableString text = new SpannableString("以后可在【个人中心】-【呢称】位置完善个人资料哦~");
                // Colours only the given bracketed substring of the message with mainColor.
                SpanUtil.setColorSpan(text, mContext.getColor(R.color.mainColor), "【个人中心】-【呢称】");
                DialogUtils.showDialog(mContext, "", text, "", null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The application is asked to finish the activity registered under
                        // FirstUserDataSetting1Activity's class name, then this screen finishes
                        // too.
                        mMainApplication.FinishActivity(FirstUserDataSetting1Activity.class.getName());
                        FirstUserDataSetting2Activity.this.finish();
                    }
                });
            }
        });
        binding.a.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {

                submitUserData();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is laid out under a transparent status bar with light-status-bar icons.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public int getLayoutID() {
        return com.zalvarex.user.R.layout.user_activity_first_user_data_setting2;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // When the screen comes back and there is still no cached location but permission is
        // already held, location is requested again. This covers permission granted from outside
        // the screen.
        if (ServiceRouter.getInstance().getTravelService().getLocationBean() == null
                && LocationPermissionHelper.hasLocationPermission(false)) {
            requestLocation();
        }
    }

    /**
     * Uses the travel service's cached location when there is one: its city goes into n, the bean
     * goes into the view model for submit, and f is hidden. Otherwise f is shown, n is cleared and
     * made clickable to retry, and a request starts at once.
     */
    public final void refreshLocationView() {
        LocationBean locationBean = ServiceRouter.getInstance().getTravelService().getLocationBean();
        if (locationBean != null) {
            String locationStr = locationBean.city;
            binding.n.setText(locationStr);
            userDataSettingVM.location = locationBean;
            binding.f.setVisibility(View.GONE);
            return;
        }
        binding.f.setVisibility(View.VISIBLE);
        binding.n.setText("");
        binding.n.setOnClickListener(v -> requestLocation());
        requestLocation();
    }

    public void requestLocation() {
        // The permission outcome goes to LocationCheckCallback, which starts the location fix
        // reported to AmapLocationCallback.
        LocationPermissionHelper.requestLocationPermission(this, false, new LocationCheckCallback(this));
    }

    public void submitUserData() {
        UploadFileInfo uploadFileInfo = userDataSettingVM.uploadFileInfo;
        // thirdMark exists only after a successful upload has stored uploadFileInfo; until then
        // the avatar is sent as null.
        String headImgPath = uploadFileInfo != null ? uploadFileInfo.thirdMark : null;
        String nickname = binding.b.getText().toString();
        String birthDate = binding.m.getText().toString();
        // The request is sent if at least one field is filled. For example, a nickname alone is
        // sent with a null avatar and an empty birth date.
        if (TextUtils.isEmpty(headImgPath) && TextUtils.isEmpty(nickname) && TextUtils.isEmpty(birthDate)) {
            showToast("");
            return;
        }
        showLoadingDialog();
        // The last three profile fields are always sent as null from this screen.
        userDataSettingVM.updateProfile(headImgPath, nickname, birthDate, null, null, null).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                // Posts the change on the bus and notifies the mini programs before both setup
                // screens are closed, so these happen only on success.
                LiveDataBus.getInstance().post("BUS_USER_DATA_CHANGE", true);
                userDataSettingVM.notifyMiniPrograms();
                showToast("");
                mMainApplication.FinishActivity(FirstUserDataSetting1Activity.class.getName());
                finish();
            } else {
                showToast(data.getMessage());
            }
        });
    }

    private void showPhotoSourceDialog() {
        ListDialog dialog = new ListDialog();
        dialog.setItemSource(new BaseListDialogFragment.ListDialogCallback() {
            @Override
            public CharSequence getItemText(int position) {

                return photoSourceOptions[position];
            }

            @Override
            public void onItemSelected(int position) {
                if (position == 0) {

                    // Keeps the capture target file so the camera callback can find the photo.
                    imageFile = PhotoUtil.takePhotoWithLauncher(mContext, cameraLauncher, false);
                } else {
                    PhotoUtil.pickImageWithLauncher(mContext, galleryLauncher);
                }

            }

            @Override
            public int getCount() {
                return photoSourceOptions.length;
            }

            @Override
            public void dismiss() {

            }
        });
        // Shown with a null fragment tag.
        dialog.show(getSupportFragmentManager(), null);
    }

    private void uploadLocalImage(String path) {
        UploadFileInfo uploadInfo = new UploadFileInfo();
        uploadInfo.localOriginalPath = path;

        // The loading dialog stays up until the upload result arrives, and is closed on both
        // success and failure.
        showLoadingDialog("", true);
        uploadImageVM.uploadImage(mContext, uploadInfo).observe(this, data -> {
            hideDialog();

            if (data.isSuccess()) {
                //设置到图片上
                userDataSettingVM.uploadFileInfo = data.getData();
                ImageViewAttrAdapter.loadImageCircle(binding.c, uploadInfo.uploadPath, 0);
            } else {
                showToast(data.getMessage());
            }
        });
    }

    /**
     * End points of the click interceptor's closures in this package: set the listener as given.
     */
    public static final void attachAvatarClick(FirstUserDataSetting2Activity owner, ImageView imageView, View.OnClickListener listener, JoinPoint joinPoint) {
        imageView.setOnClickListener(listener);
    }

    /**
     * Same pattern as attachAvatarClick: only the view and listener are used.
     */
    public static final void attachDatePickClick(FirstUserDataSetting2Activity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    public static final void attachLocationClick(FirstUserDataSetting2Activity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }

    public static final void attachSubmitClick(FirstUserDataSetting2Activity owner, Button button, View.OnClickListener listener, JoinPoint joinPoint) {
        button.setOnClickListener(listener);
    }

    public static final void attachTipClick(FirstUserDataSetting2Activity owner, TextView textView, View.OnClickListener listener, JoinPoint joinPoint) {
        textView.setOnClickListener(listener);
    }
}
