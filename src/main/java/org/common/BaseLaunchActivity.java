/*
 * onCreate sets the content view and then checks CAMERA and both storage permissions. Subclasses
 * supply the splash dialog. Every permission result carrying REQUEST_PERMISSIONS reruns the check,
 * so the dialog is shown again while any permission is missing, and onSplashReady runs once all
 * three are held.
 */
package org.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

/**
 * Launch screen base: sets the content view, then asks for the permissions the app needs through
 * the splash dialog until they are held, and calls onSplashReady once they are.
 */
public abstract class BaseLaunchActivity extends BaseActivity {

    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final int REQUEST_PERMISSIONS = 1;

    public abstract void initContentView();

    protected abstract void showSplashDialog();

    public abstract void onSplashReady();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        checkPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS) {
            checkPermissions();
        }
    }

    private void checkPermissions() {
        for (String permission : PERMISSIONS) {
            // Stops at the first missing permission, because one is enough to show the dialog.
            // Since every check that finds all three held calls onSplashReady, it can run more
            // than once.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                showSplashDialog();
                return;
            }
        }
        onSplashReady();
    }
}
