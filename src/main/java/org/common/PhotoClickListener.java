/*
 * Routes a photo tap by the activity's "from" source, compared ignoring case.
 */
package org.common;

import com.drarerix.camera.activity.PhotoEditActivity;
import com.drarerix.camera.activity.PhotoSelectActivity;

/**
 * For a collage the tapped photo joins the picks; for editing and the stores it opens the editor.
 */
public class PhotoClickListener implements PhotosListener {

    private final PhotoSelectActivity mActivity;

    public PhotoClickListener(PhotoSelectActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onPhotoClick(String path) {
        // Example: "from_collage" adds the path to the picks, and "from_edit" opens
        // PhotoEditActivity marked as ALBUM. Any other source, or null, does nothing here.
        String from = PhotoSelectActivity.getFromSource(mActivity);
        if ("from_collage".equalsIgnoreCase(from)) {
            PhotoSelectActivity.addPhoto(mActivity, path);
        } else if ("from_edit".equalsIgnoreCase(from) || "from_sticker_store".equalsIgnoreCase(from) || "from_font_store".equalsIgnoreCase(from)) {
            PhotoEditActivity.startEdit(mActivity, path, PhotoSourceType.ALBUM);
        }
    }
}
