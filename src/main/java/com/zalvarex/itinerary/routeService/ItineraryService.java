/*
 * Exposes this module's itinerary list component to other modules through the IItineraryService
 * route, building a new ItinerarayWaitPluginComponent for the given ViewModelStoreOwner on every
 * call.
 */
package com.zalvarex.itinerary.routeService;

import android.content.Context;

import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.component.BaseViewComponent;
import com.zalvarex.common.routeService.IItineraryService;
import com.zalvarex.itinerary.component.ItinerarayWaitPluginComponent;

/**
 * 行程模块跨模块通信服务实现
 *
 * 通过{@link IItineraryService}向外部模块暴露行程相关功能，
 * 例如获取行程列表主组件。
 */
@Route(path = "/itinerary/ItinerarySerice")
public class ItineraryService implements IItineraryService {

    @Override
    public BaseViewComponent getItineraryListComponent(ViewModelStoreOwner owner) {
        return new ItinerarayWaitPluginComponent(owner);
    }

    /**
     * Nothing needs setting up when the service is initialised, so this is empty.
     */
    @Override
    public void init(Context context) {

    }
}
