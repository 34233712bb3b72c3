package com.zalvarex.common.viewmodel;

import com.zalvarex.common.base.BaseViewModel;

public class SystemConfigVM extends BaseViewModel {
    public boolean loaded = false;

    /**
     * Private, so code outside this class cannot construct it with new.
     */
    private SystemConfigVM() {}
}
