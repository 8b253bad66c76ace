/*
 * Creates the camera and store fragments on demand and records the instance the pager actually
 * uses for each page, so listeners can reach them by position.
 */
package org.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.drarerix.camera.fragment.CameraFragment;
import com.drarerix.camera.fragment.MallFragment;

/**
 * CameraActivity's two pages: the camera (0) and the store (1).
 */
public class CameraPagerAdapter extends FragmentPagerAdapter {
    /**
     * The array's length fixes the page count at 2; its slots are filled in instantiateItem.
     */
    private Fragment[] mFragments = new Fragment[2];

    public CameraPagerAdapter(FragmentActivity activity, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new CameraFragment() : new MallFragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records the fragment that super returns, which can be one the FragmentManager restored
        // rather than a new one from getItem.
        mFragments[position] = (Fragment) super.instantiateItem(container, position);
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    /**
     * The fragment created for that page, or null while there is none.
     */
    public Fragment getFragment(int position) {
        return mFragments[position];
    }
}
