/*
 * Maps the checked radio button back to its FilterItem through the view tag and applies a filter
 * built by FilterFactory.
 */
package org.common;

import android.view.View;
import android.widget.RadioGroup;

import com.drarerix.camera.fragment.CameraFragment;

/**
 * The checked filter of the bottom bar's panel filters the preview.
 */
public class FilterSelectedListener implements RadioGroup.OnCheckedChangeListener {
    private CameraFragment mFragment;

    public FilterSelectedListener(CameraFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View view = group.findViewById(checkedId);
        // findViewById gives null when the group is cleared (checkedId -1), so clearing leaves the
        // filter unchanged.
        if (view != null) {
            FilterItem item = (FilterItem) view.getTag();
            mFragment.mMagicCameraView.setFilter(FilterFactory.createFilter(item.filterType));
        }
    }
}
