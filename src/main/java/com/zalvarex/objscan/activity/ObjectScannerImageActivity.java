/*
 * Shows a picked image for object scanning, lets the user choose a scanner type from tabs, uploads
 * the image as it is displayed through ObjectScannerVM and then opens the results screen. initView
 * binds the views and the view model, and initData and initListener use both, so they depend on it
 * having run first. initData reads the intent extras, loads the preview and builds the tabs, and
 * initListener wires the buttons. initViewData observes progressData, and handleResult then moves
 * the progress dialog, a toast, the VIP dialog or navigation forward. The progressDialog field is
 * shared by showProgress, dismissProgress and the cancel callback.
 */
package com.zalvarex.objscan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.zalvarex.module.unimp.BR;

import com.base.library.base.BaseActivity;
import com.base.library.dialog.ContextDataBindingDialog;
import com.base.library.http.model.IResultData;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.objscan.R;
import com.zalvarex.objscan.databinding.ObjscanActivityObjectScannerImageBinding;
import com.zalvarex.objscan.databinding.ObjscanDialogDemonstrationBinding;
import com.zalvarex.objscan.model.ObjectScannerType;
import com.zalvarex.objscan.viewModel.ObjectScannerVM;

import java.util.List;

import error.ErrorCode;
import dialog.ProgressDialog;
import app.ui.DensityUtil;
import org.aspectj.lang.JoinPoint;

/**
 * 图像物品扫描Activity
 */
public class ObjectScannerImageActivity extends BaseActivity {

    private static final String EXTRA_IMAGE_URI = "imageUri";
    private static final String EXTRA_SCENIC_ID = "scenicId";
    /**
     * Used both to read the type from the incoming intent and to pass it on in the results bundle.
     */
    private static final String EXTRA_SCANNER_TYPE = "scannerType";
    /**
     * Key for the uploaded file URL in the bundle sent to ObjectScannerResultsActivity.
     */
    private static final String KEY_IMAGE_URL = "imageUrl";


    /**
     * Both are assigned in initView and stay null until then.
     */
    public ObjscanActivityObjectScannerImageBinding binding;
    public ObjectScannerVM viewModel;

    /**
     * Holds the dialog only while one is showing; dismissProgress and onProgressCancelled reset it
     * to null, so the next showProgress creates a new one.
     */
    public ProgressDialog progressDialog;

    // 传递参数
    public String imageUri;

    @Override
    public int getLayoutID() {
        return R.layout.objscan_activity_object_scanner_image;
    }

    @Override
    public void initData() {
        // 从Intent获取图片URI、景区ID和扫描类型
        imageUri = getIntent().getStringExtra(EXTRA_IMAGE_URI);
        // The scenic ID extra is kept in the view model's imagePath field, and navigateToResults
        // passes it on again under the same scenic ID key.
        viewModel.imagePath = getIntent().getStringExtra(EXTRA_SCENIC_ID);
        ObjectScannerType scannerType = getIntent().getParcelableExtra(EXTRA_SCANNER_TYPE);

        // 设置VM数据
        if (scannerType != null) {
            // Without a type extra the view model keeps its own current type, which setupTabs then
            // uses to pick the tab.
            viewModel.setScannerType(scannerType);
        }

        // 显示预览图片
        Glide.with(this).load(Uri.parse(imageUri)).into(binding.ivPreview);

        // 设置标签页
        setupTabs();
    }

