/*
 * Per-cell click listener. PhotoGridAdapter makes one at each bind, capturing the grid's listener
 * and the item of that moment.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.beans.PhonePhotoItem;

/**
 * A tapped cell of the photo grid goes to the grid's PhotoItemClickListener, if it has one.
 */
public class PhotoCellClickListener implements View.OnClickListener {

    private final PhotoItemClickListener mListener;
    private final PhonePhotoItem mItem;

    public PhotoCellClickListener(PhotoItemClickListener listener, PhonePhotoItem item) {
        mListener = listener;
        mItem = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is fixed when the cell is bound; if it is null, taps do nothing.
        if (mListener != null) {
            mListener.onPhotoItemClick(mItem);
        }
    }
}
