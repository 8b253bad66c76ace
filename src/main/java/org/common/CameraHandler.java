/*
 * Binds to the main looper whatever thread creates it, so all messages and runnables posted to it
 * run on the main thread.
 */
package org.common;

import android.os.Handler;
import android.os.Looper;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * The camera screen's main-thread handler for delayed focus runs.
 */
public class CameraHandler extends Handler {

    public CameraHandler(CameraFragment fragment) {
        super(Looper.getMainLooper());
    }
}
