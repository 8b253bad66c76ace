/*
 * Keeps a static reference to itself from onCreate, so getInstance returns null until the
 * application has been created. The page value is only read here and stays at its default of 0.
 */
package com.drarerix.spe.camera;

import android.app.Application;

/**
 * The app's Application; screens reach it through getInstance().
 */
public class CameraApplication extends Application {

    public static boolean started;

    private static CameraApplication instance;

    private int page;

    public static CameraApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public int getPage() {
        return page;
    }
}
