/*
 * Each tap calls request on the presenter that MallFragment.getPresenter returns. The outcome goes
 * to whichever RequestView that presenter has attached at the time.
 */
package org.common;

import android.view.View;

import com.drarerix.camera.fragment.MallFragment;

/**
 * A tap on the store home's error state requests the store again.
 */
public class RetryClickListener implements View.OnClickListener {
    private MallFragment mFragment;

    public RetryClickListener(MallFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MallFragment.getPresenter(mFragment).request("https://api.store.example/api/store");
    }
}
