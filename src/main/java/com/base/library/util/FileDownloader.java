/*
 * Downloads a URL to a local file and reports start, progress, success, cancel or failure to a
 * DownloadListener. A Builder checks the URL and fills in a default directory; start() joins
 * directory and file name and hands off to downloadFile. downloadFile runs the transfer in an
 * RxJava Flowable on the IO scheduler and delivers the callbacks on the main thread. Media files
 * in public directories are written through MediaStoreHelper entries, and other files go to a
 * ".yxd" temp file that is renamed when the transfer completes. The worker writes the
 * downloadedBytes, totalBytes and call fields, and it reads the cancelled flag to stop the read
 * loop and report a cancel.
 */
package com.base.library.util;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.base.library.application.MainApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/*
  用途：文件下载器
 */
public class FileDownloader {
    public String url;
    public String directory;
    public String fileName;
    public DownloadListener listener;
    public String title;
    public String subtitle;
    public boolean showNotification;
    public boolean wifiOnly;
    public boolean resume;

    public Call call;
    public boolean cancelled;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so a
     * FileDownloader must be created on a thread with a Looper. The codes map as follows: 0
     * failed, 1 progress with an Integer obj, 2 success with a path String in obj, 3 start and 4
     * cancel. The last code received is kept in messageWhat.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            messageWhat = msg.what;
            switch (msg.what) {
                case 0:
                    listener.onDownloadFailed();
                    break;
                case 1:
                    progress = (int) msg.obj;
                    listener.onDownloading(progress);
                    break;
                case 2:
                    listener.onDownloadSuccess((String) msg.obj);
                    break;
                case 3:
                    listener.onDownloadStart();
                    break;
                case 4:
                    listener.onDownloadCancel();
                    break;
            }
        }
    };
    public int messageWhat;
    public long downloadedBytes;
    public long totalBytes;
    public int progress;

    /**
     * Copies every builder field. title, subtitle, showNotification and wifiOnly can only come
     * from the Builder's public fields, because the Builder has no setters for them.
     */
    public FileDownloader(Builder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.url = builder.url;
        this.fileName = builder.fileName;
        this.directory = builder.directory;
        this.wifiOnly = builder.wifiOnly;
        this.resume = builder.resume;
        this.showNotification = builder.showNotification;
        this.listener = builder.listener;
    }

    public static class Builder {
        public String url;
        public String directory;
        public String fileName;
        public DownloadListener listener;
        public String title;
        public String subtitle;
        public boolean showNotification;
        public boolean wifiOnly;
        public boolean resume;

        /**
         * An empty or null url throws IllegalArgumentException. fileName is not checked, and a
         * null name later turns into the literal text "null" when startDownload concatenates the
         * path.
         */
        public FileDownloader build() {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("下载地址不能为空");
            }
            if (TextUtils.isEmpty(directory)) {
                // Writes the default back into the builder, so getDirectory() returns the default
                // path after build().
                directory = getDefaultDirectory().getAbsolutePath();
            }
            return new FileDownloader(this);
        }

        public String getFileName() {
            return fileName;
        }

        public String getDirectory() {
            return directory;
        }

        public Builder setResume(boolean resume) {
            this.resume = resume;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    /**
     * 下载监听器接口
     */
    public interface DownloadListener {
        void onDownloadStart();

        void onDownloading(int progress);

        void onDownloadSuccess(String path);

        void onDownloadCancel();

        void onDownloadFailed();
    }

    /**
     * 获取默认下载目录
     */
    public static File getDefaultDirectory() {
        // getAbsolutePath drops the trailing slash, which is why startDownload adds "/" itself. A
        // null result from getExternalCacheDir, which happens when shared storage is unavailable,
        // makes this line throw NullPointerException.
        return new File(MainApplication.mainApplication.getExternalCacheDir().getPath() + "/download/");
    }

    /**
     * 开始下载
     *
     * @param downloadUrl 下载地址
     * @param directory   保存目录
     * @param fileName    文件名
     * @param resume      是否启用断点续传
     * @param listener    下载监听器
     */
    public void startDownload(String downloadUrl, String directory, String fileName, boolean resume, DownloadListener listener) {
        // For example, "/cache/download" and "a.apk" give "/cache/download/a.apk".
        String destinationPath = directory + "/" + fileName;
        downloadFile(downloadUrl, destinationPath, resume, listener);
    }

    /**
     * RxJava 文件下载（支持断点续传）
     */
    public void downloadFile(String downloadUrl, String destinationPath, boolean resume, DownloadListener listener) {
        // Replaces any listener set through the builder; the subscriber below reads this field.
        this.listener = listener;
        // The success callback always receives this requested path, even in MediaStore mode, where
        // the stored display name may differ.
        final String savedPath = destinationPath; // 保存路径用于回调
        Flowable.create((FlowableOnSubscribe) emitter -> {
            File destFile = new File(destinationPath);
            File tempFile = new File(destinationPath + ".yxd");
            long downloadedLength = 0;
            // A non-null entry selects MediaStore mode, and that choice later decides the output
            // stream and how the download is finalized.
            MediaStoreHelper.MediaEntry entry=null;
            // 公共目录下的媒体文件通过 MediaStoreHelper 处理
            MediaStoreHelper helper = new MediaStoreHelper();
            helper.directory = destFile.getParent();
            helper.fileName = destFile.getName();
            if (helper.isInPublicDirectory(helper.directory) && helper.isMediaFile(helper.fileName)) {
                entry = helper.findCurrentEntry();
                if (entry == null) {
                    // 文件不存在，创建新文件
                    Uri uri = helper.insertCurrentFile();
                    entry = helper.queryEntry(uri);
                    downloadedLength = 0;
                } else {
                    // 文件存在，处理续传逻辑
                    if (resume) {
                        // Resumes from the size of the existing media entry.
                        downloadedLength = entry.size;
                    } else {
                        // Without resume, the old entry is deleted and a fresh, empty entry is
                        // inserted, so writing starts at offset 0.
                        helper.deleteCurrentFile();
                        Uri uri = helper.insertCurrentFile();
                        entry = helper.queryEntry(uri);
                        downloadedLength = 0;
                    }
                }
            } else {
                // 创建目录
                if (!destFile.getParentFile().exists()) {
                    destFile.getParentFile().mkdirs();
                }
                if (!tempFile.exists()) {
                    tempFile.createNewFile();
                    downloadedLength = 0;
                } else {
                    if (resume) {
                        // Resumes from whatever is already in the temp file; for example, 500
                        // bytes on disk gives "bytes=500-".
                        downloadedLength = tempFile.length();
                    } else {
                        tempFile.delete();
                        tempFile.createNewFile();
                        downloadedLength = 0;
                    }
                }
            }

            // 构建请求
            LogUtils.error("下载地址：" + downloadUrl);

            // The Range header is sent on every request, including "bytes=0-" for a fresh
            // download.
            Request request = new Request.Builder()
                    .url(downloadUrl)
                    .header("Range", "bytes=" + downloadedLength + "-")
                    .build();

            // Builds a new client for each download.
            OkHttpClient client = new OkHttpClient.Builder()
                    .followRedirects(true)
                    .protocols(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1)) // 尝试HTTP/2
                    .build();
            // The value 0 is reserved for "started": later progress values only go out when they
            // differ from a starting value of 0, so a real 0% is never emitted.
            emitter.onNext(0); // 开始下载
            call = client.newCall(request);

            // Blocks the IO thread; network errors propagate to onError.
            Response response = call.execute();
            // Any non-2xx status, such as 416 when the range starts past the end, fails the
            // download.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            // A full-content answer (not 206) restarts the file from the beginning.
            final boolean append = response.code() == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                downloadedLength = 0;
            }
            // OkHttp reports -1 when the length is unknown. Example: 500 bytes resumed plus a
            // 1500-byte body gives totalBytes 2000, while an unknown length with nothing resumed
            // gives -1; that is why every progress and completeness check is guarded by
            // contentLength >= 0.
            final long contentLength = response.body().contentLength();
            totalBytes = contentLength + downloadedLength;
            // Uses a 128 KiB buffer when the total exceeds 1 MiB, and 8 KiB otherwise.
            final int DEFAULT_BUFFER_SIZE = totalBytes > 1048576 ? 131072 : 8192;
            // In MediaStore mode, "wa" appends and "wt" truncates, matching the FileOutputStream
            // append flag used for the temp file. The resources close in reverse order, so the
            // buffered output is flushed before its underlying stream closes.
            try (InputStream inputStream = response.body().byteStream();
                 OutputStream outputStream = entry == null ? new FileOutputStream(tempFile, append) : helper.openOutputStream(entry.uri, append ? "wa" : "wt");
                 BufferedInputStream bufferedInput = new BufferedInputStream(inputStream, DEFAULT_BUFFER_SIZE);
                 BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream, DEFAULT_BUFFER_SIZE)) {
                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                int bytesRead;
                long bytesThisConnection = 0;
                int lastProgress = 0;
                while (true) {
                    try {
                        bytesRead = bufferedInput.read(buffer);
                    } catch (SocketTimeoutException e) {
                        // 超时时若已收到预期的全部字节则抛出，否则继续读取
                        if (bytesThisConnection >= totalBytes - downloadedLength) {
                            throw e;
                        }
                        continue;
                    }
                    // cancelled is checked after the read, so a chunk read just before cancelling
                    // is dropped, not written.
                    if (bytesRead == -1 || cancelled) {
                        break;
                    }
                    bufferedOutput.write(buffer, 0, bytesRead);
                    bytesThisConnection += bytesRead;
                    // 计算总进度（包括已下载的部分）
                    downloadedBytes = downloadedLength + bytesThisConnection;
                    // 发送进度更新
                    int currentProgress = (int) (downloadedBytes * 1f / totalBytes * 100);
                    // Emits only when the whole-percent value changes.
                    if (contentLength >= 0 && currentProgress != lastProgress) {
                        lastProgress = currentProgress;
                        emitter.onNext(currentProgress);
                    }
                    // Stops once the expected total is reached, even if the stream still has data.
                    if (contentLength >= 0 && downloadedBytes >= totalBytes) {
                        break;
                    }
                }
                bufferedOutput.flush();
                // 最终验证
                if (contentLength >= 0 && bytesThisConnection < totalBytes - downloadedLength) {
                    throw new IOException("下载不完整! 预期: " + (totalBytes - downloadedLength) + " 字节, 实际: " + bytesThisConnection + " 字节");
                }
            }
            // 检查取消状态
            if (cancelled) {
                throw new Exception("取消下载");
            }
            boolean success;
            if (entry == null) {
                // 重命名临时文件
                success = tempFile.renameTo(destFile);
            } else {
                // 更新媒体库中的文件名
                ContentValues values = helper.getContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                int rows = helper.getContentResolver().update(
                        entry.uri, values, null, null);
                success = rows > 0;
                // 更新文件名信息
                MediaStoreHelper.MediaEntry updatedEntry = helper.queryEntry(entry.uri);
                fileName = updatedEntry.displayName;
            }
            // 检查重命名结果
            if (!success) {
                throw new Exception("文件重命名失败");
            }
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSubscriber() {
            public void onProgress(Integer progress) {
                if (listener != null) {
                    if (progress == 0) {
                        listener.onDownloadStart();
                    } else {
                        listener.onDownloading(progress);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (listener != null) {
                    // While cancelled is set, any error is reported as a cancel, not a failure.
                    if (cancelled) {
                        listener.onDownloadCancel();
                    } else {
                        LogUtils.error("下载失败：" + t.getMessage());
                        listener.onDownloadFailed();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.onDownloadSuccess(savedPath);
                }
            }

            @Override
            public void onNext(Object o) {
                // Every emitted item is an Integer: 0 means started, and other values are
                // percentages.
                onProgress((Integer) o);
            }
        });
    }

    /**
     * Uses the fields copied from the Builder, including its listener.
     */
    public void start() {
        startDownload(url, directory, fileName, resume, listener);
    }
}
