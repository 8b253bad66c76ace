/*
 * On OK, asks for BaseLaunchActivity.PERMISSIONS with REQUEST_PERMISSIONS as the request code, on
 * behalf of the stored activity. Which button was clicked is ignored, and the same code comes back
 * with the answer.
 */
package org.common;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

/**
 * OK of the splash dialog: asks for the launch permissions; the answer comes back to the
 * activity's onRequestPermissionsResult.
 */
public class SplashDialogListener implements DialogInterface.OnClickListener {

    private BaseLaunchActivity mActivity;

    public SplashDialogListener(BaseLaunchActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(mActivity, BaseLaunchActivity.PERMISSIONS, BaseLaunchActivity.REQUEST_PERMISSIONS);
    }
}
