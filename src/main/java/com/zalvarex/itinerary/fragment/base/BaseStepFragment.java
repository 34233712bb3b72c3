/*
 * Empty base step fragment whose overrides return layout id 0, do nothing, or only call the
 * parent's onDestroyView.
 */
package com.zalvarex.itinerary.fragment.base;

import android.os.Bundle;
import android.view.View;

import com.base.library.base.BaseFragmnet;

public class BaseStepFragment extends BaseFragmnet {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {

    }

    @Override
    public void initViewData(View mRootView) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


}
