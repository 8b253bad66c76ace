/*
 * Stores the given answer under the key consent_tracking through PrefsUtil, using the application
 * instance as context.
 */
package org.common;

import com.drarerix.spe.camera.CameraApplication;

/**
 * The user's tracking consent, kept in the app's preferences.
 */
public class TrackingConsent {

    public static void setGranted(boolean granted) {
        PrefsUtil.putBoolean(CameraApplication.getInstance(), "consent_tracking", granted);
    }
}
