/*
 * Lays out the store home's items as a grid of spanCount spans along the given orientation.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * The store home's grid: spanCount columns in the given orientation.
 */
public class MyStaggerGrildLayoutManger extends GridLayoutManager {

    public MyStaggerGrildLayoutManger(Context context, int spanCount, int orientation) {
        // Items are never laid out in reverse.
        super(context, spanCount, orientation, false);
    }
}
