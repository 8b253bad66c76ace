/*
 * Tab listener that passes the checked radio button's id to SimplePosterActivity.showFragment,
 * which picks the fragment to show for it.
 */
package org.common;

import android.widget.RadioGroup;

import com.drarerix.camera.activity.SimplePosterActivity;

public class PosterTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    private SimplePosterActivity mActivity;

    public PosterTabChangeListener(SimplePosterActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SimplePosterActivity.showFragment(mActivity, checkedId);
    }
}
