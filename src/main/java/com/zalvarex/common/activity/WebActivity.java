/*
 * Web page screen that keeps the base setup and supplies a JsBridge built from this activity's
 * context and web view.
 */
package com.zalvarex.common.activity;

import com.base.library.base.BaseWebActivity;
import com.zalvarex.common.util.JsBridge;

public class WebActivity extends BaseWebActivity {

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public Object createJsBridge() {
        return new JsBridge(mContext, webView);
    }
}
