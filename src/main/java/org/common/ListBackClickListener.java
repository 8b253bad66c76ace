/*
 * Debounced Butter Knife style binding for the sticker list's back button; the base class drops
 * repeat taps, then doClick forwards to the list activity.
 */
package org.common;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.drarerix.camera.activity.StoreStickersListActivity;
import com.drarerix.camera.activity.StoreStickersListActivity_ViewBinding;

/**
 * The sticker list's back button: method 'onClickBack'.
 */
public class ListBackClickListener extends DebouncingOnClickListener {
    private StoreStickersListActivity mTarget;

    public ListBackClickListener(StoreStickersListActivity_ViewBinding binding, StoreStickersListActivity target) {
        mTarget = target;
    }

    @Override
    public void doClick(View v) {
        mTarget.onClickBack();
    }
}
