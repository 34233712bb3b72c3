/*
 * Shows one message's HTML body in a WebView. initIntent reads the "content" extra and initView
 * takes the data binding. initViewData then configures the WebView and loads the content, so it
 * depends on binding already being set.
 */
package com.zalvarex.user.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.user.R;
import com.zalvarex.user.databinding.UserActivityMessageContentBinding;

/* ============================================================
 *  MessageContentActivity
 *  Message content detail activity
 *  Features:
 *    - Display message content in HTML format via WebView
 *    - Configure WebView for HTML rendering
 * ============================================================ */
public class MessageContentActivity extends BaseTitleActivity {

    /**
     * Set from the intent extra; null when the extra is absent.
     */
    public String content;
    public UserActivityMessageContentBinding binding;

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        setTitle("详情");
        // The key matches the extra that MessageListActivity sends for messages with skipType 1.
        content = intent.getStringExtra("content");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = (UserActivityMessageContentBinding) getViewDataBinding();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewData() {
        configureWebSettings();
        // Loads the string as text/html in UTF-8 with a null base URL, so relative links in the
        // body have no base to resolve against.
        binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public int getLayoutID() {
        return R.layout.user_activity_message_content;
    }
    
    public void configureWebSettings() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setDatabaseEnabled(true);

        // Points the geolocation database at the app-private "database" directory.
        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(databasePath);
        settings.setGeolocationEnabled(true);

        settings.setDomStorageEnabled(true);
        // Single-column layout together with a wide viewport and overview mode makes pages open
        // scaled to the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pinch zoom is on, but the on-screen zoom buttons are hidden.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The user agent becomes the platform default followed by "/yxtAndroid".
        settings.setUserAgentString(settings.getUserAgentString() + "/yxtAndroid");
    }
}
