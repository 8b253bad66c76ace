/*
 * Eagerly created singleton whose setGranted writes the answer under the preferences key "consent"
 * through PrefsUtil, with the application instance as context.
 */
package org.common;

import com.drarerix.spe.camera.CameraApplication;

/**
 * Keeps the user's overall consent answer in the app's preferences.
 */
public class ConsentManager {

    private static final ConsentManager INSTANCE = new ConsentManager();

    public static ConsentManager getInstance() {
        return INSTANCE;
    }

    public void setGranted(boolean granted) {
        PrefsUtil.putBoolean(CameraApplication.getInstance(), "consent", granted);
    }
}
