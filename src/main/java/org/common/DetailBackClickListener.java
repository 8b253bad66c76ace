/*
 * Butter Knife style click binding for the sticker detail's back button; the debouncing base drops
 * quick repeat taps before doClick runs.
 */
package org.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StoreStickersDetailActivity;
import com.drarerix.camera.activity.StoreStickersDetailActivity_ViewBinding;

/**
 * The sticker detail's back button: method 'onBackClick'.
 */
public class DetailBackClickListener extends DebouncingOnClickListener {
    private StoreStickersDetailActivity mTarget;

    public DetailBackClickListener(StoreStickersDetailActivity_ViewBinding binding, StoreStickersDetailActivity target) {
        mTarget = target;
    }

    @Override
    public void doClick(View v) {
        mTarget.onBackClick();
    }
}
