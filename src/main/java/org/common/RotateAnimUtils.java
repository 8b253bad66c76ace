/*
 * Animates a view's rotation property from one angle to another over the given milliseconds,
 * starting at once.
 */
package org.common;

import android.animation.ObjectAnimator;
import android.view.View;

public class RotateAnimUtils {

    public static void rotate(View view, float fromDegrees, float toDegrees, long duration) {
        ObjectAnimator.ofFloat(view, "rotation", fromDegrees, toDegrees).setDuration(duration).start();
    }
}
