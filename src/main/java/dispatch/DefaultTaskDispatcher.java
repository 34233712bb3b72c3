package dispatch;

import storage.TaskStorage;
import task.DownloadTask;

/** Stores each change, except for deleted tasks, whose record is already gone. */
public class DefaultTaskDispatcher implements TaskDispatcher {
    private final TaskStorage storage;

    public DefaultTaskDispatcher(TaskStorage storage) {
        this.storage = storage;
    }

    @Override
    public void update(DownloadTask task) {
        if (task.getStatus() != DownloadTask.STATUS_DELETED) {
            storage.save(task);
        }
    }
}
