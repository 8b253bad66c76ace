/*
 * Returns the longer screen side in pixels, e.g. 1080 by 1920 gives 1920; the result depends only
 * on the screen.
 */
package org.common;

import android.content.Context;
import android.util.DisplayMetrics;

public class ImageSizeUtils {

    // A photo is decoded no larger than the screen's longer side.
    public static int getMaxSize(Context context, String path) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }
}
