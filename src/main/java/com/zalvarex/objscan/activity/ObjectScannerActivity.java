/*
 * Runs a camera scanning screen: once camera permission is granted it binds a CameraX preview of
 * the chosen camera, with pinch zoom, tap-to-focus and a torch toggle, and shows a tab strip whose
 * selected scanner type sets a guide outline. A capture freezes the current preview frame as a
 * snapshot, stops the scan animation and hands the bitmap to the view model for upload. The view
 * model's progress LiveData then drives a progress dialog and ends either in the results screen,
 * launched with request code 1001, or back in live scanning. cameraControl and cameraInfo stay
 * null until a bind succeeds, and capture, zoom, focus and torch do nothing while they are null.
 * Picking an album image skips the camera and forwards the image, scenic id and scanner type to
 * the image screen.
 */
package com.zalvarex.objscan.activity;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.TorchState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.zalvarex.module.unimp.BR;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.dialog.ContextDataBindingDialog;
import com.base.library.http.model.IResultData;
import com.base.library.util.PermissionHelper;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.base.library.widget.ZoomablePreviewView;
import com.google.android.material.tabs.TabLayout;
import com.google.common.util.concurrent.ListenableFuture;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.common.util.RouteHelper;
import com.zalvarex.objscan.R;
import com.zalvarex.objscan.databinding.ObjscanActivityObjectScannerBinding;
import com.zalvarex.objscan.databinding.ObjscanDialogDemonstrationBinding;
import com.zalvarex.objscan.model.ObjectScannerType;
import com.zalvarex.objscan.viewModel.ObjectScannerVM;

import app.ui.DensityUtil;
import app.ui.DialogUtils;

import error.ErrorCode;

import dialog.ProgressDialog;

import java.util.List;
import java.util.concurrent.ExecutionException;
import org.aspectj.lang.JoinPoint;

/**
 * 景点扫描 页面
 */
@Route(path = "/objscan/ObjectScannerActivity")
public class ObjectScannerActivity extends BaseActivity {

    /**
     * Cast from the base class's data binding in initView; every view access below goes through
     * it, so it must be set before initData and initListener run.
     */
    public ObjscanActivityObjectScannerBinding binding;
    /**
     * Holds the scenic id, the selected scanner type, the upload and the progress LiveData that
     * handleResult observes.
     */
    public ObjectScannerVM viewModel;
    public ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher;
    /**
     * Null whenever no upload dialog is showing: showProgress creates it lazily, and both
     * dismissProgress and the dialog's cancel callback reset it to null so that the next upload
     * builds a fresh one.
     */
    public ProgressDialog progressDialog;
    // 摄像头控制（闪光灯等）
    public CameraControl cameraControl;
    /**
     * 摄像头信息（判断是否支持闪光灯）
     */
    public CameraInfo cameraInfo;
    /**
     * 摄像头选择器（用于区分前后置）
     * 默认摄像头
     */
    public CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
    /**
     * Pending delayed replay of the scan animation, kept so that stopping the animation can remove
     * it from the view's message queue.
     */
    public Runnable replayTask;

    @Override
    public int getLayoutID() {
        return R.layout.objscan_activity_object_scanner;
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);

