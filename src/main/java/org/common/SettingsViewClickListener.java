/*
 * Forwards clicks on the bound view, with the clicked view, to MallFragment.onViewClicked.
 * ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has handled
 * the first one.
 */
package org.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.fragment.MallFragment;
import com.drarerix.camera.fragment.MallFragment_ViewBinding;

/**
 * MallFragment_ViewBinding's click for "method 'onViewClicked'".
 */
public class SettingsViewClickListener extends DebouncingOnClickListener {
    private MallFragment mTarget;

    public SettingsViewClickListener(MallFragment_ViewBinding binding, MallFragment target) {
        mTarget = target;
    }

    @Override
    public void doClick(View v) {
        mTarget.onViewClicked(v);
    }
}
