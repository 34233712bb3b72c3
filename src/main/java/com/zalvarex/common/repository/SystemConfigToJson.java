/*
 * Serializes a SystemConfig to JSON and returns the deferred save into configCache, using the
 * owner's key as both the data id and the time id, so getTime(key) finds its save time.
 */
package com.zalvarex.common.repository;

import org.reactivestreams.Publisher;
import io.reactivex.functions.Function;
import com.base.library.util.JsonUtils;
import com.zalvarex.common.bean.SystemConfig;

public class SystemConfigToJson implements Function {
    public final SystemConfigCallback owner;

    public SystemConfigToJson(SystemConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public Publisher apply(Object info) throws Exception {
        return this.owner.repository.configCache.saveWithTime(this.owner.key, this.owner.key, JsonUtils.getInstance().toJson((SystemConfig) info));
    }
}
