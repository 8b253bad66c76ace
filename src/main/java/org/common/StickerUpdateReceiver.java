/*
 * onReceive calls refreshDownloadState on the stored activity for whatever broadcast it is
 * registered for. The intent's action and extras are never read, so any broadcast it receives
 * triggers the refresh.
 */
package org.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.activity.StoreStickersDetailActivity;

/**
 * A finished download (action_update_view) or a sticker change refreshes the detail's bar.
 */
public class StickerUpdateReceiver extends BroadcastReceiver {
    private StoreStickersDetailActivity mActivity;

    public StickerUpdateReceiver(StoreStickersDetailActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StoreStickersDetailActivity.refreshDownloadState(mActivity);
    }
}
