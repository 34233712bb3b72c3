// Stands in for the JPush push SDK's keep-alive service (cn.jpush.android.service.JCommonService),
// which no registry serves: a plain started service with no binding and no work of its own.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
