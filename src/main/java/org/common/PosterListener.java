/*
 * Replaces the image at a frame index in the layout's imageItems; the index must fall within that
 * list.
 */
package org.common;

import com.drarerix.camera.widgets.MyComplexLayout;

/**
 * Shows a replaced photo in its poster frame.
 */
public class PosterListener {
    private MyComplexLayout mLayout;

    public PosterListener(MyComplexLayout layout) {
        mLayout = layout;
    }

    public void onPhotoChanged(int index, String path) {
        mLayout.imageItems.get(index).setUri(path);
    }
}
