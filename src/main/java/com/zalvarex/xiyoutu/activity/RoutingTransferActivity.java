package com.zalvarex.xiyoutu.activity;

import android.net.Uri;
import android.os.Bundle;

import com.base.library.base.BaseActivity;
import com.zalvarex.xiyoutu.R;

import app.route.Router;

/**
 * Invisible page that receives a route link (xytService://...?xyt_route_code=...) from outside the
 * app, e.g. a web page's link, hands it to the router and closes.
 */
public class RoutingTransferActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_routing_transfer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewData() {
        Uri data = getIntent().getData();
        if (data == null) {
            finish();
            return;
        }
        Router.navigate(this, data.toString());
        finish();
    }
}
