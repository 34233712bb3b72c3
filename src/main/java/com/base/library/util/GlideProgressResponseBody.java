/*
 * Wraps a response body so that each read updates a running byte count, turns it into a whole
 * percentage of contentLength, and posts each changed percentage to the listener registered under
 * the URL. Length and type come from the wrapped body; the counting happens in ProgressSource,
 * which source() installs.
 */
package com.base.library.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class GlideProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;
    private final String url;

    private long totalBytesRead = 0;
    private int currentProgress = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BufferedSource bufferedSource;

    public GlideProgressResponseBody(String url, ResponseBody responseBody) {
        this.url = url;
        this.responseBody = responseBody;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // Created once and cached, so every caller reads through the same counting source and no
        // bytes are counted twice.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(new ProgressSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public class ProgressSource extends ForwardingSource {
        public ProgressSource(Source delegate) {
            super(delegate);
        }

        @Override
        public long read(@NonNull Buffer sink, long byteCount) throws IOException {
            long bytesRead = super.read(sink, byteCount);
            long contentLength = responseBody.contentLength();
            // End of stream (-1) sets the total to the full length, so the last report is 100.
            if (bytesRead == -1) {
                totalBytesRead = contentLength;
            } else {
                totalBytesRead += bytesRead;
            }
            // An unknown length (-1) turns progress off; the bytes still pass through.
            if (contentLength < 0) {
                return bytesRead;
            }
            // For example, 500 of 2000 bytes gives 25; a zero length gives NaN here, which casts
            // to 0.
            int progress = (int) ((totalBytesRead * 100.0f) / contentLength);
            if (progress != currentProgress) {
                Map<String, GlideProgressInterceptor.ProgressListener> listeners = GlideProgressInterceptor.LISTENER_MAP;
                if (listeners != null) {
                    if (listeners.containsKey(url) && listeners.get(url) != null) {
                        // Posting to the main looper keeps listener callbacks on the UI thread.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 监听可能在回调执行前已被移除
                                GlideProgressInterceptor.ProgressListener listener = GlideProgressInterceptor.LISTENER_MAP.get(url);
                                if (listener != null) {
                                    listener.onProgress(progress);
                                }
                            }
                        });
                    }
                }
                // Updated even when no listener is registered, so a listener added mid-download
                // only hears later changes.
                currentProgress = progress;
            }
            return bytesRead;
        }
    }
}
