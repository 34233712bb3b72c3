package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.zalvarex.travel.bean.ActLineDetailsBean;
import com.zalvarex.travel.repository.ScenicActRepository;
import com.zalvarex.travel.service.ActCheckInService;

/**
 * Client of ActCheckInService for one view model: start runs the service and starts checking in on
 * the line passed as "actLineDetailsBean"; refreshData hands the running service the updated line;
 * stop ends the check-in and the service. Binds through the application context.
 */
public class CheckInClient {

    public enum CheckInAction {
        start, stop, refreshData
    }

    public Context appContext;
    public ActCheckInService service;
    public boolean bound;
    /**
     * Line waiting for the service connection when start was asked before it was bound.
     */
    public ActLineDetailsBean pendingLine;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((ActCheckInService.ServiceBinder) binder).getService();
            if (pendingLine != null) {
                ActLineDetailsBean line = pendingLine;
                pendingLine = null;
                service.startCheckIn(line);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public void execute(Context context, CheckInAction action, Bundle args) {
        if (context == null || action == null) {
            return;
        }
        appContext = context.getApplicationContext();
        ActLineDetailsBean line = args != null ? (ActLineDetailsBean) args.getParcelable("actLineDetailsBean") : null;
        switch (action) {
            case start:
                if (line == null) {
                    return;
                }
                if (service != null) {
                    service.startCheckIn(line);
                    return;
                }
                pendingLine = line;
                Intent intent = new Intent(appContext, ActCheckInService.class);
                ContextCompat.startForegroundService(appContext, intent);
                if (!bound) {
                    bound = appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
                break;
            case refreshData:
                // Only a running check-in takes the updated line (checked-in points, fences).
                if (service != null && line != null) {
                    ScenicActRepository.getInstance().setLineDetails(line);
                    if (service.checkInHelper != null) {
                        service.checkInHelper.loadLine();
                    }
                    // Tracking refuses until a point is checked; the updated line starts it.
                    service.onLineSelected(line);
                }
                break;
            case stop:
                pendingLine = null;
                if (service != null) {
                    service.stopCheckIn();
                }
                unbind();
                // Ends a check-in service this client didn't bind (its onDestroy stops the check-in).
                appContext.stopService(new Intent(appContext, ActCheckInService.class));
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
