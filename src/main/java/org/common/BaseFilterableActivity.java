/*
 * Keeps the filter view handed in through bindFilterView, so subclasses can use it as mFilterView.
 */
package org.common;

import com.seu.magicfilter.widget.MagicImageView;

/**
 * Base of the activities that show a picture through the filter view.
 */
public class BaseFilterableActivity extends BaseActivity {
    protected MagicImageView mFilterView;

    public void bindFilterView(MagicImageView view) {
        mFilterView = view;
    }
}
