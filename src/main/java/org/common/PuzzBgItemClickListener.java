/*
 * Background picker listener: the tapped position indexes PuzzSelectHorizentationGroup.COLORS, so
 * positions must stay within that array, and the chosen colour goes to the puzzle layout.
 */
package org.common;

import com.drarerix.camera.fragment.PuzzFragment;
import com.drarerix.camera.widgets.PuzzSelectHorizentationGroup;

public class PuzzBgItemClickListener implements PuzzSelectHorizentationGroup.OnItemClickListener {
    private PuzzFragment mFragment;

    public PuzzBgItemClickListener(PuzzFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        mFragment.puzzLayout.setBgColor(PuzzSelectHorizentationGroup.COLORS[position]);
    }
}
