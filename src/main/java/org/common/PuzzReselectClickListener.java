/*
 * On a tap, the collage's selected piece index goes to PuzzFragment.setPhotoIndex. The index it
 * returns is passed, with the fragment's activity, to PosterReselectListener.reselect.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.fragment.PuzzFragment;

public class PuzzReselectClickListener implements View.OnClickListener {
    private PuzzFragment mFragment;

    public PuzzReselectClickListener(PuzzFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int index = PuzzFragment.setPhotoIndex(mFragment, mFragment.puzzLayout.getSelectedIndex());
        PosterReselectListener.reselect(mFragment.getActivity(), index);
    }
}
