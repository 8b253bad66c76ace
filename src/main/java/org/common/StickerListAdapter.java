/*
 * Adds a typed setItems on top of PosterCategoryAdapter. It passes the store items unchanged to
 * setData, which does all the binding.
 */
package org.common;

import android.content.Context;

import com.drarerix.camera.beans.store.StoreItemBean;

import java.util.List;

/**
 * The store's sticker packages, shown as the same tiles as the poster categories (thumbnail and
 * name; a tap hands the item, the row's tag, to the click listener).
 */
public class StickerListAdapter extends PosterCategoryAdapter {

    public StickerListAdapter(Context context) {
        super(context);
    }

    public void setItems(List<StoreItemBean> items) {
        setData(items);
    }
}
