/*
 * Adds no members to BaseViewModel, so only inherited behaviour applies.
 */
package com.zalvarex.itinerary.viewModel;

import com.zalvarex.common.base.BaseViewModel;

public class ItineraryPlanningViewModel extends BaseViewModel {

}
