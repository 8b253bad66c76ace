/*
 * Click listener that finishes the font list activity, returning to whatever screen lies below it
 * in the back stack.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.adapters.store.StoreFontListActivity;

/**
 * The font list's back button closes the list.
 */
public class FontListBackClickListener implements View.OnClickListener {
    private StoreFontListActivity mActivity;

    public FontListBackClickListener(StoreFontListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mActivity.finish();
    }
}
