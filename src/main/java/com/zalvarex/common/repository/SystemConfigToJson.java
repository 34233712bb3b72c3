package com.zalvarex.common.repository;

import com.base.library.util.JsonUtils;
import com.zalvarex.common.bean.SystemConfig;

public class SystemConfigToJson implements l6.f_2 {
    public final SystemConfigCallback owner;

    public SystemConfigToJson(SystemConfigCallback owner2) {
        this.owner = owner2;
    }

    @Override
    public t9.a_2 apply(Object info) throws Exception {
        // Uses the config key for the time as well, so configCache.getTime(key) gives this save's
        // time.
        return this.owner.repository.configCache.saveWithTime(this.owner.key, this.owner.key, JsonUtils.getInstance().toJson((SystemConfig) info));
    }
}
