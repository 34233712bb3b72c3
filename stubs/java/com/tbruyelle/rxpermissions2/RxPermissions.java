// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2, not served by any registry here):
// asks Android for runtime permissions through the activity and reports the answer as an
// Observable<Boolean> (true only when every permission asked for is granted).
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks (on subscription) for the permissions not yet granted; emits once, then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (permission != null && permission.length() > 0 && !isGranted(permission)) {
                        missing.add(permission);
                    }
                }
                // An empty permission list ends up here and emits true. RxPermissions rejects an
                // empty list with IllegalArgumentException.
                if (missing.isEmpty()) {
                    return Observable.just(true);
                }
                if (!(activity instanceof FragmentActivity)) {
                    return Observable.just(false);
                }
                PermissionsFragment fragment = getFragment(((FragmentActivity) activity).getSupportFragmentManager());
                return fragment.ask(missing.toArray(new String[0]));
            }
        });
    }

    private static PermissionsFragment getFragment(FragmentManager manager) {
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }

    /** Headless fragment that receives the system's permission result. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> pending;

        public PermissionsFragment() {
        }

        Observable<Boolean> ask(String[] permissions) {
            // While one request is pending, a later ask gets the same subject and its own
            // permissions are never requested, so it receives the first request's answer.
            // RxPermissions keeps one subject per permission.
            if (pending == null) {
                pending = PublishSubject.create();
                requestPermissions(permissions, REQUEST_CODE);
            }
            return pending;
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