        // The scenic id is stored on the view model because both the picked-image launch and the
        // results launch forward it.
        viewModel.scenicId = getIntent().getStringExtra("scenicId");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (ObjscanActivityObjectScannerBinding) getViewDataBinding();
        viewModel = getViewModel(ObjectScannerVM.class);
        // 2. 获取顶部安全区域高度
        int topInset = DensityUtil.getStatusBarHeight(mContext);
// 3. 使用组合获得的 topInset 设置高度
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topInset);
        // The content is laid out under the status bar (see onCreate), so this spacer view, pinned
        // to the parent top and given exactly the status bar height, keeps the top controls clear
        // of it.
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID; // 目标是父布局的顶部
        binding.statusBar.setLayoutParams(params);

        // Zoom and focus listeners are attached here, before any camera is bound; their callbacks
        // check cameraControl themselves.
        setupPreview();
        styleBackground();
    }

    @Override
    public void initData() {
        setupTabs();

        // An empty result list means the user picked nothing, so nothing is launched; otherwise
        // only the first URI is forwarded, as a string, together with the current scanner type.
        pickImageLauncher = PhotoUtil.registerPickLauncher(this, new ActivityResultCallback<List<Uri>>() {

            @Override
            public void onActivityResult(List<Uri> result) {
                if (StringUtils.isEmptyList(result)) {
                    return;
                }
                String pickedUri = result.get(0).toString();
                Bundle bundle = new Bundle();
                bundle.putString("imageUri", pickedUri);
                bundle.putString("scenicId", viewModel.scenicId);
                bundle.putParcelable("scannerType", viewModel.getScannerType());
                RouteHelper.startActivity(mContext, ObjectScannerImageActivity.class, bundle);
            }
        });
    }

    @Override
    public void initViewData() {
        checkCameraPermission();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivBack.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        binding.ivTips.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDemonstrationDialog();
            }
        });
        // Unlike the other controls this uses a plain listener, so every tap reaches toggleTorch.
        binding.cbFlashlight.setOnClickListener(this::onTorchClick);
        binding.layoutCamera.llControls.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Capture is ignored until a camera bind has succeeded and set cameraControl.
                if (cameraControl == null) {
                    return;
                }
                capturePhoto();
            }
        });
        binding.layoutCamera.ivFlash.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                launchImagePicker();
            }
        });
        // 绑定观察者到当前页面，自动管理生命周期
        viewModel.progressData.observe(this, this::handleResult);
    }


    private void onTorchClick(View v) {
        toggleTorch();
    }


    /**
     * Four outcomes: success closes the dialog and opens the results; the progress code updates
     * the dialog smoothly over 1000 ms; code 1000 and any other failure both hide the snapshot and
     * resume live scanning, the first also opening the VIP dialog and the other showing the
     * message as a toast.
     */
    private void handleResult(IResultData result) {
        if (result.isSuccess()) {
            //隐藏
            dismissProgress();
            openResults();
        } else if (result.getCode() == ErrorCode.PROGRESS_CHANGE.getValue()) {
            // 更新进度
            showProgress((Integer) result.getData(), true, 1000);
        } else if (result.getCode() == 1000) {
            // 处理 VIP 或其他业务状态
            binding.layoutCamera.ivCapture.setVisibility(View.GONE);
            setScanningState(true);
            dismissProgress();
            showVipDialog();
        } else {
            showToast(result.getMessage());
            binding.layoutCamera.ivCapture.setVisibility(View.GONE);
            setScanningState(true);
            dismissProgress();
        }
    }

    /**
     * isSmoothUpdate picks between an animated update that uses estimatedTime and an immediate
     * set; processBitmap uses the immediate form with 1 so that the dialog appears at once.
     */
    private void showProgress(int progress, boolean isSmoothUpdate, int estimatedTime) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setOnCancelDialogListener(new ProgressDialog.CancelCallback() {
                @Override
                public void onCancel() {
                    // Cancelling aborts the upload and returns to live scanning; the field is
                    // cleared here because the dialog is closing itself, not through
                    // dismissProgress.
                    viewModel.cancelUpload();
                    // 重置状态
                    progressDialog = null;
                    resetScanState();
                }
            });
            progressDialog.show();
        }

        if (isSmoothUpdate) {
            progressDialog.updateProgress(progress, estimatedTime);
        } else {
            progressDialog.setProgress(progress);
        }
    }

    //跳转VIP对话框
    private void showVipDialog() {
        ServiceRouter.getInstance().getVipService().jumpVipDialog(null, false);
    }


    /**
     * Safe to call repeatedly; after the first call the field is null and later calls do nothing.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    //=========================相册相关 ============================================
    public final void launchImagePicker() {
        PhotoUtil.pickSingleVisualMedia(pickImageLauncher, ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
    }

    //=========================相机相关 ============================================
    /**
     * 更新滤镜背景色
     */
    public final void styleBackground() {
        // On API 31 and above the blur view blurs blurTarget beneath a translucent overlay and
        // redraws the window background before each frame; older versions get only a solid black
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+: 使用模糊效果
            View decorView = getWindow().getDecorView();
            Drawable windowBackground = decorView.getBackground();
            binding.layoutCamera.blurView.setupWith(binding.layoutCamera.blurTarget) // 指定要模糊的视图
                    .setOverlayColor(Color.parseColor("#B3000000"))
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(15);
        } else {
            // Android 12 以下: 使用简单的半透明背景
            binding.layoutCamera.blurView.setBackgroundColor(Color.parseColor("#000000"));
        }
    }



    /**
     * 准备预览视图
     */
    public final void setupPreview() {
        // COMPATIBLE mode renders the preview through a TextureView.
        binding.layoutCamera.zoomPreview.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE);
        //满屏
        binding.layoutCamera.zoomPreview.setScaleType(PreviewView.ScaleType.FILL_CENTER);
        // 直接添加手势控制监听
        ZoomablePreviewView previewView = binding.layoutCamera.zoomPreview;
        if (previewView instanceof ZoomablePreviewView) {
            previewView.setOnZoomListener(new ZoomablePreviewView.OnZoomListener() {

                @Override
                public void onZoomChanged(float currentScale) {
                    // 当缩放时，更新相机的变焦比例
                    if (cameraControl != null) {
                        // The gesture scale is passed straight through as the camera zoom ratio,
                        // so the preview view's scale and the camera zoom stay equal.
                        cameraControl.setZoomRatio(currentScale);
                    }
                }

                @Override
                public void onFocusRequested(MeteringPoint point) {
                    // 点击时，触发对焦
                    startFocus(point);
                }
            });

        }
    }

    /**
     * 选择标签
     */
    public final void setupTabs() {
        // The optional "type" extra is handed to the view model to filter the offered scanner
        // types; with nothing left the method returns before any listener is attached and no type
        // is selected.
        String type = getIntent().getStringExtra("type");
        //从数据中筛选出可用的扫描类型
        List<ObjectScannerType> types = viewModel.filterScannerTypes(type);
        if (types == null || types.isEmpty()) {
            return;
        }
        // 2. 动态创建 Tab
        for (int i = 0; i < types.size(); i++) {
            ObjectScannerType model = types.get(i);
            TabLayout.Tab tab = binding.layoutCamera.tabLayout.newTab();
            tab.setText(model.name);
            // The tag carries the model so that TabSelectionListener and the first-tab setup below
            // can read it back from the tab.
            tab.setTag(model);
            binding.layoutCamera.tabLayout.addTab(tab);
        }
        // 3. 在 TabLayout 布局完成后立即居中
        binding.layoutCamera.tabLayout.post(() -> scrollTabsCenter());

        // 4. 添加 Tab 选中监听
        binding.layoutCamera.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        //        获取初始数据
        if (binding.layoutCamera.tabLayout.getTabCount() > 0) {
            // TabLayout selects the first tab added to it automatically, before the listener
            // existed, so select() here only counts as a reselect; the type and outline are
            // therefore applied directly instead of through the listener.
            TabLayout.Tab firstTab = binding.layoutCamera.tabLayout.getTabAt(0);
            if (firstTab != null && firstTab.getTag() instanceof ObjectScannerType) {
                firstTab.select();
                viewModel.setScannerType((ObjectScannerType) firstTab.getTag());
                updateOutline(viewModel.getScannerType());
            }
        }
    }

    /**
     * Grant starts the camera with the stored selector; denial offers the settings dialog.
     */
    public final void onPermissionResult(Boolean success) {
        if (success) {
            startCamera(cameraSelector);
        } else {
            showPermissionDialog();
        }
    }

    public final void scrollTabsCenter() {
        ViewGroup tabStrip = (ViewGroup) binding.layoutCamera.tabLayout.getChildAt(0);
        if (tabStrip != null) {
            // 获取屏幕可见区域的宽度
            int screenWidth = DensityUtil.getScreenWidth(mContext);
            // 计算初始偏移量，使基准线正好穿过第一个Tab的中点
            int padding = screenWidth / 2;
            padding -= DensityUtil.dpToPx(mContext, 44.0F);
            // 设置Padding为这个正值来滚动
            tabStrip.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * 设置对话框点击
     */
    public final void onSettingsDialogClick(DialogInterface dialog, int which) {
        //去设置
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The positive button opens this app's system details page so camera permission can be
            // granted there; onRestart rechecks the permission on return. Any other button closes
            // the screen.
            Uri uri = Uri.parse("package:" + MainApplication.getApplicationId());
            mContext.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
        } else {
            finish();
        }
    }




    /**
     * 绑定摄像头
     * CameraX 是 Google 推出的一套对 Camera2 API 的封装，目标是让开发者用更简单、一致的方式使用 Android 设备的摄像头功能
     */
    public final void bindCamera(ListenableFuture<ProcessCameraProvider> cameraProviderListenableFuture, CameraSelector cameraSelector) {
        // Runs later on the main thread from the provider future's listener, by which time the
        // activity may already be closing; binding then would target a dead lifecycle.
        if (isFinishing() || this.isDestroyed()) {
            return;
        }
        try {
            // 获取 Camera Provider（摄像头管理器）
            ProcessCameraProvider cameraProvider = cameraProviderListenableFuture.get();
            // 配置预览参数 + 绑定预览到 UI
            int screenWidth = 1080;   // 假设与布局宽度一致
            int screenHeight = 2160;  // 全面屏高分辨率
            // The fixed size is only a target resolution request for the preview.
            Preview preview = new Preview.Builder()
                    .setTargetResolution(new Size(screenWidth, screenHeight))
                    .build();
            // 将 Preview 的输出【绑定】到我们在 XML 中定义的 PreviewView 上，它有预览流的输出端
            preview.setSurfaceProvider(binding.layoutCamera.zoomPreview.getPreviewView().getSurfaceProvider());
            // Clears use cases left by an earlier bind, so that after this call only this preview
            // is bound, to this activity's lifecycle.
            cameraProvider.unbindAll();
            // 绑定到生命周期（自动管理）
            Camera cameraObj = cameraProvider.bindToLifecycle(this, cameraSelector, preview);
            // 保存控制对象（用于闪光灯、缩放等）
            cameraControl = cameraObj.getCameraControl();
            cameraInfo = cameraObj.getCameraInfo();
            ZoomablePreviewView previewView = binding.layoutCamera.zoomPreview;
            if (previewView instanceof ZoomablePreviewView) {
                // Reapplies the zoom the user had set on the preview view, so a rebind does not
                // reset the camera to its default zoom.
                float currentZoomRatio = previewView.getCurrentZoomRatio();
                //添加，使用上次缩放比例
                cameraControl.setZoomRatio(currentZoomRatio);
            }
        } catch (ExecutionException | InterruptedException | IllegalArgumentException e) {
            // On failure (no camera found included) cameraControl and cameraInfo keep their previous values.
            e.printStackTrace();
        }
    }

    //根据手势对焦点对焦
    public final void startFocus(MeteringPoint meteringPoint) {
        // Taps before a successful bind are ignored.
        if (cameraControl == null) {
            return;
        }

        try {
            // 创建对焦和测光动作
            FocusMeteringAction action = new FocusMeteringAction.Builder(meteringPoint)
                    .build();

            // 执行对焦
            cameraControl.startFocusAndMetering(action);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开对比结果
    public final void openResults() {
        // The scanner is put back into live mode before leaving, so the screen is ready to scan
        // again on return.
        resetScanState();
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", viewModel.getFileUrl());
        bundle.putParcelable("scannerType", viewModel.getScannerType());
        bundle.putString("scenicId", viewModel.scenicId);
        // Request code 1001 is the one onActivityResult checks for on return.
        RouteHelper.startActivityInternal(mContext, ObjectScannerResultsActivity.class, bundle, 1001);
    }

    //重置扫描状态
    public final void resetScanState() {
        // 隐藏快照，显示相机预览（需要重新绑定）
        binding.layoutCamera.ivCapture.setVisibility(View.GONE);
        //如果没有相机，就重新创建
        setScanningState(true);
        // cameraControl stays null until a bind succeeds, so a camera is started again only when
        // none has ever been bound.
        if (cameraControl == null) {
            startCamera(cameraSelector);
        }
    }

    public final void showPermissionDialog() {
        String title = "权限提示";
        String message = "需要相机权限才能进行识别，请前往设置开启";
        String confirm = "去设置";
        String cancel = "取消";
        // Both buttons route through onSettingsDialogClick.
        DialogUtils.showDialog(
                mContext, title, message, confirm, cancel,
                this::onSettingsDialogClick
        );
    }

    /**
     * 显示示范对话框
     */
    public final void showDemonstrationDialog() {
        // 1. 获取当前选中的类型
        ObjectScannerType currentType = viewModel.getScannerType();
        //创建对话框，但并不添加到窗口
        ContextDataBindingDialog dialog = new ContextDataBindingDialog(mContext);
        // 2. 绑定布局和数据
        dialog.setDataBindingContent(R.layout.objscan_dialog_demonstration, currentType, BR.demonstrationType);
        // 创建视图点击事件
        final ObjscanDialogDemonstrationBinding binding = (ObjscanDialogDemonstrationBinding)
                dialog.getBinding();
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local binding belongs to the dialog, shadowing the screen's binding field.
                dialog.dismiss();
            }
        });
        //4、展示对话框
        dialog.show();
    }

    //===============================相机===================================================================
    // 启动相机
    public void startCamera(CameraSelector cameraSelector) {
        // Stored so that later restarts from resetScanState and checkCameraPermission reuse the
        // same camera.
        this.cameraSelector = cameraSelector;

        // 2. 获取 CameraX 提供的 ProcessCameraProvider
        ListenableFuture<ProcessCameraProvider> cameraProviderListenableFuture = ProcessCameraProvider.getInstance(this);


        // 3. 添加监听器，在 Cameraprovider 准备好以后执行
        cameraProviderListenableFuture.addListener(() -> {
            // 附加摄像头并在现有活动中设置用例
            bindCamera(cameraProviderListenableFuture, cameraSelector);
        }, ContextCompat.getMainExecutor(this)); // ContextCompat.getMainExecutor(this) 保证是 UI 线程
    }



    /**
     * 处理预览时拍摄的图片
     */
    public final void processBitmap(Bitmap bitmap) {
        //1、显示进度条,立即显示进度条，准备上传
        showProgress(1, false, 0);
        // 2. 上传图片+获取对比结果
        //将任务交给ViewModel处理
        viewModel.uploadImage(bitmap);
    }

    /**
     * true shows the live preview frame and runs the scan animation; false hides the frame, so the
     * snapshot in ivCapture is what remains in view, and stops the animation.
     */
    public final void setScanningState(boolean isScanning) {
        binding.layoutCamera.flPreview.setVisibility(isScanning ? View.VISIBLE : View.GONE);
        setScanAnimation(isScanning);
    }

    /**
     * 开启识别动画
     * @param startAnimation 是否开始动画
     */
    public final void setScanAnimation(boolean startAnimation){
        // true starts the animation, and false stops it and removes any pending delayed task.
        if (startAnimation) {
            // 动画结束时
            binding.layoutCamera.lottieAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 延迟 3 秒后重新播放动画
                    replayTask = () -> binding.layoutCamera.lottieAnimation.playAnimation();
                    // Each finished run schedules the next one 3000 ms later, so the animation
                    // loops with a pause rather than continuously.
                    binding.layoutCamera.lottieAnimation.postDelayed(replayTask,
                            3000);

                }
                @Override
                public void onAnimationCancel(Animator animation) {}
                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            binding.layoutCamera.lottieAnimation.playAnimation();
        } else {
            // Listeners are removed before cancelling so that no end callback can schedule a new
            // replay after the stop.
            binding.layoutCamera.lottieAnimation.removeAllAnimatorListeners();
            binding.layoutCamera.lottieAnimation.cancelAnimation();
            // replayTask stays null until a run has ended once.
            if (replayTask != null) {
                //移除延迟的任务
                binding.layoutCamera.lottieAnimation.removeCallbacks(replayTask);
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window setup follows super.onCreate, where the window already exists.
        super.onCreate(savedInstanceState);

        /*透明状态栏*/
        Window window = getWindow();
        // Fullscreen layout lets content draw under the transparent status bar, the light flag
        // requests dark status bar icons, and initView sizes the statusBar spacer to compensate.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT); //(设置状态栏背景色，也可以不设置)
    }

    /**
     * 拍照，处理手机上拍摄的图片的获取
     */
    public final void capturePhoto() {
        PreviewView previewView = binding.layoutCamera.zoomPreview.getPreviewView();
        // PreviewView returns null when no preview frame is available yet, in which case the tap
        // does nothing.
        Bitmap bitmap = previewView.getBitmap();
        if (bitmap != null) {
            // 显示快照
            binding.layoutCamera.ivCapture.setImageBitmap(bitmap);
            binding.layoutCamera.ivCapture.setVisibility(View.VISIBLE);
            // The frozen frame stays on screen while the upload runs; handleResult or
            // resetScanState later hides it again.
            setScanningState(false);
            //处理相机拍摄的图片
            processBitmap(bitmap);
        }
    }




    /**
     * 闪电的点击事件
     */
    public void toggleTorch() {
        // 如果 CameraControl 为 null (例如，相机未初始化)，或者 CameraInfo 为 null
        // 或者 设备不支持闪光灯单元，则直接返回。
        if (cameraControl == null || cameraInfo == null || !cameraInfo.hasFlashUnit()) {
            return;
        }

        // 1. 获取当前手电筒的状态。
        int torchState = cameraInfo.getTorchState().getValue();

        // 2. 判断当前是否是开启状态 (TorchState.ON = 1)
        boolean isTorchOn = (torchState == TorchState.ON);

        // 3. 切换状态：如果开的，就关；如果关的，就开。
        // 使用取反操作 !
        cameraControl.enableTorch(!isTorchOn);
    }


    /**
     * 切换标签获得对应的大纲
     */
    public final void updateOutline(ObjectScannerType boxBean) {
        // A null type leaves the guide image as it is.
        if (boxBean == null) {
            return;
        }
        //大纲
        if (boxBean.imgOutlineRes != 0) {
            binding.layoutCamera.ivGuide.setImageResource(boxBean.imgOutlineRes);
            binding.layoutCamera.ivGuide.setVisibility(View.VISIBLE);
        } else {
            binding.layoutCamera.ivGuide.setVisibility(View.GONE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The animation restarts only when the live preview is showing, not while a captured
        // snapshot is displayed.
        if (binding.layoutCamera.flPreview.getVisibility() == View.VISIBLE) {
            setScanAnimation(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping also removes any pending replay, so no delayed task fires while the screen is
        // stopped.
        setScanAnimation(false);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // No camera has been bound yet, for example after a denied permission or a trip to
        // settings, so permission is checked again and the camera started if it is now granted.
        if (cameraControl == null) {
            checkCameraPermission();
        }
    }

    // 检查相机权限，已授权则直接启动相机
    public void checkCameraPermission() {
        // Without permission the explained request runs and its result goes to onPermissionResult;
        // with it the camera starts directly.
        if (ContextCompat.checkSelfPermission(mContext, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            new PermissionHelper(mContext)
                    .requestWithExplain(mContext, "扫描识别需要相机权限",
                            "android.permission.CAMERA").subscribe(granted -> onPermissionResult(granted));
        } else {
            startCamera(cameraSelector);
        }
    }

    // 针对路由跳转的返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns from the results screen, launched with 1001 in openResults, are inspected;
        // the listed result codes open the VIP dialog.
        if (requestCode == 1001) {
            // 返回这些resultCode时显示VIP，这里的resultCode是给我们返回的值
            if (resultCode == 10120020 || resultCode == 506 || resultCode == 505) {
                showVipDialog();
            }
        }

    }

    // Plain setOnClickListener calls that the click-tracking closures of this screen proceed to.
    public static final void bindBackClick(ObjectScannerActivity activity, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindHelpClick(ObjectScannerActivity activity, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindImageClick(ObjectScannerActivity activity, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindAlbumClick(ObjectScannerActivity activity, ImageView view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindFlashlightClick(ObjectScannerActivity activity, CheckBox view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    public static final void bindCaptureClick(ObjectScannerActivity activity, LinearLayout view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
