/*
 * Reads and writes the boolean under consent_stats through PrefsUtil with the application
 * instance. Until setGranted is first called, isGranted reports false.
 */
package org.common;

import com.drarerix.spe.camera.CameraApplication;

/**
 * The user's stats consent, kept in the app's preferences.
 */
public class StatsConsent {

    public static void setGranted(boolean granted) {
        PrefsUtil.putBoolean(CameraApplication.getInstance(), "consent_stats", granted);
    }

    public static boolean isGranted() {
        return PrefsUtil.getBoolean(CameraApplication.getInstance(), "consent_stats", false);
    }
}
