/*
 * Lazily created singleton. fetchGlobalScenics builds one list of scenic ids from the VIP cache
 * plus the ids in use, without duplicates, and sends it in a single request. On a successful
 * answer it writes each returned state into ScenicVipRepository before subscribers see the
 * response. Nothing is sent until the returned Flowable is subscribed.
 */
package app.scenic;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.routeService.ServiceRouter;
import com.zalvarex.travel.repository.ScenicVipRepository;

import net.ellazo.NetworkClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.scenic.api.ScenicApi;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Scenic requests that are not tied to one page.
 */
public class ScenicApiManager {

    /**
     * volatile so the double-checked locking below hands other threads a fully built instance.
     */
    private static volatile ScenicApiManager instance;

    public static ScenicApiManager getInstance() {
        if (instance == null) {
            synchronized (ScenicApiManager.class) {
                if (instance == null) {
                    instance = new ScenicApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 全局刷新: asks the VIP state of every scenic area known on this device (the cached ones and
     * those in use) again and stores the answer.
     */
    public Flowable<ResponseData<Map<String, Boolean>>> fetchGlobalScenics() {
        // A copy of the keys, so the ids added below never change the cache's key set.
        List<String> scenicIds = new ArrayList<>(ScenicVipRepository.getVipCache().keySet());
        List<String> used = ServiceRouter.getInstance().getTravelService().getUseScenicIdList();
        if (used != null) {
            for (String scenicId : used) {
                // Skips nulls and ids already listed: cache {a, b} and used [b, c, null] give [a,
                // b, c].
                if (scenicId != null && !scenicIds.contains(scenicId)) {
                    scenicIds.add(scenicId);
                }
            }
        }
        Map<String, List<String>> body = new HashMap<>();
        body.put("scenicIds", scenicIds);
        ScenicVipRepository vipRepository = new ScenicVipRepository();
        // After observeOn, the doOnNext step runs on the main thread.
        return NetworkClient.getService(ScenicApi.class).checkSingleScenics(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    // Failed or empty answers leave the stored states as they were; a null value
                    // for an id is stored as false.
                    if (response.isSuccess() && response.getData() != null) {
                        for (Map.Entry<String, Boolean> entry : response.getData().entrySet()) {
                            vipRepository.setVip(entry.getKey(), Boolean.TRUE.equals(entry.getValue()));
                        }
                    }
                });
    }
}
