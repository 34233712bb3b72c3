package com.zalvarex.common.viewmodel;

import com.zalvarex.common.base.BaseViewModel;

public class SystemConfigVM extends BaseViewModel {
    public boolean loaded = false;

    /**
     * Public, so the view model provider can create it.
     */
    public SystemConfigVM() {}
}
