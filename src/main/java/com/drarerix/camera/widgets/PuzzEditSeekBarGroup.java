/*
 * A plain SeekBar whose current progress is read back as the border value, with no mapping or
 * clamping applied.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The collage border control; its progress is the border width in the 800x800 space.
 */
public class PuzzEditSeekBarGroup extends SeekBar {

    public PuzzEditSeekBarGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getcurrentBorderValue() {
        return getProgress();
    }
}
