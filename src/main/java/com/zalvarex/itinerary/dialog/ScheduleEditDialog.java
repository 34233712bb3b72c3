/*
 * Lets the user edit one itinerary stop's remark text and its up to five photos in a bottom
 * dialog, then save them through a view model. The caller passes the stop and itinerary id through
 * newInstance. initListener reads these arguments into planInfo and planId and registers the image
 * picker. initViews then fills the form and builds the photo grid. Every photo change edits
 * planInfo.getRemarkUrl() and rebuilds the whole grid with refreshPhotoGrid. Saving sends
 * planInfo's scenic id, the remark and the photo list, and on success hands planInfo to the
 * registered OnSaveListener.
 */
package com.zalvarex.itinerary.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DensityUtil;
import app.ui.ToastUtils;

import com.base.library.base.BaseBottomDialogFragment;
import com.base.library.bean.UploadFileInfo;
import com.base.library.http.model.IResultData;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.base.library.util.TabletUtils;
import com.bumptech.glide.Glide;
import com.zalvarex.itinerary.R;
import com.zalvarex.itinerary.databinding.DialogScheduleeditBinding;
import com.zalvarex.itinerary.https.bean.PlaningBean;
import com.zalvarex.itinerary.https.req.AddRemarkReq;
import com.zalvarex.itinerary.viewModel.ScheduleEditDialogViewModel;

import java.util.ArrayList;
import java.util.List;

public class ScheduleEditDialog extends BaseBottomDialogFragment<DialogScheduleeditBinding> {
    public PlaningBean.Info planInfo;
    /**
     * Itinerary id sent as the request id on save, separate from the stop's own scenic id.
     */
    public long planId;//itimerayID
    /**
     * Item kinds for addPhotoItem: typeAdd is the trailing "take photo" tile, typePhoto a stored
     * image with a delete button.
     */
    public final int typeAdd = 0;
    public final int typePhoto = 1;
    public final int maxPhotoCount = 5;
    public ScheduleEditDialogViewModel viewModel;
    public ActivityResultLauncher<Object> imagePicker;
    public OnSaveListener saveListener;

