/*
 * Callback that receives the finished collage bitmap once it is rendered.
 */
package org.common;

import android.graphics.Bitmap;

/**
 * Gets the collage rendered by PuzzLayout.setTemplate.
 */
public interface PuzzTemplate {
    void onTemplateReady(Bitmap bitmap);
}
