// Stand-in for the DCloud SDK's io.dcloud.common.core.permission.PermissionControler (no registry
// serves the SDK): asks the system for permissions; the answer comes back to the activity's
// onRequestPermissionsResult.
package io.dcloud.common.core.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionControler {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
