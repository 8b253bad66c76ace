/*
 * Each cell's tag must hold its StoreItemBean; a click passes its id and the list's start source
 * on to the detail.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * Opens the detail of the tapped font (the cell's tag).
 */
public class FontListItemClickListener implements View.OnClickListener {
    private StoreFontListActivity mActivity;

    public FontListItemClickListener(StoreFontListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // A cell without such a tag fails here: null throws on getId, and another type throws on
        // the cast.
        StoreItemBean font = (StoreItemBean) v.getTag();
        StoreFontDetailActivity.start(mActivity, font.getId(), StoreFontListActivity.getStartFrom(mActivity));
    }
}
