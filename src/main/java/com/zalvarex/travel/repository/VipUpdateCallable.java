/*
 * Writes a VIP check result into the repository's persisted store when Flowable.defer runs it,
 * then emits whether any scenic id in the map was true.
 */
package com.zalvarex.travel.repository;

import java.util.Map;
import java.util.concurrent.Callable;

public class VipUpdateCallable implements Callable {

    public final ScenicVipRepository outer;

    public final Map map;
    public final String key;

    public VipUpdateCallable(ScenicVipRepository outer, Map map, final String key) {
        this.outer = outer;
        this.map = map;
        this.key = key;
    }

    @Override
    public org.reactivestreams.Publisher call() {
        boolean isVip = false;
        // Every entry writes the same key, so with several entries the stored value follows the
        // last one iterated, while the returned flag is true if any entry was.
        for (Object scenicId : map.keySet()) {
            if ((Boolean) map.get(scenicId)) {
                isVip = true;
                outer.vipStore.saveString(key, "1");
            } else {
                outer.vipStore.remove(key);
            }
        }
        return io.reactivex.Flowable.just(isVip);
    }
}
