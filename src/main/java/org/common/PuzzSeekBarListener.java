/*
 * Feeds the seek bar's progress straight into the collage layout's border on every change, whether
 * the user or code made it. Starting or stopping a touch does nothing.
 */
package org.common;

import android.widget.SeekBar;

import com.drarerix.camera.fragment.PuzzFragment;

public class PuzzSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private PuzzFragment mFragment;

    public PuzzSeekBarListener(PuzzFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        mFragment.puzzLayout.setBorder(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
