/*
 * Stores and reads one boolean under the key consent_ad through PrefsUtil with the application
 * instance; reads pass false as the default when nothing is stored.
 */
package org.common;

import com.drarerix.spe.camera.CameraApplication;

/**
 * The user's ad consent, kept in the app's preferences.
 */
public class AdConsent {

    public static void setGranted(boolean granted) {
        PrefsUtil.putBoolean(CameraApplication.getInstance(), "consent_ad", granted);
    }

    public static boolean isGranted() {
        return PrefsUtil.getBoolean(CameraApplication.getInstance(), "consent_ad", false);
    }
}
