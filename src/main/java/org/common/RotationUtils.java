/*
 * Works out how far to turn a camera picture, then turns the bitmap and recycles the original.
 */
package org.common;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;

public class RotationUtils {

    /**
     * Degrees (0, 90, 180 or 270) to turn a picture by: the camera's rotation plus the device's,
     * minus it for the mirrored front camera.
     */
    public static int getRotation(int facing, float cameraRotation, int rotation) {
        int degrees = facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (int) cameraRotation - rotation : (int) cameraRotation + rotation;
        // Adding 360 after the remainder brings negatives into range. Front camera 0 with device
        // 90 gives -90, then 270; back camera 90 with device 270 gives 360, then 0.
        return (degrees % 360 + 360) % 360;
    }

    /**
     * A turned copy (the source is recycled), or the bitmap itself for 0 degrees.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // From here on the caller must use the returned bitmap, because the one passed in is
        // recycled.
        bitmap.recycle();
        return rotated;
    }
}
