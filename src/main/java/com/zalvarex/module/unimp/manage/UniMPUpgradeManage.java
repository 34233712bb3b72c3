/*
 * Schedules mini-program upgrades through one shared manager: a queue of background tasks run one
 * at a time, plus a separate urgent task that callers start directly. Public addUpgrade checks the
 * requested version against the loaded and locally recorded versions. The private addUpgrade then
 * keeps one entry per appid and calls nextUpgrade, which drops a finished head and starts a head
 * still in its default state, chaining onward through an observer on that head. startUrgentUpgrade
 * can pull a queued task for the same appid out of the queue, and can park a downloading urgent
 * task of another appid back into it. Lookups by appid search the queue before the urgent task.
 */
package com.zalvarex.module.unimp.manage;

import android.text.TextUtils;

import com.zalvarex.module.unimp.config.MPConfig;

import java.util.LinkedList;

/**
 * 小程序升级管理类
 */
public class UniMPUpgradeManage {
    /**
     * Lazily created by getInstance; the constructor is private, so getInstance is the only way to
     * obtain the manager.
     */
    static UniMPUpgradeManage instance;

    private UniMPUpgradeManage() {
    }

    /**
     * Holds at most one task. It is replaced when an urgent upgrade for another appid starts, and
     * it is kept after it finishes, so getUpgradeTask and getUrgentUpgradeTask can still return
     * it.
     */
    UniMPUpgradeTask urgentUpgradeTask;//紧急升级任务

    //小程序升级任务列表
    LinkedList<UniMPUpgradeTask> listUpgrade = new LinkedList<>();

    /**
     * Synchronized so that concurrent first calls cannot create two managers; later calls return
     * the same object.
     */
    public static synchronized UniMPUpgradeManage getInstance() {
        if (instance == null) {
            instance = new UniMPUpgradeManage();
        }
        return instance;
    }


    /**
     * Only the head of the queue is ever started, so queued tasks run one after another. The head
     * is removed only once it reached success or error. A head in any other started state stays in
     * place and is not restarted, because startUpgrade is only called here for STATUS_DEFAULT.
     */
    private void nextUpgrade() {
        if (listUpgrade.size() == 0) {
            return;
        }

        // Removing the head first means the task whose observer triggered this call makes room for
        // the next one.
        if (listUpgrade.getFirst().isSuccess() ||
                listUpgrade.getFirst().isError()
        ) {
            listUpgrade.removeFirst();
        }


        if (listUpgrade.size() == 0) {
            return;
        }


        // A head in STATUS_DEFAULT has not been started yet, and starting it here is what advances
        // the queue.
        if (listUpgrade.getFirst().status == UniMPUpgradeTask.STATUS_DEFAULT) {
            UniMPUpgradeTask startUpgrade = listUpgrade.getFirst();


            if (startUpgrade.isSuccess() ||
                    startUpgrade.isError()
            ) {
                nextUpgrade();
            } else {
                // The terminal success or error notification of the head drives the next call,
                // which removes it and starts the following task; progress and other notifications
                // are ignored.
                startUpgrade.registerObserver(new UniMPUpgradeTask.UpgradeObserver() {
                    @Override
                    public void onUpdate(UniMPUpgradeTask task) {
                        if (startUpgrade.isSuccess() ||
                                startUpgrade.isError()) {
                            nextUpgrade();
                        }
                    }
                });

                // The observer is registered before starting because startUpgrade can finish at
                // once, for example with ERROR_CODE_LOW_VERSION, and the observer must already be
                // attached for the queue to move on.
                startUpgrade.startUpgrade();
            }
        }

    }

    /**
     * 添加小程序升级
     *
     * @param appid
     * @param version
     * @return
     */
    public boolean addUpgrade(String appid, int version, String downloadUrl) {
        // A null or empty appid is rejected before any version lookup.
        if (TextUtils.isEmpty(appid)) {
            return false;
        }
        int mpVersion = MiniProgramManage.getInstance().getMPVersion(appid);
        int mpLocalVersion = MPConfig.getMPLocalVersion(appid);

        UniMPUpgradeTask upgradeTask = new UniMPUpgradeTask(appid, version, downloadUrl);

        // Example: loaded version 3, local version 5. Requesting 6 queues a download of 6.
        // Requesting 4 queues a local task rewritten to version 5 with no URL. Requesting 3 or
        // less returns false and queues nothing.
        if (version > mpVersion && version > mpLocalVersion) {// 通过网络升级小程序
            addUpgrade(upgradeTask);
            return true;
        } else if (version > mpVersion && version <= mpLocalVersion) {//本地升级小程序
            // The task targets the local version, not the requested one. If startUpgrade later
            // picks the download path instead, the null URL ends the task with
            // ERROR_CODE_DOWNLOAD_ERROR.
            upgradeTask.version = mpLocalVersion;
            upgradeTask.downloadUrl = null;
            addUpgrade(upgradeTask);//进行本地升级
            return true;
        }

        return false;
    }

    /**
     * 根据appid 获取小程序升级任务UniMPUpgradeTask
     *
     * @param appid
     * @return
     */
    public UniMPUpgradeTask getUpgradeTask(String appid) {
        // When both exist for the same appid, the queued task is returned rather than the urgent
        // one.
        UniMPUpgradeTask upgradeTaskForList = getUpgradeTaskForList(appid);
        if (upgradeTaskForList != null) {
            return upgradeTaskForList;
        }
        if (urgentUpgradeTask != null &&
                urgentUpgradeTask.appid.equals(appid)) {
            return urgentUpgradeTask;
        }
        return null;

    }


