/*
 * Page-change listener whose callbacks are all the superclass's empty defaults; the constructor
 * takes the activity but keeps nothing.
 */
package org.common;

import android.support.v4.view.ViewPager;

import com.drarerix.camera.activity.MainViewPagerActivity;

/**
 * Page changes of MainViewPagerActivity's pager; the deprecated host reacts to none of them.
 */
public class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public MainPageChangeListener(MainViewPagerActivity activity) {
    }
}
