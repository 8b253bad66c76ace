/*
 * Shows two activities, CameraActivity and StoreActivity, as the pages of a ViewPager. It starts
 * each one inside a LocalActivityManager and uses its window's decor view as a page. The manager
 * is made in onCreate, and this activity passes its own lifecycle on to it: create there, resume
 * after setupPages in onResume, stop in onPause and destroy in onDestroy. setupPages runs on every
 * resume, so the page list, adapter and page-change listener are rebuilt each time the activity
 * comes back to the front.
 */
package com.drarerix.camera.activity;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.spe.camera.R;

import java.util.ArrayList;
import java.util.List;

import org.common.BaseActivity;
import org.common.MainPageChangeListener;
import org.common.MainPagerAdapter;

@Deprecated
public class MainViewPagerActivity extends BaseActivity {

    @BindView(R.id.hn)
    ViewPager mViewPager;

    /**
     * Created with singleMode true, so it keeps at most one hosted activity in the resumed state.
     */
    private LocalActivityManager localActivityManager;
    /**
     * Cleared and refilled by setupPages, and read through getPageViews.
     */
    private List<View> pageViews = new ArrayList<>();
    private MainPagerAdapter pagerAdapter;

    @Override
    protected void onPause() {
        super.onPause();
        localActivityManager.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the hosted activities whether this activity is finishing.
        localActivityManager.dispatchDestroy(isFinishing());
    }

    @Override
    protected void onResume() {
        super.onResume();
        setupPages();
        localActivityManager.dispatchResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad);
        ButterKnife.bind(this);

        localActivityManager = new LocalActivityManager(this, true);
        localActivityManager.dispatchCreate(savedInstanceState);
    }

    private void setupPages() {
        // Cleared first so that a repeated resume does not leave the old pages in the list.
        pageViews.clear();
        // One Intent is reused: setClass and the "id" extra are overwritten for the second page,
        // giving id 1 to the camera page and 2 to the store page.
        Intent intent = new Intent();
        intent.setClass(this, CameraActivity.class);
        intent.putExtra("id", 1);
        View pageView = startPageView("cameraActivity", intent);
        pageViews.add(pageView);

        intent.setClass(this, StoreActivity.class);
        intent.putExtra("id", 2);
        pageView = startPageView("storeActivity", intent);
        pageViews.add(pageView);

        // The adapter is built only after both pages are in pageViews.
        pagerAdapter = new MainPagerAdapter(this);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    public static List<View> getPageViews(MainViewPagerActivity activity) {
        return activity.pageViews;
    }

    private View startPageView(String id, Intent intent) {
        Window window = localActivityManager.startActivity(id, intent);
        return window.getDecorView();
    }


}
