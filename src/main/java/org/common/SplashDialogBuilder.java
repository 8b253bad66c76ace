/*
 * Collects the listener, then builds a SplashDialog with it. Without setListener, the dialog's OK
 * button gets a null listener.
 */
package org.common;

import android.content.Context;

public class SplashDialogBuilder {

    private SplashDialogListener mListener;

    public SplashDialogBuilder setListener(SplashDialogListener listener) {
        mListener = listener;
        return this;
    }

    public SplashDialog build(Context context) {
        return new SplashDialog(context, mListener);
    }
}
