/*
 * Plain AlertDialog subclass; the builder fills in the message and the OK button after
 * construction.
 */
package org.common;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells that the camera could not be opened; its OK button asks for the permission.
 */
public class PermissionDialog extends AlertDialog {

    public PermissionDialog(Context context) {
        super(context);
    }
}