    /**
     * Arguments go through a Bundle under the keys "info" and "id", which initListener reads back
     * with the same keys.
     */
    public static ScheduleEditDialog newInstance(PlaningBean.Info info,long itinerarId) {

        ScheduleEditDialog fragment = new ScheduleEditDialog();

        Bundle bundle = new Bundle();
        bundle.putParcelable("info", info);
        bundle.putLong("id",itinerarId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_scheduleedit;
    }

    @Override
    public void initListener() {
        if (getArguments() != null) {
            PlaningBean.Info info = getArguments().getParcelable("info");
            planId = getArguments().getLong("id");

            if (info != null) {
                // planInfo stays null when no "info" argument was passed, and initViews and the
                // photo methods all read this field.
                planInfo = info.clone();
            }
        }

        // 初始化ActivityResultLauncher
        imagePicker = PhotoUtil.registerPickLauncherForFragment(this, new ActivityResultCallback<Object>() {
            @Override
            public void onActivityResult(Object result) {
                // Only an ArrayList result is handled; any other non-null type is dropped without
                // feedback, and an empty list only shows a toast.
                if (result != null && result instanceof ArrayList) {
                    ArrayList list = (ArrayList) result;

                    if (list.size() > 0) {
                        uploadImages(list);
                    } else {
                        ToastUtils.showToastIfNotEmpty(getActivity(), "未选择图片");
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Scoped to the host activity rather than this fragment, so the same view model instance
        // is shared with whatever else in that activity requests it.
        viewModel = new ViewModelProvider(requireActivity()).get(ScheduleEditDialogViewModel.class);

        // Relies on planInfo having been filled by initListener before this runs.
        if (planInfo != null && planInfo.getRemark() != null) {
            binding.etRemark.setText(planInfo.getRemark());
        }

        binding.ivClose.setOnClickListener(this::onCloseClick);//JOINPOINT
        binding.tvSave.setOnClickListener(this::onSaveClick);//JOINPOINT

        refreshPhotoGrid();
    }

    //刷新相册界面
    public final void refreshPhotoGrid() {
        // The grid is rebuilt from scratch each time, so every photo's delete position matches its
        // current index in the list.
        binding.glPhotos.removeAllViews();

        // Column count must match the divisor used for item width in addPhotoItem (8 for tablets,
        // 4 for phones), or cells would not fill a row.
        if (TabletUtils.isTablet(getActivity())) {
            binding.glPhotos.setColumnCount(8);
        } else {
            binding.glPhotos.setColumnCount(4);
        }

        if (planInfo != null && planInfo.getRemarkUrl() != null) {
            int length;

            length = planInfo.getRemarkUrl().size();

            for (int i = 0; i < length; i++) {
                addPhotoItem(planInfo.getRemarkUrl().get(i).longUrl, typePhoto, i, length);
            }
        }

        // The add tile appears only while fewer than maxPhotoCount photos exist, e.g. 4 photos
        // give 4 images plus the add tile, and 5 photos give no add tile.
        if (StringUtils.isEmptyList(planInfo.getRemarkUrl()) || planInfo.getRemarkUrl().size() < maxPhotoCount) {
            addPhotoItem(null, typeAdd, -1, -1);
        }
    }

    public final void addPhotoItem(String url, int type, int pos, int count) {
        View itemView;
        ImageView imgView;
        ImageView deleteView;

        Context context = requireContext();
        // Inflated with the grid as parent but not attached, so getLayoutParams returns GridLayout
        // params that can be cast below.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_ablum_photo, binding.glPhotos, false);

        imgView = itemView.findViewById(R.id.ivImg);
        deleteView = itemView.findViewById(R.id.ivDelete);

        //根据平板和手机的不同设置相册item间距
        int itemWidth;
        if (TabletUtils.isTablet(getActivity())) {
            // Screen width minus a fixed gap, split evenly across the columns; e.g. on a 1080 px
            // phone where 50 dp comes to 150 px, each cell is (1080-150)/4 = 232 px square.
            itemWidth = (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 90)) / 8;//平板间距为90
        } else {
            itemWidth = (DensityUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 50)) / 4;//手机为50
        }

        // 设置XML属性参数
        GridLayout.LayoutParams gridParams = (GridLayout.LayoutParams) itemView.getLayoutParams();
        gridParams.width = itemWidth;
        gridParams.height = itemWidth;
        int marginPx = DensityUtil.dip2px(context, 10);
        // Only top and right margins are set, so the gap between cells and rows is 10 dp each.
        gridParams.setMargins(0, DensityUtil.dip2px(context, 10), marginPx, 0);
        itemView.setLayoutParams(gridParams);

        Object imgRef;

        if (type == typePhoto) {
            imgRef = url;
        } else {
            imgRef = R.mipmap.icon_takephoto;
        }

        Glide.with(this)
                .load(imgRef)
                .into(imgView);

        if (type == typeAdd) {
            deleteView.setVisibility(View.GONE);
            // Only the add tile's image is clickable; photo tiles respond only through their
            // delete icon.
            imgView.setOnClickListener(this::onAddPhotoClick);//JOINPOINT
        } else {
            deleteView.setVisibility(View.VISIBLE);
            // pos is captured at render time; this stays valid because each delete rebuilds the
            // grid.
            deleteView.setOnClickListener(v -> onDeletePhotoClick(pos,v));//JOINPOINT
        }

        binding.glPhotos.addView(itemView);
    }

    public final void onAddPhotoClick(View v) {
        int selectCount;

        if (planInfo != null && planInfo.getRemarkUrl() != null) {
            // Asks the picker for no more than the free slots, e.g. 3 stored photos allow 2 more.
            selectCount = maxPhotoCount - planInfo.getRemarkUrl().size();
        } else {
            selectCount = maxPhotoCount;
        }

        if (selectCount <= 0) {
            ToastUtils.showToastIfNotEmpty(getActivity(), "最多只能添加" + maxPhotoCount + "张图片");
            return;
        }

        PhotoUtil.pickVisualImages(imagePicker, selectCount);
    }

    public final void onDeletePhotoClick(int pos,View v) {
        if (planInfo.getRemarkUrl() != null) {
            // Removes by index (int overload), and the change lives in planInfo only until Save is
            // pressed.
            planInfo.getRemarkUrl().remove(pos);
            refreshPhotoGrid();
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onSaveClick(View v) {
        String remark = binding.etRemark.getText().toString();
        AddRemarkReq request = new AddRemarkReq();
        request.setId(planId);
        AddRemarkReq.ScenicInfo scenicInfo = new AddRemarkReq.ScenicInfo();
        scenicInfo.setScenicId(planInfo.getScenicId());
        scenicInfo.setRemark(remark);
        scenicInfo.setRemarkUrl(planInfo.getRemarkUrl());

        // planInfo takes the new remark before the request finishes, so a failed save still leaves
        // the edited values in planInfo.
        planInfo.setRemark(scenicInfo.getRemark());
        planInfo.setRemarkUrl(scenicInfo.getRemarkUrl());

        request.setScenicInfo(scenicInfo);

        showDefaultLoadingDialog();

        // Observed with the fragment as owner; onSaveResult closes the loading dialog shown just
        // above.
        viewModel.addRemark(request).observe(this, response -> onSaveResult(response));
    }

    public final void onSaveResult(com.base.library.http.model.IResultData response) {
        dismissLoadingDialog();
        if (response.isSuccess()) {
            // 保存成功
            ToastUtils.showToast(requireContext(), "保存成功");

            if (saveListener != null) {
                // The listener gets the same planInfo object this dialog edited, including the
                // photo list.
                saveListener.onSaved(planInfo);
            }

            dismiss();
        } else {
            // 保存失败
            ToastUtils.showToast(requireContext(), "保存失败，请重试");
        }
    }

    public final void uploadImages(final List<android.net.Uri> paths) {
        showDefaultLoadingDialog();

        // paths is passed along so the result handler can count how many images were requested.
        viewModel.uploadFiles(paths).observe(getViewLifecycleOwner(), result -> onUploadResult(paths,result));
    }

    public final void onUploadResult(final List paths, final IResultData result)
    {
        boolean isSuccess;
        int failCount;
        int totalCount;
        List<UploadFileInfo> fileList;

        dismissLoadingDialog();

        // Failures are counted as requested minus returned; e.g. 3 picked and 2 returned gives
        // failCount 1 and the toast "上传成功2条，失败1条".
        totalCount = paths.size();

        isSuccess = result.isSuccess();

        if (isSuccess) {
            fileList = (List<UploadFileInfo>) result.getData();

            int fileCount;

            if (fileList != null) {
                fileCount = fileList.size();
            } else {
                fileCount = 0;
            }

            failCount = totalCount - fileCount;

            if (fileCount > 0) {
                // Creates the list on first upload so the additions below have somewhere to go.
                if (planInfo.getRemarkUrl() == null) {
                    planInfo.setRemarkUrl(new ArrayList<>());
                }

                for (UploadFileInfo file : fileList) {
                    PlaningBean.Info.RemarkUrlInfo info = new PlaningBean.Info.RemarkUrlInfo();
                    // longUrl is what the grid displays; shortUrl keeps the upload key.
                    info.longUrl = file.uploadPath;
                    info.shortUrl = file.uploadKey;

                    planInfo.getRemarkUrl().add(info);
                }

                // Trims from the front, dropping the oldest photos; e.g. 3 stored plus 4 uploaded
                // gives 7, so the first 2 are removed, leaving 5.
                while (planInfo.getRemarkUrl().size() > maxPhotoCount) {
                    planInfo.getRemarkUrl().remove(0);
                }

                refreshPhotoGrid();

                if (failCount > 0) {
                    ToastUtils.showToast(requireContext(), "上传成功" + fileCount + "条，失败" + failCount + "条");
                }
            } else {
                // Reached when the call succeeds but returns no files, so every requested image
                // counts as failed.
                ToastUtils.showToast(requireContext(), "上传失败，共" + totalCount + "张图片处理异常");
            }
        } else {
            ToastUtils.showToast(requireContext(), "网络异常，上传过程中断");
        }
    }

    /**
     * Implemented by the caller to receive the stop after a successful save, just before the
     * dialog dismisses.
     */
    public interface OnSaveListener {
        void onSaved(PlaningBean.Info updatedInfo);
    }

    public void setSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    // Original setOnClickListener calls the click-tracking aspect proceeds to (see the *Closure classes).
    public static final void bindTextClick(ScheduleEditDialog host, android.widget.TextView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Same behaviour as bindTextClick, but for an ImageView.
     */
    public static final void bindImageClickThird(ScheduleEditDialog host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Identical in effect to bindImageClickThird: the listener is simply set on the given image
     * view.
     */
    public static final void bindImageClick(ScheduleEditDialog host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Also only sets the listener; the three image variants differ in name only.
     */
    public static final void bindImageClickSecond(ScheduleEditDialog host, android.widget.ImageView view, android.view.View.OnClickListener listener, org.aspectj.lang.JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }
}
