/*
 * StickerLoader.load calls onLoaded, which replaces the sticker manager adapter's list with the
 * given packages. setData there refreshes the rows.
 */
package org.common;

import com.drarerix.camera.activity.StickerManagerActivity;

import java.io.File;
import java.util.List;

/**
 * Hands the loaded sticker packages to the sticker manager's list.
 */
public class StickerLoadCallback {

    private StickerManagerActivity mActivity;

    public StickerLoadCallback(StickerManagerActivity activity) {
        mActivity = activity;
    }

    public void onLoaded(List<File> packages) {
        StickerManagerActivity.getAdapter(mActivity).setData(packages);
    }
}
