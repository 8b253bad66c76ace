/*
 * Moves the selection: it clears the flag on the old selected template, stores the new index
 * through the fragment, flags the template at the index that returns, and shows its layout.
 */
package org.common;

import com.drarerix.camera.beans.PosterTempleteItem;
import com.drarerix.camera.fragment.PosterFragment;

/**
 * Moves the selection to the tapped template and draws the photos in it.
 */
public class PosterTempleteClickListener {
    private PosterFragment mFragment;

    public PosterTempleteClickListener(PosterFragment fragment) {
        mFragment = fragment;
    }

    public void onItemClick(int position) {
        PosterTempleteAdapter adapter = PosterFragment.getAdapter(mFragment);
        // Because the old flag is cleared first, tapping the already selected template leaves it
        // selected.
        adapter.getItem(PosterFragment.getSelectedIndex(mFragment)).setSelected(false);
        PosterTempleteItem item = adapter.getItem(PosterFragment.setSelectedIndex(mFragment, position));
        item.setSelected(true);
        PuzzInfo puzzInfo = item.getPuzzInfo();
        mFragment.setSelectedPieceId(puzzInfo.id);
        mFragment.mComplexLayout.showTemplate(puzzInfo, PosterFragment.computeScale(mFragment, puzzInfo), mFragment.selectedPhotos);
        // Redraws all rows so both the old and the new frames update.
        adapter.notifyDataSetChanged();
    }
}
