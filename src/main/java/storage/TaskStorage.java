package storage;

import java.util.List;

import task.DownloadTask;

/**
 * Keeps download tasks across app starts.
 */
public interface TaskStorage {

    /** The live list of stored tasks; load() fills it. */
    List<DownloadTask> getAllTasks();

    /** Reads the unfinished stored tasks into the list returned by getAllTasks(). */
    void load();

    /** Inserts or updates the task's record. */
    void save(DownloadTask task);

    void delete(DownloadTask task);
}
