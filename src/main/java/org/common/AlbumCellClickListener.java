/*
 * Binds one album to the grid's click handler when the cell is bound. A tap passes that album on,
 * and does nothing when no listener was set.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.beans.PhoneAlbumItem;

/**
 * A tapped cell of the album grid goes to the grid's AlbumClickListener, if it has one.
 */
public class AlbumCellClickListener implements View.OnClickListener {

    private final AlbumClickListener mListener;
    private final PhoneAlbumItem mItem;

    public AlbumCellClickListener(AlbumClickListener listener, PhoneAlbumItem item) {
        mListener = listener;
        mItem = item;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onAlbumClick(mItem);
        }
    }
}
