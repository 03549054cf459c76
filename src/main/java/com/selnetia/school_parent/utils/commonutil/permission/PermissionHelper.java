package com.selnetia.school_parent.utils.commonutil.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission requests.
 */
public class PermissionHelper {

    /**
     * Request code the activity's onRequestPermissionsResult receives for storagePermission.
     */
    private static final int REQUEST_CODE_STORAGE = 512;

    /**
     * Asks for write access to shared storage where downloads need it (before Android 10); from
     * Android 10 the download manager writes to Downloads without it. The context must be an
     * Activity.
     */
    public static void storagePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
        }
    }
}
