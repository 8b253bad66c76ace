package org.common;

import android.graphics.ColorMatrix;

/**
 * Stand-in for the GPU filter library's filter factory: a filter is a ColorMatrix applied to the
 * picture's pixels, one per FilterType.
 */
public class FilterFactory {

    public static ColorMatrix createFilter(FilterType type) {
        ColorMatrix matrix = new ColorMatrix();
        if (type == null) {
            return matrix;
        }
        switch (type) {
            case WARM:
                matrix.setScale(1.2f, 1.0f, 0.8f, 1.0f);
                break;
            case COOL:
                matrix.setScale(0.8f, 1.0f, 1.2f, 1.0f);
                break;
            case SEPIA:
                matrix.setSaturation(0f);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1.07f, 0.74f, 0.43f, 1.0f);
                matrix.postConcat(tint);
                break;
            case GRAY:
                matrix.setSaturation(0f);
                break;
            case VIVID:
                matrix.setSaturation(1.8f);
                break;
            default:
                break;
        }
        return matrix;
    }
}
