/*
 * Streams a file, a content Uri or a Bitmap as an OkHttp request body and reports the bytes
 * written to an UploadListener. contentLength and writeTo check file, uri and bitmap in that order
 * and use the first non-null one as the source. Both methods cache derived data in fields, so the
 * length they report matches the bytes sent. writeTo wraps the sink in a counting ForwardingSink,
 * then calls onComplete after the flush, or onError before rethrowing.
 */
package download;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.base.library.application.MainApplication;
import com.base.library.util.MediaStoreHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Source;

/**
 * 带进度的RequestBody
 */
public class ProgressRequestBody extends RequestBody {

    /**
     * 上传文件
     */
    public File file;
    /**
     * 上传图片
     */
    public Bitmap bitmap;
    /**
     * JPEG encoding of bitmap at quality 100, built lazily by whichever of contentLength or
     * writeTo runs first and reused after, so the length and the body agree.
     */
    public byte[] encodedBytes;
    /**
     * 上传Uri
     */
    public Uri uri;
    /**
     * Media metadata for uri, queried once in contentLength; its size is the length reported.
     */
    public MediaStoreHelper.MediaEntry uriInfo;
    /**
     * 进度回调接口
     */
    public UploadListener listener;
    /**
     * Used when no other type is set; the Bitmap constructor switches it to image/jpeg and
     * setContentType can replace it.
     */
    public String contentType = "application/octet-stream";

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * 构造方法
     *
     * @param file     需要上传的文件
     * @param listener 传入上传回调接口
     */
    public ProgressRequestBody(File file, UploadListener listener) {
        this.file = file;
        this.listener = listener;
    }

    /**
     * 构造方法
     *
     * @param uri      需要上传的uri
     * @param listener 传入上传回调接口
     */
    public ProgressRequestBody(Uri uri, UploadListener listener) {
        this.uri = uri;
        this.listener = listener;
    }

    /**
     * 构造方法
     *
     * @param bitmap   需要上传的bitmap
     * @param listener 传入上传回调接口
     */
    public ProgressRequestBody(Bitmap bitmap, UploadListener listener) {
        this.bitmap = bitmap;
        this.listener = listener;
        this.contentType = "image/jpeg";
    }

    @Override
    public long contentLength() {
        if (file != null) {
            return file.length();
        } else if (uri != null) {
            if (uriInfo == null){
                uriInfo = new MediaStoreHelper().queryEntry(uri);
            }
            return uriInfo.size;
        } else if (bitmap != null) {
            if (encodedBytes == null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                encodedBytes = byteArrayOutputStream.toByteArray();
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            return encodedBytes.length;
        } else {
            // With no source set, the length is 0.
            return 0;
        }
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = null;
        FileInputStream fileInputStream = null;

        Source source = null;
        ContentResolver resolver = MainApplication.mainApplication.getContentResolver();

        try {
            if (file != null) {
                source = Okio.source(file);
            } else if (uri != null) {
                // Opened read-only through the app's ContentResolver; the descriptor and its
                // stream are closed in finally.
                parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
                fileInputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                source = Okio.source(fileInputStream);
            } else if (bitmap != null) {
                if (encodedBytes == null) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    encodedBytes = outputStream.toByteArray();
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                source = new Buffer().write(encodedBytes);
            }

            // total is the second argument of every onProgress call, e.g. 10240 for a 10 KB file,
            // so progress is written/total.
            long total = contentLength();

            long finalTotal = total;
            // A new counter starts at 0 on each writeTo call, so if OkHttp writes the body again,
            // progress restarts; onProgress runs on whatever thread OkHttp writes the body on.
            BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
                private long written = 0L;
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written = written + byteCount;
                    if (listener != null) {
                        listener.onProgress(written, finalTotal);
                    }
                }
            });


            // writeAll drains the whole source, and progress fires each time the buffer hands a
            // chunk to the forwarding sink; flush pushes the last partial chunk before onComplete.
            bufferedSink.writeAll(source);
            bufferedSink.flush();
            if (listener != null){
                listener.onComplete();
            }

        } catch (Exception e) {
            if (listener != null){
                listener.onError(e);
            }
            // The exception is rethrown after onError so OkHttp still fails the call.
            throw e;
        }finally {
            // Each close is attempted separately and its errors are swallowed, so one failing
            // close neither skips the others nor replaces the original exception.
            if (source != null) {
                try {
                    source.close();
                } catch (Exception ignored) {

                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception ignored) {

                }
            }
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor.close();
                } catch (Exception ignored) {

                }
            }
        }

    }


    @Override
    public MediaType contentType() {
        // MediaType.parse returns null for a malformed string, and a null type sends the body
        // without a Content-Type header.
        if (contentType != null) {
            return MediaType.parse(contentType);
        }
        return null;
    }


    /**
     * 上传进度回调接口
     */
    public interface UploadListener {
        /**
         * @param current 当前上传的字节长度
         * @param total   文件总的字节长度
         */
        void onProgress(long current, long total);

        void onComplete();

        void onError(Exception e);
    }


}
