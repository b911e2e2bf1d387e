// Stand-in for com.tellalin.mediapicker.manager.MediaPermissionManager, written from its callers: asks the runtime
// permission to read images or videos (by SDK level) and answers the callback, at once if it is already granted.
package com.tellalin.mediapicker.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class MediaPermissionManager {
    private static final int REQUEST_CODE = 7001;

    private final Activity mActivity;
    private PermissionCallback mCallback;

    public MediaPermissionManager(Activity activity) {
        mActivity = activity;
    }

    public void requestImagePermission(PermissionCallback callback) {
        request(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE, callback);
    }

    public void requestVideoPermission(PermissionCallback callback) {
        request(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE, callback);
    }

    private void request(String permission, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
            return;
        }
        mCallback = callback;
        ActivityCompat.requestPermissions(mActivity, new String[]{permission}, REQUEST_CODE);
    }

    /** Answers the pending callback; false if the result is not for this manager. */
    public boolean handlePermissionResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mCallback == null) {
            return false;
        }
        PermissionCallback callback = mCallback;
        mCallback = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
        return true;
    }

    public void gotoPermissionSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
