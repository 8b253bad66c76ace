/*
 * Model picker listener: it stores the tapped position as the fragment's selected index before
 * applyPuzzle runs, so the rebuild uses the new choice.
 */
package org.common;

import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;

public class PuzzModelItemClickListener implements PuzzSelectHorizentationGroup.OnItemClickListener {
    private PuzzFragment mFragment;

    public PuzzModelItemClickListener(PuzzFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        PuzzFragment.setSelectedIndex(mFragment, position);
        mFragment.applyPuzzle();
    }
}
