/*
 * Tab positions 0, 1 and 2 map to the fragment's model selector, background selector and seek bar.
 * Selecting a tab shows its control and hides the other two.
 */
package org.common;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.drarerix.camera.fragment.PuzzFragment;

/**
 * Shows the collage control of the selected tab: models, backgrounds or border.
 */
public class PuzzTabSelectedListener implements TabLayout.OnTabSelectedListener {
    private PuzzFragment mFragment;

    public PuzzTabSelectedListener(PuzzFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any other position hides all three. Unselecting or reselecting a tab changes nothing, so
        // only a new selection switches the control.
        int position = tab.getPosition();
        mFragment.puzzModelSelector.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        mFragment.puzzBgSelector.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        mFragment.puzzSeekBar.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