    /**
     * 获取列表中升级任务
     *
     * @param appid
     * @return
     */
    public UniMPUpgradeTask getUpgradeTaskForList(String appid) {
        // Returns the first match; entries added through the private addUpgrade are unique per
        // appid.
        for (int i = 0; i < listUpgrade.size(); i++) {
            UniMPUpgradeTask element = listUpgrade.get(i);
            if (element.appid.equals(appid)) {
                return element;
            }
        }
        return null;
    }

    /**
     * 注册升级任务观察者
     *
     * @param appid
     * @param upgradeObserver
     */
    public void registerObserver(String appid, UniMPUpgradeTask.UpgradeObserver upgradeObserver) {
        // Does nothing when no task exists for the appid, so the observer is not kept for a task
        // created later.
        UniMPUpgradeTask upgradeTask = this.getUpgradeTask(appid);
        if (upgradeTask != null) {
            upgradeTask.registerObserver(upgradeObserver);
        }
    }

    /**
     * 开始升级小程序
     *
     * @param appid
     * @param version
     * @param downloadUrl
     * @param upgradeObserver
     * @return
     */
    public boolean startUrgentUpgrade(String appid, int version, String downloadUrl, UniMPUpgradeTask.UpgradeObserver upgradeObserver) {
        if (TextUtils.isEmpty(appid)) {
            return false;
        }

        //之前的任务还未处理完成
        if (this.urgentUpgradeTask != null) {
            // A task in STATUS_DEFAULT, DOWNLOADING or INSTALLING counts as running.
            if (urgentUpgradeTask.isRuning()) {
                if (urgentUpgradeTask.appid.equals(appid)) {
                    //之前的紧急任务和需要的小程序是同一个
                    urgentUpgradeTask.registerObserver(upgradeObserver);
                    // Nothing new is started here: the caller only joins the notifications of the
                    // task already in progress.
                    return true;
                } else {

                    // Only a downloading task is stopped and requeued; an installing task for
                    // another appid keeps going and is simply replaced as the urgent task below.
                    // stopUpgrade only sets a flag, so the requeued task's status stays
                    // DOWNLOADING until its download thread reacts.
                    if (urgentUpgradeTask.status == UniMPUpgradeTask.STATUS_DOWNLOADING) {
                        urgentUpgradeTask.stopUpgrade();
                        addUpgrade(urgentUpgradeTask);//添加到队列
                    }
                }
            }
        }


        //先获取队列中的升级任务
        UniMPUpgradeTask upgradeTaskForList = getUpgradeTaskForList(appid);
        // Moving the queued task here keeps one task per appid, and a download it already started
        // continues as the urgent task instead of a second download starting.
        if (upgradeTaskForList != null) {
            listUpgrade.remove(upgradeTaskForList);
            urgentUpgradeTask = upgradeTaskForList;
        }

        // The current task is reused only when it has the same appid and is still running. A
        // finished, stopped or failed task, or one for another appid, is replaced by a fresh task
        // in STATUS_DEFAULT.
        if (urgentUpgradeTask == null || !urgentUpgradeTask.isRuning()
                || !urgentUpgradeTask.appid.equals(appid)) {//都不满足说明没在工作
            urgentUpgradeTask = new UniMPUpgradeTask(appid, version, downloadUrl);
        }


        urgentUpgradeTask.registerObserver(upgradeObserver);
        // For a reused task that already started, this call has no effect because startUpgrade
        // only runs from STATUS_DEFAULT; the new observer still receives later updates.
        urgentUpgradeTask.startUpgrade();
        return true;
    }

    /**
     * 停止小程序的紧急升级
     *
     * @param appid
     */
    public void stopUrgentUpgrade(String appid) {
        if (TextUtils.isEmpty(appid)) {
            return;
        }

        //停止同一小程序的紧急任务
        if (this.urgentUpgradeTask != null) {

            // Only the urgent task is affected; a queued task for the same appid is not touched.
            if (urgentUpgradeTask.appid.equals(appid)) {
                urgentUpgradeTask.stopUpgrade();
            }
        }
    }

    /**
     * 注销升级任务观察者
     *
     * @param appid
     * @param upgradeObserver
     */
    public void unregisterObserver(String appid, UniMPUpgradeTask.UpgradeObserver upgradeObserver) {
        // Uses the same lookup order as registerObserver, so it reaches the task the observer was
        // added to.
        UniMPUpgradeTask upgradeTask = this.getUpgradeTask(appid);
        if (upgradeTask != null) {
            upgradeTask.unregisterObserver(upgradeObserver);
        }
    }


    /**
     * Keeps one task per appid. Example: queue [A, B, C] plus a new B gives [A, C, B]. A new A
     * changes nothing, because the head may already be running.
     */
    private void addUpgrade(UniMPUpgradeTask upgradeTask) {
        for (int i = 0; i < listUpgrade.size(); i++) {
            UniMPUpgradeTask queuedTask = listUpgrade.get(i);
            if (queuedTask.appid.equals(upgradeTask.appid) && i == 0) {
                //队首的同一小程序任务正在升级，不再添加
                return;
            }

            if (queuedTask.appid.equals(upgradeTask.appid)) {
                //是同一个，只要最新的
                listUpgrade.remove(i);
                break;
            }
        }
        listUpgrade.add(upgradeTask);
        // Starts the queue in case it was idle or its head has already finished.
        nextUpgrade();
    }

    public UniMPUpgradeTask getUrgentUpgradeTask() {
        return urgentUpgradeTask;
    }
}
