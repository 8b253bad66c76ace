/*
 * Saves the tapped rect in the fragment's focusRect before calling focusAt with it and false, so
 * the fragment keeps the last tapped area.
 */
package org.common;

import android.graphics.Rect;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * A tap on the preview: that area becomes the focus area and is focused at once.
 */
public class FocusViewListener {
    private CameraFragment mFragment;

    public FocusViewListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    public void onFocus(Rect rect) {
        mFragment.focusRect = rect;
        mFragment.focusAt(rect, false);
    }
}
