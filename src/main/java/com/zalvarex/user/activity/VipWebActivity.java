/*
 * WebActivity for the VIP order page: it adds a JS bridge that can open a scenic share dialog,
 * re-checks order status when the user comes back, and closes itself once that dialog returns OK.
 */
package com.zalvarex.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.zalvarex.common.activity.WebActivity;
import com.zalvarex.common.util.JsBridge;
import com.zalvarex.common.util.RouteHelper;

public class VipWebActivity extends WebActivity {
    @Override
    public Object createJsBridge() {
        // Replaces the base bridge so the page can call displayShareAlert.
        return new ShareAlertJsBridge(mContext, webView);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Asks the page to re-run its checkOrderStatus() script each time the activity restarts;
        // the result is ignored.
        webView.evaluateJavascript("checkOrderStatus()", null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches navigateForResult in displayShareAlert, so an OK from the share
        // dialog finishes this page.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    public class ShareAlertJsBridge extends JsBridge {
        public ShareAlertJsBridge(Context context, WebView view) {
            super(context, view);
        }

        @JavascriptInterface
        public void displayShareAlert(String scenicId) {
            // The one-argument form delegates with a null tag, which the two-argument form then
            // leaves out of the bundle.
            displayShareAlert(scenicId, null);
        }

        @JavascriptInterface
        public void displayShareAlert(String scenicId, String scenicTag) {
            Bundle bundle = new Bundle();
            bundle.putString("scenicId", scenicId);
            if (!TextUtils.isEmpty(scenicTag)) {
                bundle.putString("scenicTag", scenicTag);
            }
            RouteHelper.navigateForResult(context, "/tarvel/ScenicShareDialogActivity", bundle, 1);
        }
    }
}
