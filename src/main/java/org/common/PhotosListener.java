/*
 * Single-method callback taking the tapped photo's file path.
 */
package org.common;

/**
 * Told when a photo of PhonePhotosFragment is tapped.
 */
public interface PhotosListener {

    void onPhotoClick(String path);
}
