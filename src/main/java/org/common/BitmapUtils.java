/*
 * Decodes images at a bounded size and turns them upright by their EXIF orientation, writes JPEGs
 * to the app's save folder, and names collage configurations by photo count. decodeFile first
 * reads only the bounds, picks a power-of-two sample size, decodes, and then hands the result to
 * fixOrientation.
 */
package org.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Decodes the file sampled by powers of two so that its larger side is at most maxSize, then
     * turns it upright by its EXIF orientation.
     */
    public static Bitmap decodeFile(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: a 4000x3000 photo with maxSize 1024 tries 1 and 2, then stops at 4 because
        // 4000/4 = 1000, so it decodes at about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return fixOrientation(path, BitmapFactory.decodeFile(path, options));
    }

    public static Bitmap fixOrientation(String path, Bitmap bitmap) {
        int degrees = 0;
        try {
            // Only the three plain rotations are handled. Mirrored and other orientation values
            // leave degrees at 0, and a read failure is printed and also leaves the bitmap
            // unchanged.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Builds a new rotated bitmap with filtering; for 90 and 270 degrees the width and height
        // swap, so 1000x750 becomes 750x1000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as AppConstants.SAVE_PATH/<name>.jpg; false when it could not be written.
     */
    public static boolean saveJpeg(Bitmap bitmap, String name) {
        File dir = new File(AppConstants.SAVE_PATH);
        // When the folder cannot be created, opening the file throws FileNotFoundException, an
        // IOException, and the method returns false.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpg"))) {
            // compress reports its own success, and try-with-resources closes the stream after
            // that result is taken.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Names the collage configuration for a photo count, for example 3 gives "puzz_3".
     */
    public static String toPuzzKey(int count) {
        return "puzz_" + count;
    }
}
