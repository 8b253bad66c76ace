/*
 * Fluent builder: each setter stores a value and returns itself, and build copies the stored
 * message and listener into a new dialog.
 */
package org.common;

import android.app.Activity;
import android.content.DialogInterface;

public class PermissionDialogBuilder {
    private DialogOkListener mListener;
    private String mMessage;

    public PermissionDialogBuilder setListener(DialogOkListener listener) {
        mListener = listener;
        return this;
    }

    public PermissionDialogBuilder setMessage(String message) {
        mMessage = message;
        return this;
    }

    public PermissionDialog build(Activity activity) {
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.setMessage(mMessage);
        // The OK text comes from the platform's string resources; with a null listener the button
        // still closes the dialog.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok), mListener);
        return dialog;
    }
}
