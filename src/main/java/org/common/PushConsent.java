/*
 * Stores the push-consent flag under "consent_push" through PrefsUtil, which writes it with apply.
 */
package org.common;

import com.drarerix.spe.camera.CameraApplication;

/**
 * The user's push consent, kept in the app's preferences.
 */
public class PushConsent {

    public static void setGranted(boolean granted) {
        PrefsUtil.putBoolean(CameraApplication.getInstance(), "consent_push", granted);
    }
}
