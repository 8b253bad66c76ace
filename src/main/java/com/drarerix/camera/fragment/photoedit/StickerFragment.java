/*
 * A single static slot for the bitmap; whoever sets it owns it until recycleStickerBitmap.
 */
package com.drarerix.camera.fragment.photoedit;

import android.graphics.Bitmap;

/**
 * Holds the photo being edited, shared between the camera, PhotoEditActivity and the editor.
 */
public class StickerFragment {
    public static Bitmap stickerBitmap;

    public static void recycleStickerBitmap() {
        if (stickerBitmap != null) {
            // Recycling frees the pixels, so no holder of the old reference may draw it
            // afterwards; nulling stops a second recycle.
            stickerBitmap.recycle();
            stickerBitmap = null;
        }
    }
}
