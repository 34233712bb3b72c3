/*
 * Shows upload files as a grid of square thumbnails, either read-only or, when showAddButton is
 * set, editable with delete buttons and a trailing add slot. getItemCount and onBindViewHolder
 * both read files and maxCount to decide whether that extra slot exists. Binding picks a local
 * path, local Uri or uploaded URL and routes it to loadFile, loadUri or loadUrl, which choose
 * Glide settings by extension. Clicks and deletions are reported through OnOperateListener, where
 * a null file means the add slot.
 */
package com.base.library.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.R;
import com.base.library.bean.UploadFileInfo;
import com.base.library.databinding.ItemUploadFileBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import download.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mime.MimeTypeTable;

public class FileGroupAdapter extends RecyclerView.Adapter<DefaultViewHolder> {

    public Activity activity;
    public OnOperateListener operateListener;
    public int placeholderResId = R.drawable.image_default_upload_pictures;
    /**
     * Side in pixels of each thumbnail view and Glide target; set it before holders are created,
     * since onCreateViewHolder reads it once per holder.
     */
    public int imageSize;

    /**
     * Only used in add-button mode, to hide the add slot once the list is full.
     */
    public int maxCount = 3;
    public List<UploadFileInfo> files;

    public boolean showAddButton;

    public FileGroupAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public DefaultViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemUploadFileBinding itemFileBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_upload_file, viewGroup, false);
        DefaultViewHolder holder = new DefaultViewHolder(itemFileBinding.getRoot());
        // The square size is fixed when the holder is created; later changes to imageSize only
        // affect the Glide sizes of new loads.
        itemFileBinding.imageView.setLayoutParams(new RelativeLayout.LayoutParams(imageSize, imageSize));

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DefaultViewHolder holder, int i) {
        ItemUploadFileBinding itemFileBinding = DataBindingUtil.getBinding(holder.itemView);
        // Stays null for the add slot, which is how the click handler tells it apart.
        UploadFileInfo file = null;
        // Read-only mode always shows the uploaded URL and hides the delete button.
        if(!showAddButton){
            file = files.get(i);
            itemFileBinding.closeImage.setVisibility(View.GONE);
            loadUrl(file.uploadPath,itemFileBinding.imageView);
            itemFileBinding.videoPlayImage.setVisibility(MimeTypeTable.isVideo(file.uploadPath)?View.VISIBLE:View.GONE);
        }else{
            if (files != null && files.size() > i) {
                file = files.get(i);

                itemFileBinding.closeImage.setVisibility(View.VISIBLE);
                // Files not yet uploaded, or with any local source, are shown from the device,
                // preferring localPath, then localOriginalPath, then localUri.
                if(!file.isUpload()||file.localUri!=null||!TextUtils.isEmpty(file.localOriginalPath)||!TextUtils.isEmpty(file.localPath)){
                    if (!TextUtils.isEmpty(file.localPath)) {
                        loadFile(new File(file.localPath), itemFileBinding.imageView);
                        itemFileBinding.videoPlayImage.setVisibility(MimeTypeTable.isVideo(file.localPath)?View.VISIBLE:View.GONE);
                    } else if (!TextUtils.isEmpty(file.localOriginalPath)) {
                        loadFile(new File(file.localOriginalPath), itemFileBinding.imageView);
                        itemFileBinding.videoPlayImage.setVisibility(MimeTypeTable.isVideo(file.localOriginalPath)?View.VISIBLE:View.GONE);
                    }else if(file.localUri!=null){
                        if (file.localUri != null) {
                            // The extension comes from fileName, not the Uri, and decides both the
                            // loader branch and the video badge.
                            loadUri(file.localUri, file.fileName, itemFileBinding.imageView);
                            itemFileBinding.videoPlayImage.setVisibility(MimeTypeTable.isVideo(file.fileName)?View.VISIBLE:View.GONE);
                        }
                    }
                }else{
                    loadUrl(file.uploadPath,itemFileBinding.imageView);
                    itemFileBinding.videoPlayImage.setVisibility(MimeTypeTable.isVideo(file.uploadPath)?View.VISIBLE:View.GONE);

                }
                // The tag carries the file so deleteItem knows which entry to remove.
                itemFileBinding.closeImage.setTag(file);
                itemFileBinding.closeImage.setOnClickListener(this::deleteItem);
            } else {
                itemFileBinding.closeImage.setVisibility(View.GONE);
                // Positions past the last file are the add slot.
                itemFileBinding.imageView.setImageResource(placeholderResId);
            }
        }

        // Copied into a final local because file is reassigned above and a lambda can only capture
        // effectively final variables.
        final UploadFileInfo _file = file;
        //点击圖片
        itemFileBinding.imageView.setOnClickListener((v) -> {
            onOperateClick(_file, v);
        });
    }

    public void setPlaceholderResId(int id) {
        placeholderResId = id;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public int getItemCount() {
        // With maxCount 3, no files gives 1 (add slot only), two files give 3, and three files
        // give 3 with no add slot. The slot is dropped only when the size equals maxCount.
        if(showAddButton){
            if (files == null) {
                return 1;
            } else {
                if (maxCount == files.size()) {
                    return files.size();
                }
                return files.size() + 1;
            }
        }else{
            return files == null ? 0 : files.size();
        }

    }

    public void setFiles(List<UploadFileInfo> list) {
        files = list;
    }

    /**
     * Builds entries holding only uploadPath, which suits read-only mode; no notification is sent.
     */
    public void setUploadPaths(List<String> stringList) {
        files = new ArrayList<>();
        for (String uploadPath : stringList) {
            UploadFileInfo file = new UploadFileInfo();
            file.uploadPath = uploadPath;

            files.add(file);
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setShowAddButton(boolean show){
        this.showAddButton = show;
    }

    public final void deleteItem(View v) {
        // Removes by object equality using the tag, then refreshes so the add slot can come back,
        // then tells the listener.
        files.remove(v.getTag());
        notifyDataSetChanged();
        if (operateListener != null) {
            operateListener.onItemDeleted((UploadFileInfo) v.getTag());
        }
    }

    /**
     * A null item comes from the add slot and triggers onAddClicked.
     */
    public final void onOperateClick(UploadFileInfo item, View v) {
        if (operateListener != null) {
            if (item == null) {
                operateListener.onAddClicked();
            } else {
                operateListener.onItemClicked(item);
            }
        }
    }

    public void loadUri(Uri uri, String defaultName, ImageView imageView) {
        // Image and media extensions get a square, center-cropped load; images also switch the
        // view to FIT_XY.
        String ext = (DownloadManager.getUrlExtension(defaultName)).toLowerCase();
        if ("jpg".equals(ext) || "png".equals(ext) || "gif".equals(ext)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(activity).load(uri).override(imageSize, imageSize).centerCrop()
                    .into(imageView);
        } else if ("mpeg".equals(ext) || "mp3".equals(ext) || "mp4".equals(ext)
                || "wav".equals(ext) || "avi".equals(ext) || "mov".equals(ext)) {
            Glide.with(activity).load(uri).override(imageSize, imageSize).centerCrop()
                    .into(imageView);
        } else if ("pdf".equals(ext)) {
        } else if ("odf".equals(ext)) {
        }
    }

    public void loadFile(File file, ImageView imageView) {
        String ext = (DownloadManager.getFileExtension(file)).toLowerCase();
        if ("jpg".equals(ext) || "png".equals(ext) || "gif".equals(ext)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(activity).load(file).override(imageSize, imageSize).centerCrop()
                    .into(imageView);
        } else if ("mpeg".equals(ext) || "mp3".equals(ext) || "mp4".equals(ext)
                || "wav".equals(ext) || "avi".equals(ext) || "mov".equals(ext)) {
            Glide.with(activity).load(file).override(imageSize, imageSize).centerCrop()
                    .into(imageView);
        } else if ("pdf".equals(ext)) {
        } else if ("odf".equals(ext)) {
        }
    }

    public void loadUrl(String url, ImageView imageView) {

        // Remote loads show default_image while fetching. For media, thumbnail(0.1f) first loads a
        // copy at a tenth of the size.
        String ext = (DownloadManager.getDecodedUrlExtension(url)).toLowerCase();
        if ("jpg".equals(ext) || "png".equals(ext) || "gif".equals(ext)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(activity).load(url).placeholder(R.drawable.default_image)
                    .override(imageSize, imageSize)
                    .centerCrop()
                    .into(imageView);
        } else if ("mpeg".equals(ext) || "mp3".equals(ext) || "mp4".equals(ext)
                || "wav".equals(ext) || "avi".equals(ext) || "mov".equals(ext)) {
            Glide.with(activity)
                    .load(url)
                    .placeholder(R.drawable.default_image)
                    //第一帧
                    .apply(RequestOptions.frameOf(0))
                    // 缓存策略
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                    .override(imageSize, imageSize)
                    .thumbnail(0.1f)
                    .centerCrop()
                    .into(imageView);
        } else if ("pdf".equals(ext)) {
        } else if ("odf".equals(ext)) {
        }
    }

    public void setOnOperateListener(OnOperateListener l) {
        operateListener = l;
    }

    public interface OnOperateListener {
        void onAddClicked();

        void onItemDeleted(UploadFileInfo item);

        void onItemClicked(UploadFileInfo item);

    }
}
