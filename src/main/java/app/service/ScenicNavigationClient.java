package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.zalvarex.travel.bean.ScenicLineData;
import com.zalvarex.travel.service.ScenicNavigationService;

/**
 * Client of ScenicNavigationService for one view model: start runs the service and navigates the
 * line passed as "scenicLineData"; stop ends the navigation (the service then stops itself).
 * Binds through the application context; unbind when the owner goes away.
 */
public class ScenicNavigationClient {

    public enum NavAction {
        start, stop
    }

    public Context appContext;
    public ScenicNavigationService service;
    public boolean bound;
    /**
     * Line waiting for the service connection when start was asked before it was bound.
     */
    public ScenicLineData pendingLine;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((ScenicNavigationService.ScenicBinder) binder).getService();
            if (pendingLine != null) {
                ScenicLineData line = pendingLine;
                pendingLine = null;
                service.startNavigation(line);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public void execute(Context context, NavAction action, Bundle args) {
        if (context == null || action == null) {
            return;
        }
        appContext = context.getApplicationContext();
        switch (action) {
            case start:
                ScenicLineData line = args != null ? (ScenicLineData) args.getParcelable("scenicLineData") : null;
                if (line == null) {
                    return;
                }
                if (service != null) {
                    service.startNavigation(line);
                    return;
                }
                pendingLine = line;
                Intent intent = new Intent(appContext, ScenicNavigationService.class);
                ContextCompat.startForegroundService(appContext, intent);
                if (!bound) {
                    bound = appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
                break;
            case stop:
                pendingLine = null;
                if (service != null) {
                    service.stopNavigation();
                    unbind();
                } else {
                    unbind();
                    // Ends a navigation this client didn't bind (its onDestroy stops the navigation).
                    appContext.stopService(new Intent(appContext, ScenicNavigationService.class));
                }
                break;
        }
    }

    public void unbind() {
        if (bound && appContext != null) {
            appContext.unbindService(connection);
        }
        bound = false;
        service = null;
    }
}
