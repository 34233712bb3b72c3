// Stand-in for the ByteDance ad-conversion SDK (com.bytedance.ads.convert, ByteDance's repository
// only). Ads attribution is not reachable here: init keeps the settings and, like the SDK with
// autoSendLaunchEvent, records a launch event in ConvertReportHelper's log instead of sending it.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.ads.convert.event.ConvertReportHelper;

public enum BDConvert {
    INSTANCE;

    public BDConvertConfig config;

    public void init(Context context, BDConvertConfig config) {
        this.config = config;
        if (config != null && config.autoSendLaunchEvent) {
            ConvertReportHelper.onEventV3("launch_app", null);
        }
    }
}
