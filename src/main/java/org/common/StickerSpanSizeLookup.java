package org.common;

import android.support.v7.widget.GridLayoutManager;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

/**
 * The header row spans all four columns; each thumbnail takes one.
 */
public class StickerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public StickerSpanSizeLookup(StoreStickersDetailActivity activity) {
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? 4 : 1;
    }
}
