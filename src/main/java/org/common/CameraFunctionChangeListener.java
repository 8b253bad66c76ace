/*
 * Each change sends one event named camera_edit_function to the shared EventTracker, with the
 * function type's enum name as its value.
 */
package org.common;

import com.drarerix.camera.activity.filterable.CameraActivity;

/**
 * Logs the editor function the camera screen's user switched to.
 */
public class CameraFunctionChangeListener implements FunctionChangeListener {
    public CameraFunctionChangeListener(CameraActivity activity) {
    }

    @Override
    public void onFunctionChanged(FunctionType type) {
        EventTracker.getInstance().logEvent("camera_edit_function", type.name());
    }
}
