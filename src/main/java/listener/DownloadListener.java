package listener;

import task.DownloadTask;

/**
 * Entry points of the download manager (app.download.DownloadManager): queue a task, remove one,
 * and release the manager.
 */
public interface DownloadListener {

    /** Queues the task and starts it when a slot is free. */
    void addTask(DownloadTask task);

    /** Stops and forgets the task, and deletes its stored record. */
    void removeTask(DownloadTask task);

    void onDestroy();
}
