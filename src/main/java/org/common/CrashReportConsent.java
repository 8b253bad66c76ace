/*
 * Static helper writing the answer under the key "consent_crash_report", apart from the general
 * consent key.
 */
package org.common;

import com.drarerix.spe.camera.CameraApplication;

/**
 * The user's crash report consent, kept in the app's preferences.
 */
public class CrashReportConsent {

    public static void setGranted(boolean granted) {
        PrefsUtil.putBoolean(CameraApplication.getInstance(), "consent_crash_report", granted);
    }
}
