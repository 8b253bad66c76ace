/*
 * On a tap, opens StoreStickersDetailActivity with the tapped package's id and passes along the
 * list activity's start-from value.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * Opens the detail of the tapped sticker package (the row's tag).
 */
public class StickerItemClickListener implements View.OnClickListener {
    private StoreStickersListActivity mActivity;

    public StickerItemClickListener(StoreStickersListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The row's tag must be a StoreItemBean: any other tag fails the cast, and a null tag
        // fails at getId.
        StoreItemBean item = (StoreItemBean) v.getTag();
        StoreStickersDetailActivity.start(mActivity, item.getId(), StoreStickersListActivity.getStartFrom(mActivity));
    }
}
