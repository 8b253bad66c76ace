/*
 * Sets the same inset on all four sides of every cell, whatever its position.
 */
package org.common;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Half the spacing around each font cell, so neighbouring cells sit one spacing apart.
 */
public class FontListItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    public FontListItemDecoration(Context context, int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: space 16 gives 8 per side, so adjacent cells sit 16 apart and the list's edges
        // get 8; an odd space loses a pixel to integer division.
        outRect.set(mSpace / 2, mSpace / 2, mSpace / 2, mSpace / 2);
    }
}
