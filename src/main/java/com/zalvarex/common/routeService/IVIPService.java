package com.zalvarex.common.routeService;

import android.content.Context;

/**
 * Declares the VIP service: an equity page, purchase screens by category and detail id, and dialog
 * overloads keyed by an entry source string.
 */
public interface IVIPService extends IService {

    void jumpVipEquity(Context context);

    void jumpVipDialog(String source);

    void jumpVipDialog(String source, String sid, boolean isFromCareGuide);

    /**
     * showVipToastDiff is passed as an int alongside the toast flag.
     */
    void jumpVipDialog(String source, String sid, boolean isVipNeedShowVipToast, int showVipToastDiff);

    void jumpVipDialog(String source, boolean isTourApp);

    void jumpVipBuy(Context context, String catId, String detailId);
}
