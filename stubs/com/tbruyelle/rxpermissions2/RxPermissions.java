// Replaces com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions for RxJava 2, not served): asks the
// framework for runtime permissions through a headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final FragmentManager fragmentManager;

    public RxPermissions(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    /** Emits true once when every permission is (or gets) granted, false when any is refused. */
    public Observable<Boolean> request(final String... permissions) {
        // An empty permission list passes allGranted and emits true in this stub, unlike
        // RxPermissions, which throws IllegalArgumentException.
        return Observable.defer(() -> {
            RxPermissionsFragment fragment = fragment();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || fragment.allGranted(permissions)) return Observable.just(true);
            PublishSubject<Boolean> result = PublishSubject.create();
            // One pending subject only: a request made before the previous answer replaces it in
            // this stub, unlike RxPermissions, which keeps a subject per permission.
            fragment.pending = result;
            fragment.requestPermissions(permissions, REQUEST_CODE);
            return result;
        });
    }

    private RxPermissionsFragment fragment() {
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** The view-less fragment that receives the framework's answer. */
    public static class RxPermissionsFragment extends Fragment {
        PublishSubject<Boolean> pending;

        boolean allGranted(String[] permissions) {
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), p) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) return;
            boolean granted = grantResults.length == permissions.length;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
