/*
 * An empty ViewModel that only inherits BaseViewModel's behaviour.
 */
package com.zalvarex.travel.viewModel;

import com.zalvarex.common.base.BaseViewModel;

public class SearchV2VM extends BaseViewModel {
}
