/*
 * Debounced click binding that passes the clicked view to SplashActivity.onClick, the same method
 * the disagree button calls, so the view is what tells the two apart.
 */
package org.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.SplashActivity;
import com.drarerix.camera.activity.SplashActivity_ViewBinding;

/**
 * Agree button of the splash guide: calls SplashActivity.onClick.
 */
public class GuideAgreeClickListener extends DebouncingOnClickListener {

    private SplashActivity mTarget;

    public GuideAgreeClickListener(SplashActivity_ViewBinding binding, SplashActivity target) {
        mTarget = target;
    }

    @Override
    public void doClick(View v) {
        mTarget.onClick(v);
    }
}
