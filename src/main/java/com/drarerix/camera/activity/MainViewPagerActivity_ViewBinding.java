/*
 * Fills MainViewPagerActivity's ViewPager field from the view with id hn in the constructor, and
 * sets it back to null in unbind, which may be called only once.
 */
package com.drarerix.camera.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.drarerix.spe.camera.R;

import butterknife.internal.Utils;

public class MainViewPagerActivity_ViewBinding implements Unbinder {
  private MainViewPagerActivity target;

  public MainViewPagerActivity_ViewBinding(MainViewPagerActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.hn, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainViewPagerActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
