package dispatch;

import task.DownloadTask;

/** Receives every change of a task's state or progress. */
public interface TaskDispatcher {

    void update(DownloadTask task);
}
