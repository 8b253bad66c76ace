/*
 * setGranted writes the flag through PrefsUtil with apply, so memory updates at once and the disk
 * later.
 */
package org.common;

import com.drarerix.spe.camera.CameraApplication;

/**
 * The user's mediation consent, kept in the app's preferences.
 */
public class MediationConsent {

    public static void setGranted(boolean granted) {
        PrefsUtil.putBoolean(CameraApplication.getInstance(), "consent_mediation", granted);
    }
}
