/*
 * Downloads a URL to a local file with OkHttp, optionally resuming through a temporary file, and
 * passes failure, percentage progress and the finished path to a DownloadListener through a
 * Handler, so callbacks run on the handler's thread rather than OkHttp's. Static helpers choose
 * the download directory, create or name files there, pull extensions and names out of URLs or
 * files, and ask for all-files access on newer Android. download sets the shared listener field
 * before any message is sent, so whichever listener the latest call set receives every message
 * handled afterwards.
 */
package download;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.base.library.application.MainApplication;
import com.base.library.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.util.Date;
import java.util.Random;

import app.ui.DialogUtils;
import codec.HashUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    /**
     * Assigned first thing in each download call; the handler reads it when a message arrives.
     */
    public DownloadListener listener;
    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that constructs
     * this DownloadManager; what 0 means failure, 1 carries an Integer percentage and 2 carries
     * the final file path.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    listener.onDownloadFailed();
                    break;
                case 1:
                    //子线程中一直发送的消息
                    listener.onDownloading((int) msg.obj);
                    break;
                case 2:
                    listener.onDownloadSuccess((String) msg.obj);
                    break;
            }
        }
    };

    /**
     * With isTmp the bytes go to filePath plus ".yxd" so a partial file can be resumed later;
     * otherwise filePath is written from the start and overwritten. The request runs
     * asynchronously, and errors thrown before it is queued go to the outer catch.
     */
    public void download(String url, String filePath, boolean isTmp, DownloadListener listener) {
        this.listener = listener;
        try {
            File targetFile = new File(filePath);
            File file = targetFile;
            if (isTmp){
                file = new File(filePath + ".yxd");
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            long downPosition = 0;
            // The resume offset is the temp file's current length, e.g. 4096 bytes already on disk
            // asks for "bytes=4096-"; without isTmp it stays 0 and the whole file is requested.
            if (isTmp) {
                downPosition=file.length() ;
            }
            //从已下载的长度继续请求
            Request request = new Request.Builder().url(url).addHeader("Range", "bytes=" + downPosition + "-").build();
            File finalFile = file;
            new OkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Message message = Message.obtain();
                    message.what = 0;
                    handler.sendMessage(message);
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // Any non-2xx status, such as 416 when the range starts past the end, is
                    // reported as a failure and the temp file is left as it is.
                    if (!response.isSuccessful()) {
                        response.close();
                        Message message = Message.obtain();
                        message.what = 0;
                        handler.sendMessage(message);
                        return;
                    }
                    // contentLength is -1 when the server sends no length; the allLong >= 0 guard
                    // below then never posts progress.
                    long allLong = response.body().contentLength();
                    InputStream inputStream = response.body().byteStream();
                    // Only a 206 answer to the temp file's range continues it; a full answer replaces it.
                    FileOutputStream outputStream = new FileOutputStream(finalFile, isTmp && response.code() == HttpURLConnection.HTTP_PARTIAL);
                    byte[] bytes = new byte[2048];
                    int len;
                    int progress = 0;
                    try {
                        while ((len = inputStream.read(bytes)) != -1) {
                            outputStream.write(bytes, 0, len);
                            //实时获取下载的长度
                            int currentProgress = (int) (finalFile.length() * 1.0f / allLong * 100);
                            //进度变化时才发送消息
                            if (allLong >= 0 && currentProgress != progress) {
                                LogUtils.errorWithTag("DownloadManager文件当前大小" + finalFile.length(), "进度" + progress);
                                Message message = Message.obtain();
                                message.what = 1;
                                message.obj = currentProgress;
                                handler.sendMessage(message);
                                progress = currentProgress;
                            }
                        }
                    } catch (IOException e) {
                        // A read or write error mid-stream leaves the partial temp file in place,
                        // so a later isTmp call resumes from its length; output and response are
                        // closed before returning.
                        Message message = Message.obtain();
                        message.what = 0;
                        handler.sendMessage(message);
                        outputStream.close();
                        response.close();
                        return;
                    }
                    inputStream.close();
                    outputStream.close();
                    // The temp file is renamed onto the target path only after the whole body is
                    // on disk; a failed rename is reported as a failure.
                    if (isTmp) {
                        boolean isSuccess = finalFile.renameTo(targetFile);
                        if (!isSuccess) {
                            //重命名失败,则失败
                            Message message = Message.obtain();
                            message.what = 0;
                            handler.sendMessage(message);
                            return;
                        }
                    }
                    //下载结束
                    Message message = Message.obtain();
                    message.what = 2;
                    // Success reports the target path even when the bytes were written through the
                    // temp file.
                    message.obj = targetFile.getPath();
                    handler.sendMessage(message);
                }
            });
        } catch (Exception e) {
            // Catches errors thrown before the call is queued, such as createNewFile throwing when
            // the parent directory does not exist.
            Message message = Message.obtain();
            message.what = 0;
            handler.sendMessage(message);
        }
    }

    //获取下载文件,不存在且需要时会自动创建
    public synchronized static File createDownloadFile(boolean createIfMissing, String fileName, String extension) {
        //创建目录
        File dir = getDownloadDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        //文件名为空时生成随机文件名
        Random random = new Random();
        // With a null fileName the name is a hash of the current time, a fixed word and a random
        // number, plus "." and extension; a given fileName is used as is and extension is ignored.
        File tempFile = new File(dir, fileName == null ? HashUtils.hash((new Date().getTime() + "demoapp" + random.nextInt(99999999))) + "." + extension : fileName);
        // createNewFile failures are only printed; the File is returned either way, so callers
        // cannot rely on it existing.
        if (!tempFile.exists() && createIfMissing) {
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tempFile;
    }

    /**
     * Resolves to a download folder under the app's external cache directory; this method does not
     * create it, createDownloadFile does.
     */
    public static File getDownloadDir() {
        return new File(MainApplication.mainApplication.getExternalCacheDir().getPath() + "/download/");
    }

    /**
     * 获取链接最后.后面的字符串
     * @param fileUrl 文件链接
     * @return 文件后缀名
     */
    public static String getUrlExtension(String fileUrl) {
        // 获取文件后缀名
        String extension = "";
        if (!TextUtils.isEmpty(fileUrl)) {
            // 获取文件链接中#之前的内容
            int poundSymbolIndex = fileUrl.lastIndexOf('#');
            // The test is > 0, so a '#' or '?' at position 0 is not cut.
            if (poundSymbolIndex > 0) {
                fileUrl = fileUrl.substring(0, poundSymbolIndex);
            }
            // 获取文件链接中问号之前的内容
            int questionIndex = fileUrl.lastIndexOf('?');
            if (questionIndex > 0) {
                fileUrl = fileUrl.substring(0, questionIndex);
            }
            // 获取文件链接中最后一节
            int lastSlashIndex = fileUrl.lastIndexOf('/');
            if (lastSlashIndex >= 0) {
                fileUrl = fileUrl.substring(lastSlashIndex + 1);
            }
            // 获取文件链接中最后一个点之后的内容
            if (!fileUrl.isEmpty()) {
                int lastPeriodIndex = fileUrl.lastIndexOf('.');
                if (lastPeriodIndex >= 0) {
                    extension = fileUrl.substring(lastPeriodIndex + 1);
                }
            }
        }
        return extension;
    }

    /**
     * 获取链接中的文件名
     */
    public static String getFileName(String fileUrl) {
        String fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);
        if (fileName.indexOf("?") != -1) {
            fileName = fileName.substring(0, fileName.indexOf("?"));
        }
        return fileName;
    }

    public static String getFileExtension(File file) {
        String extension = "";

        // 使用“.”作为分隔符获取文件扩展名
        String fileName = file.getName();
        // split drops trailing empty parts, so "name." and "README" give "", "a.tar.gz" gives "gz"
        // and ".bashrc" gives "bashrc".
        String[] parts = fileName.split("\\.");
        if (parts.length > 1) {
            extension = parts[parts.length - 1];
        }

        return extension;
    }

    /**
     * 获取解码后链接的后缀
     */
    public static String getDecodedUrlExtension(String fileUrl) {
        MimeTypeMap.getSingleton();
        // Decoding happens before the query and fragment are stripped, so an encoded %3F or %23 in
        // the path becomes a real '?' or '#' and cuts the name there.
        String decodedUrl = URLDecoder.decode(fileUrl.trim());
        return getUrlExtension(decodedUrl);
    }

    /**
     * 请求所有文件的访问
     */
    public static boolean requestAllFilesAccess(Context context) {
        // Below Android 11, or once all-files access is granted, no dialog is shown and false is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Uri uri = Uri.parse("package:"+ MainApplication.getApplicationId());
                DialogUtils.showDialog(context, "提示", "请手动打开文件存储权限", "去打开", "暂不打开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == dialog.BUTTON_POSITIVE) {
                            Intent intent = new  Intent(
                            android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,uri);
                            context.startActivity(intent);
                        }

                    }
                });
                // true means the dialog was shown, not that access was granted; its positive
                // button opens the system settings page for this app's all-files access.
                return true;
            }
        }

        return false;
    }

    /**
     * Its methods are called from the handler, on the thread whose Looper the handler uses.
     */
    public interface DownloadListener {
        void onDownloadSuccess(String filePath);
        void onDownloading(int progress);
        void onDownloadFailed();
    }

}
