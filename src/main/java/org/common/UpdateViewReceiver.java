/*
 * Tied to one CameraFragment: every broadcast it receives refreshes that fragment's bottom bar and
 * ignores the intent's contents, so which actions arrive depends on how it is registered.
 */
package org.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * action_update_view (a download finished): the bottom bar reloads its stickers.
 */
public class UpdateViewReceiver extends BroadcastReceiver {
    private CameraFragment mFragment;

    public UpdateViewReceiver(CameraFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mFragment.mCameraBottomBar.refresh();
    }
}
