/*
 * Broadcast receiver holding the font detail activity; every intent it receives, whatever its
 * action, recomputes the download state.
 */
package org.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.adapters.store.StoreFontDetailActivity;

/**
 * A finished download (action_update_view) or a font change refreshes the detail's bar.
 */
public class FontDetailUpdateReceiver extends BroadcastReceiver {
    private StoreFontDetailActivity mActivity;

    public FontDetailUpdateReceiver(StoreFontDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are not checked, so the registration's filter decides
        // which broadcasts arrive.
        StoreFontDetailActivity.updateDownloadState(mActivity);
    }
}
