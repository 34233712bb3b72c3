/*
 * Shows the algorithm filing screen: the layout from getLayoutID with a fixed title set in
 * initView, and no data loading or listeners of its own.
 */
package com.zalvarex.user.activity;

import android.os.Bundle;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.user.R;

public class AlgorithmFilingActivity extends BaseTitleActivity {
    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle bundle) {

        setTitle("示例应用算法备案信息");
    }

    @Override
    public void initViewData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.user_activity_algorithm_filing;
    }
}