    @Override
    public void initListener() {
        // 返回按钮
        binding.ivBack.setOnClickListener(this::onBackClick);

        // 帮助按钮
        binding.ivTips.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                showDemonstrationDialog();
            }
        });

        // 重新选择按钮
        binding.btnReselect.setOnClickListener(this::onReselectClick);

        // 开始扫描按钮
        binding.btnStartScan.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                startScanning();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The cast relies on getLayoutID returning the layout that generated this binding class.
        binding = (ObjscanActivityObjectScannerImageBinding) getViewDataBinding();
        viewModel = getViewModel(ObjectScannerVM.class);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)binding.statusBar.getLayoutParams();
        // The spacer view is sized to the status bar height because onCreate lets content draw
        // under the transparent status bar.
        lp.height = DensityUtil.getStatusBarHeight(mContext);
        binding.statusBar.setLayoutParams(lp);

        applyBlurBackground();
    }

    @Override
    public void initViewData() {
        // 观察ViewModel中的上传结果与进度数据
        viewModel.progressData.observe(this, this::handleResult);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onReselectClick(View v) {
        finish();
    }

    /**
     * 显示演示对话框
     */
    private void showDemonstrationDialog() {
        ObjectScannerType scannerType = viewModel.getScannerType();
        ContextDataBindingDialog dialog = new ContextDataBindingDialog(mContext);
        // Binds the current scanner type to the dialog layout's demonstrationType variable, so the
        // demonstration matches the selected tab.
        dialog.setDataBindingContent(R.layout.objscan_dialog_demonstration, scannerType, BR.demonstrationType);

        // The dialog's binding is cast to the demonstration binding because the layout was set to
        // objscan_dialog_demonstration just above.
        ImageView ivClose = ((ObjscanDialogDemonstrationBinding)dialog.getBinding()).ivClose;
        ivClose.setOnClickListener(v -> dismissDemonstration(dialog, v));
        
        dialog.show();
    }

    private void onProgressCancelled() {
        // 取消上传
        viewModel.cancelUpload();
        // Dropping the reference makes the next showProgress build and show a fresh dialog instead
        // of updating the cancelled one.
        progressDialog = null;
    }

    /**
     * Only one dialog exists at a time. When isSmoothUpdate is true the value goes with
     * estimatedTime to updateProgress, otherwise only setProgress is called.
     */
    private void showProgress(int progress, boolean isSmoothUpdate, int estimatedTime) {
        // Created lazily, so repeated progress events reuse one dialog and register the cancel
        // listener only once.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setOnCancelDialogListener(this::onProgressCancelled);
            progressDialog.show();
        }
        // handleResult asks for smooth updates with 1000 as estimatedTime for progress events,
        // while startScanning sets the initial value directly.
        if (isSmoothUpdate) {
            progressDialog.updateProgress(progress, estimatedTime);
        } else {
            progressDialog.setProgress(progress);
        }
    }


    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showVipDialog(){
        ServiceRouter.getInstance().getVipService().jumpVipDialog(null,false);
    }
    /**
     * 开始扫描
     */
    private void startScanning() {
        // Shows the dialog at 1 right away, before any progress event arrives from the upload.
        showProgress(1, false, 0);
        // The cache has to be enabled before getDrawingCache, so the upload sends the preview as
        // rendered in the ImageView, not the original file behind imageUri.
        binding.ivPreview.setDrawingCacheEnabled(true);
        viewModel.uploadImage(binding.ivPreview.getDrawingCache());
    }

    /**
     * 处理上传结果
     */
    private void handleResult(IResultData iResultData) {
        if (iResultData.isSuccess()) {
            dismissProgress();
            navigateToResults();
        } else {
            // Progress events carry an Integer percentage in getData; the cast would fail on any
            // other payload type.
            if (iResultData.getCode() == ErrorCode.PROGRESS_CHANGE.getCode()) {
                showProgress((Integer) iResultData.getData(), true, 1000);
            } else if (iResultData.getCode() == 1000) {
                // 隐藏进度对话框
                dismissProgress();
                showVipDialog();
            }  else {
                showToast(iResultData.getMessage());
                // 隐藏进度对话框
                dismissProgress();
            }
        }
    }

    /**
     * 跳转到扫描结果页面
     */
    private void navigateToResults() {
        // 创建Bundle传递数据
        Bundle data = new Bundle();
        // Read after a successful upload, so the view model is expected to hold the uploaded file
        // URL by this point.
        data.putString(KEY_IMAGE_URL, viewModel.getFileUrl());
        data.putParcelable(EXTRA_SCANNER_TYPE, viewModel.getScannerType());
        data.putString(EXTRA_SCENIC_ID, viewModel.imagePath);
        // 使用RouteHelper打开Activity并等待结果
        RouteHelper.startActivityInternal(mContext, ObjectScannerResultsActivity.class, data, 1001);
    }

    /**
     * 设置应用模糊效果到背景
     */
    private void applyBlurBackground() {
        // 获取窗口根视图
        View rootView = getWindow().getDecorView();
        // The window background is passed as the frame clear drawable, drawn behind the blurred
        // content of blurTarget.
        Drawable windowBackground = rootView.getBackground();

        binding.blurView.setupWith(binding.blurTarget)
                .setOverlayColor(Color.parseColor("#B3000000"))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(15);
    }

    /**
     * 设置扫描类型标签页
     */
    private void setupTabs() {
        // 从ViewModel获取可用的扫描类型
        List<ObjectScannerType> typesList =  viewModel.getScannerTypes();

        // With no type list, no tabs, tab listener or outline are set up.
        if (typesList == null) {
            return;
        }
        // Stays 0 when no type name matches the current scanner type, so the first tab is chosen.
        int selectedIndex = 0;
        // 添加标签
        for (int i = 0; i < typesList.size(); i++) {
            ObjectScannerType type = typesList.get(i);
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(type.name);
            // 将类型对象存储在tag中，以便在选择时使用
            tab.setTag(type);
            binding.tabLayout.addTab(tab);
            // Tabs are matched by name, not by object identity. For types A, B, C with B current,
            // selectedIndex ends at 1.
            if (viewModel.getScannerType() != null && type.name.equals(viewModel.getScannerType().name)) {
                selectedIndex = i;
            }
        }

        // 调整标签内边距并设置标签选择监听器
        binding.tabLayout.post(this::adjustTabPadding);
        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        // 选择当前扫描类型对应的标签
        TabLayout.Tab selectedTab = binding.tabLayout.getTabAt(selectedIndex);
        if (selectedTab != null) {
            // showOutline is called directly after select, so the frame matches the chosen tab
            // without depending on how the listener handles an already selected tab.
            selectedTab.select();

            // 显示所选类型的轮廓图
            showOutline((ObjectScannerType) selectedTab.getTag());
        }
    }

    /**
     * 调整TabLayout两端的填充，使首尾位置居中
     */
    private void adjustTabPadding() {
        ViewGroup tlContainer = (ViewGroup) binding.tabLayout.getChildAt(0);
        if (tlContainer != null) {
            // Each side gets half the screen width minus 44dp, so the first and last tabs can
            // scroll to the center. Example: 1080 px width at density 3 gives 540 - 132 = 408 px
            // on each side.
            int w = (DensityUtil.getScreenWidth(mContext) / 2) - DensityUtil.dp2px(mContext,44);
            tlContainer.setPadding(w, 0, w , 0);
        }
    }

    void showOutline(ObjectScannerType type){
        // 根据类型设置轮廓图
        if (type != null && type.imgOutlineRes != 0) {
            binding.ivFrame.setImageResource(type.imgOutlineRes);
            binding.ivFrame.setVisibility(View.VISIBLE);
        } else {
            binding.ivFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置窗口以实现Edge-to-Edge状态栏效果
        Window window = getWindow();
        // 清除旧的状态栏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 添加需要绘制系统栏背景的标志
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 设置系统栏可见性标志，表示内容可扩展到状态栏，并使用浅色状态栏图标。
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // 设置状态栏背景为透明
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the results screen opened in navigateToResults are checked, and result
        // codes 10120020, 506 and 505 each open the VIP dialog.
        if (requestCode == 1001) {
            if (resultCode == 10120020 || resultCode == 506 || resultCode == 505) {
                showVipDialog();
            }
        }
    }

    /**
     * The clicked view is passed in but only the dialog is used.
     */
    private static void dismissDemonstration(ContextDataBindingDialog dialog, View v){
        dialog.dismiss();
    }

    // Plain setOnClickListener calls that the click-tracking closures of this screen proceed to.
    public static final void attachBackImageClick(ObjectScannerImageActivity activity, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void attachHelpImageClick(ObjectScannerImageActivity activity, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void attachGalleryImageClick(ObjectScannerImageActivity activity, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void attachRetryButtonClick(ObjectScannerImageActivity activity, Button view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void attachCaptureButtonClick(ObjectScannerImageActivity activity, Button view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
