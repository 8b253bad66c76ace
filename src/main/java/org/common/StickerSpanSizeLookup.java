/*
 * Gives position 0, the header in StickerDetailAdapter, a span of 4, and every other position a
 * span of 1.
 */
package org.common;

import android.support.v7.widget.GridLayoutManager;

/**
 * The header row spans all four columns; each thumbnail takes one.
 */
public class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 4 : 1;
    }
}
