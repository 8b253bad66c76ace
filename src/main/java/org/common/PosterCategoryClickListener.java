/*
 * Shared tile listener. It reads the StoreItemBean from the view's tag, which
 * PosterCategoryAdapter sets at bind time, and starts collage picking with that item's photo count
 * and id. Any view given this listener needs such a tag.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.beans.store.StoreItemBean;

/**
 * A tapped poster category opens photo picking for its photo count and poster id.
 */
public class PosterCategoryClickListener implements View.OnClickListener {
    private StorePosterCategoryListActivity mActivity;

    public PosterCategoryClickListener(StorePosterCategoryListActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        StoreItemBean item = (StoreItemBean) v.getTag();
        PhotoSelectActivity.startFromCollage(mActivity, item.getCount(), item.getId());
    }
}
