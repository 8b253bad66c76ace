/*
 * An AlertDialog set up in its constructor. The message comes from string resources and the
 * positive button uses the system OK label, sending its clicks to the listener.
 */
package org.common;

import android.app.AlertDialog;
import android.content.Context;

import com.drarerix.spe.camera.R;

/**
 * Tells why the app needs its permissions; its OK button calls the listener.
 */
public class SplashDialog extends AlertDialog {

    public SplashDialog(Context context, SplashDialogListener listener) {
        super(context);
        setMessage(context.getString(R.string.splash_permission_message));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), listener);
    }
}
