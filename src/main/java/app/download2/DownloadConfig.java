/*
 * Mutable bag of download settings: the no-argument constructor gives the public fields their
 * defaults, callers can reassign them directly, and the getters read them back. Only the request
 * method is final, fixed to GET.
 */
package app.download2;

import storage.TaskStorage;

public class DownloadConfig {
    public final String method;
    public int connectTimeout;
    public int readTimeout;
    public int threadCount;
    public int maxRetries;
    public String dbFileName;
    public int maxDownloads;
    public int maxSegments;

    /**
     * Not set by the constructor, so getCredentials returns null until a caller assigns this
     * field.
     */
    public TaskStorage credentials;

    public DownloadConfig() {
        this.method = "GET";
        this.connectTimeout = 10_000;
        this.readTimeout = 10_000;
        this.threadCount = 2;
        this.maxRetries = 1;
        this.dbFileName = "download_info.db";
        this.maxDownloads = 2;
        this.maxSegments = 2;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getDbFileName() {
        return dbFileName;
    }

    public int getMaxDownloads() {
        return maxDownloads;
    }

    public TaskStorage getCredentials() {
        return credentials;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public String getMethod() {
        return method;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
