/*
 * When an ad finishes loading, its AdHelper is stored on the result page through
 * ShareActivity.setAdHelper.
 */
package org.common;

import com.drarerix.camera.activity.ShareActivity;

public class ResultPageAdListener implements AdListener {
    private ShareActivity mActivity;

    public ResultPageAdListener(ShareActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onAdLoaded(AdHelper helper) {
        ShareActivity.setAdHelper(mActivity, helper);
    }
}
