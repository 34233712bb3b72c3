/*
 * Runs one task's transfer on an executor thread. run loops over attempts of download until one
 * ends without an IOException. The DownloadTask is the state shared with the rest of the program:
 * its status is read between buffer reads, so a task marked deleted stops the transfer and skips
 * both retry and failure. Byte counts are written into the task as data arrives and pushed to the
 * dispatcher in steps. The success status is set and dispatched before the callback is told.
 */
package dispatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;

import app.download2.DownloadConfig;
import task.DownloadTask;

/**
 * Downloads one task on the executor with HttpURLConnection (method and timeouts from the
 * config), resuming a partial file with a Range request. A failed attempt is retried up to
 * config.getMaxRetries() times; then the task is marked failed. Progress and the final state go
 * to the dispatcher; a finished download is also reported to the callback.
 */
public class TaskRunner implements Runnable {
    private static final int BUFFER_SIZE = 8192;
    /**
     * Progress is dispatched at most once per 256 KiB written. With 8192-byte reads, that is every
     * 32 full reads.
     */
    private static final long PROGRESS_STEP = 256 * 1024;

    private final ExecutorService executor;
    private final TaskDispatcher dispatcher;
    private final DownloadTask task;
    private final DownloadConfig config;
    private final Callback callback;

    public TaskRunner(ExecutorService executor, TaskDispatcher dispatcher, DownloadTask task, DownloadConfig config, Callback callback) {
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.task = task;
        this.config = config;
        this.callback = callback;
    }

    public void start() {
        // Returns at once; the whole transfer, retries included, runs on the executor thread.
        executor.execute(this);
    }

    @Override
    public void run() {
        int attempts = 0;
        while (true) {
            try {
                // A false result means the task was deleted mid-transfer, so run ends without a
                // status change or callback.
                if (download()) {
                    task.setStatus(DownloadTask.STATUS_SUCCESS);
                    dispatcher.update(task);
                    callback.onDownloadSuccess(task);
                }
                return;
            } catch (IOException e) {
                // A failure after deletion is neither retried nor marked failed.
                if (task.getStatus() == DownloadTask.STATUS_DELETED) {
                    return;
                }
                // With getMaxRetries() of 2, the first two failures retry immediately and the
                // third marks the task failed, so there are at most three attempts in all.
                if (++attempts > config.getMaxRetries()) {
                    task.setStatus(DownloadTask.STATUS_FAILED);
                    dispatcher.update(task);
                    return;
                }
            }
        }
    }

    /** Returns false when the task was removed while downloading. */
    private boolean download() throws IOException {
        File file = new File(task.getFilePath());
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        // Bytes already on disk, from an earlier attempt or run, decide whether to ask for a
        // resume.
        long existing = file.exists() ? file.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
        try {
            connection.setRequestMethod(config.getMethod());
            connection.setConnectTimeout(config.getConnectTimeout());
            connection.setReadTimeout(config.getReadTimeout());
            if (existing > 0) {
                connection.setRequestProperty("Range", "bytes=" + existing + "-");
            }
            int code = connection.getResponseCode();
            // A 206 means the server honoured the Range, so new bytes are appended. A 200 resends
            // the whole body, and the file is rewritten from the start.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !append) {
                throw new IOException("HTTP " + code + " for " + task.getUrl());
            }
            long done = append ? existing : 0;
            long length = connection.getContentLengthLong();
            // On a 206, Content-Length counts only the remaining bytes. For example, 4 MB on disk
            // plus 6 MB left gives a total of 10 MB. An unknown length is stored as -1.
            task.setTotalBytes(length < 0 ? -1 : done + length);
            task.setDownloadedBytes(done);
            InputStream in = connection.getInputStream();
            FileOutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                long reported = done;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Checked before each write, so deletion stops the loop within one buffer and
                    // leaves the partial file in place.
                    if (task.getStatus() == DownloadTask.STATUS_DELETED) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    task.setDownloadedBytes(done);
                    // The final bytes after the last step are not dispatched here; the success
                    // update in run carries them.
                    if (done - reported >= PROGRESS_STEP) {
                        reported = done;
                        dispatcher.update(task);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return true;
        } finally {
            // This runs on every path, including the early false return and any IOException.
            connection.disconnect();
        }
    }

    /** Told when a task has finished downloading. */
    public interface Callback {
        void onDownloadSuccess(DownloadTask task);
    }
}
