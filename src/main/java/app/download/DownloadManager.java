/*
 * Schedules download tasks, capping how many run at once at the configured thread count. Tasks sit
 * in a waiting list, and running ones also have a TaskRunner in a map keyed by task id. Each
 * status change is pushed through the dispatcher. Whenever a slot frees, by removal or success,
 * the first task with status 3 is started. getInstance lazily builds one shared instance under a
 * class lock.
 */
package app.download;

import android.content.Context;

import app.download2.DownloadConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listener.DownloadListener;
import dispatch.DefaultTaskDispatcher;
import dispatch.TaskDispatcher;
import dispatch.TaskRunner;
import storage.DefaultTaskStorage;
import storage.TaskStorage;
import task.DownloadTask;

/**
 * 下载管理类
 **/
public final class DownloadManager implements DownloadListener, TaskRunner.Callback {

  public final Context context;
  public final ExecutorService executor;
  public final TaskStorage taskStorage;
  public final List<DownloadTask> waitingTasks;
  public final ConcurrentHashMap<Integer, TaskRunner> runningTasks;
  public final DownloadConfig config;

  public final TaskDispatcher dispatcher;

  public static DownloadManager instance;

  public DownloadManager(Context context, DownloadConfig config) {
    this.context = context;
    // A null config falls back to defaults, so later calls such as getThreadCount never see null.
    if (config == null) {
      config = new DownloadConfig();
    }
    this.config = config;
    // Storage supplied through the config's credentials takes precedence over DefaultTaskStorage.
    if (config.getCredentials() == null) {
      this.taskStorage = new DefaultTaskStorage(context, config);
    } else {
      this.taskStorage = config.getCredentials();
    }
    if (taskStorage.getAllTasks() == null) {
      this.waitingTasks = new ArrayList<>();
    } else {
      this.waitingTasks = taskStorage.getAllTasks();
    }
    this.runningTasks = new ConcurrentHashMap<>();
    taskStorage.load();
    // The pool size equals the running cap that startTask checks against.
    this.executor = Executors.newFixedThreadPool(config.getThreadCount());
    this.dispatcher = new DefaultTaskDispatcher(taskStorage);
  }

  /**
   * Only the first call's context and config are used; later calls return the existing instance
   * and ignore their arguments.
   */
  public static DownloadListener getInstance(Context context,DownloadConfig config) {
    synchronized (DownloadManager.class) {
      if (instance == null) {
        instance = new DownloadManager(context,config);
      }
    }
    return instance;
  }

  /**
   * 添加下载任务
   **/
  @Override
  public void addTask(DownloadTask task) {
    // The task stays in the waiting list even when it starts at once, and leaves it only on
    // success or removal.
    waitingTasks.add(task);
    startTask(task);
  }

  /**
   * 删除下载任务
   **/
  @Override
  public void removeTask(DownloadTask task) {
    // 7：已删除
    task.setStatus(7);
    // Removing a task frees a slot, which is why startNextWaitingTask runs at the end.
    runningTasks.remove(task.getId());
    waitingTasks.remove(task);
    taskStorage.delete(task);
    dispatcher.update(task);
    startNextWaitingTask();
  }

  /**
   * 启动任务，运行数已满时排队等待
   **/
  public final void startTask(DownloadTask task) {
    // For example, with a thread count of 3 and 3 runners in the map, the task is marked 3 and
    // queued.
    if (runningTasks.size() >= config.getThreadCount()) {
      // 3：等待中
      task.setStatus(3);
      dispatcher.update(task);
    } else {
      TaskRunner runner = new TaskRunner(executor, dispatcher, task, config, this);
      // The runner is put in the map before start, so the running count already includes it.
      runningTasks.put(task.getId(), runner);
      // 1：运行中
      task.setStatus(1);
      dispatcher.update(task);
      runner.start();
    }
  }

  /**
   * 启动下一个等待中的任务
   **/
  public final void startNextWaitingTask() {
    // Running tasks also sit in this list with status 1, so the status check skips them. The loop
    // breaks after one start because only one slot was freed.
    for (DownloadTask waitingTask : waitingTasks) {
      if (waitingTask.getStatus() == 3) {
        startTask(waitingTask);
        break;
      }
    }
  }

  @Override
  public void onDestroy() {

  }

  @Override
  public void onDownloadSuccess(DownloadTask task) {
    // The same slot release as in removeTask, minus the status and storage updates.
    runningTasks.remove(task.getId());
    waitingTasks.remove(task);
    startNextWaitingTask();
  }
}
