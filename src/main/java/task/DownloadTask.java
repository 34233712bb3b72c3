package task;

/**
 * One file download: where from (url), where to (filePath), its state and its progress.
 */
public class DownloadTask {
    public static final int STATUS_NEW = 0;
    public static final int STATUS_RUNNING = 1;
    public static final int STATUS_WAITING = 3;
    public static final int STATUS_SUCCESS = 4;
    public static final int STATUS_FAILED = 5;
    public static final int STATUS_DELETED = 7;

    private final int id;
    private final String url;
    private final String filePath;
    private volatile int status;
    private volatile long downloadedBytes;
    private volatile long totalBytes = -1;

    /** The id is derived from url and filePath, so the same download keeps the same id. */
    public DownloadTask(String url, String filePath) {
        this((url + "|" + filePath).hashCode(), url, filePath);
    }

    public DownloadTask(int id, String url, String filePath) {
        this.id = id;
        this.url = url;
        this.filePath = filePath;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    /** 0 new, 1 running, 3 waiting, 4 finished, 5 failed, 7 deleted. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    /** -1 while unknown. */
    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }
}
