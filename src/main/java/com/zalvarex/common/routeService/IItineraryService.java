/*
 * Declares the itinerary module service, which builds a list view component scoped to a
 * ViewModelStoreOwner.
 */
package com.zalvarex.common.routeService;

import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.component.BaseViewComponent;

public interface IItineraryService extends IService {

    BaseViewComponent getItineraryListComponent(ViewModelStoreOwner owner);

}
