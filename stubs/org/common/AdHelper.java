package org.common;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's handle on a placed ad: the inflated ad view, removed by destroy().
 */
public class AdHelper {

    private View mView;

    public AdHelper(View view) {
        mView = view;
    }

    public void destroy() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
