/*
 * Debounced back-button listener. DebouncingOnClickListener drops clicks that follow too closely
 * after one it accepted, and each accepted click calls onClickBack on the activity.
 */
package org.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StorePosterCategoryListActivity;
import com.drarerix.camera.activity.StorePosterCategoryListActivity_ViewBinding;

/**
 * StorePosterCategoryListActivity_ViewBinding's click for "method 'onClickBack'".
 */
public class PosterListBackClickListener extends DebouncingOnClickListener {
    private StorePosterCategoryListActivity mTarget;

    public PosterListBackClickListener(StorePosterCategoryListActivity_ViewBinding binding,
                                       StorePosterCategoryListActivity target) {
        mTarget = target;
    }

    @Override
    public void doClick(View v) {
        mTarget.onClickBack();
    }
}
