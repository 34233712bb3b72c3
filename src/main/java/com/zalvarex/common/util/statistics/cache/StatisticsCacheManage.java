package com.zalvarex.common.util.statistics.cache;

import com.base.library.application.MainApplication;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LogUtils;
import com.google.gson.Gson;
import com.zalvarex.common.util.statistics.StatisticsBean;

import net.ellazo.AdvertTrackingApi;
import net.ellazo.NetworkClient;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * Keeps the statistics records made by StatisticsUtil in the Room table tb_statistic and sends
 * them to the backend (event/tracking/saveEvent) in batches of UPLOAD_BATCH. A batch is deleted
 * only after the backend accepted it, so records survive failed uploads and restarts. Database and
 * network work runs on the io scheduler.
 */
public class StatisticsCacheManage {
    private static final String TAG = "StatisticsCacheManage";
    /** Batch size of one upload; the same as the DAO's queryLimit20. */
    public static final int UPLOAD_BATCH = 20;
    private static volatile StatisticsCacheManage instance;

    private final StatisticsDBDao dao;
    private final AtomicBoolean uploading = new AtomicBoolean(false);
    private final Gson gson = new Gson();

    public StatisticsCacheManage(StatisticsDBDao dao) {
        this.dao = dao;
    }

    public static StatisticsCacheManage getInstance() {
        if (instance == null) {
            synchronized (StatisticsCacheManage.class) {
                if (instance == null) {
                    instance = new StatisticsCacheManage(
                            StatisticsDatabase.getInstance(MainApplication.appContext).getStatisticsDao());
                }
            }
        }
        return instance;
    }

    /**
     * Stores one record (its extendParams as JSON in extendParamsJson). Once a full batch is
     * waiting, it is sent.
     */
    public void saveCache(StatisticsBean bean) {
        Completable.fromAction(() -> {
            saveNow(bean);
            Long count = dao.queryCount();
            if (count != null && count >= UPLOAD_BATCH) {
                uploadDataToServer(false);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, e -> LogUtils.errorWithTag(TAG, "saveCache: " + e));
    }

    public Long saveNow(StatisticsBean bean) {
        if (bean.extendParams != null) {
            bean.extendParamsJson = gson.toJson(bean.extendParams);
        }
        return dao.insertOrUpdate(bean);
    }

    /**
     * Sends waiting records in the background: with all, every batch until the table is empty (or a
     * send fails); otherwise one batch.
     */
    public void uploadDataToServerAsyn(boolean all) {
        Completable.fromAction(() -> uploadDataToServer(all))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, e -> LogUtils.errorWithTag(TAG, "upload: " + e));
    }

    /**
     * Blocking upload; returns how many records the backend accepted (and were deleted). Only one
     * upload runs at a time: a call while another is running returns 0.
     */
    public int uploadDataToServer(boolean all) throws Exception {
        if (!uploading.compareAndSet(false, true)) {
            return 0;
        }
        try {
            int sent = 0;
            AdvertTrackingApi api = NetworkClient.getService(AdvertTrackingApi.class);
            do {
                List<StatisticsBean> batch = dao.queryLimit20();
                if (batch == null || batch.isEmpty()) {
                    break;
                }
                Response<ResponseData<Object>> response = api.saveEvents(batch).execute();
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    LogUtils.errorWithTag(TAG, "upload refused: " + response.code());
                    break;
                }
                dao.delete(batch);
                sent += batch.size();
            } while (all);
            return sent;
        } finally {
            uploading.set(false);
        }
    }
}
