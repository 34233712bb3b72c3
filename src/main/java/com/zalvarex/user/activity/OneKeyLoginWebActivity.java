/*
 * Web page activity that takes its url and page title from the "url" and "name" extras after the
 * base class has read the intent.
 */
package com.zalvarex.user.activity;

import android.content.Intent;

import com.zalvarex.common.activity.WebActivity;

public class OneKeyLoginWebActivity extends WebActivity {
    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("name");
    }
}
