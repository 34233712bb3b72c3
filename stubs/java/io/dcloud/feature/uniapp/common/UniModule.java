// Stand-in for the DCloud uni-app SDK's io.dcloud.feature.uniapp.common.UniModule (no registry
// serves the SDK): base of native modules registered with WXSDKEngine.registerModule. The page that
// creates a module sets mUniSDKInstance and forwards its permission results to it.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.AbsSDKInstance;

public class UniModule {
    public AbsSDKInstance mUniSDKInstance;

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
