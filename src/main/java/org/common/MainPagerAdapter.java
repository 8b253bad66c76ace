/*
 * Adapter that shows the activity's page-view list in the pager. It reads that list afresh on
 * every call rather than holding a copy. Each page object is the view itself, so instantiateItem,
 * isViewFromObject and destroyItem agree by identity.
 */
package org.common;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.drarerix.camera.activity.MainViewPagerActivity;

/**
 * Pages of MainViewPagerActivity: its child activities' decor views.
 */
public class MainPagerAdapter extends PagerAdapter {

    private MainViewPagerActivity mActivity;

    public MainPagerAdapter(MainViewPagerActivity activity) {
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return MainViewPagerActivity.getPageViews(mActivity).size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = MainViewPagerActivity.getPageViews(mActivity).get(position);
        // The view is added as it is, so it must not already have a parent, or addView throws.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
