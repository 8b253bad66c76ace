/*
 * Does the view binding for CameraActivity: the constructor writes its six required views into the
 * activity's fields, and unbind nulls them. No click listeners are attached here, because
 * CameraActivity sets its own in onCreate. A second unbind throws.
 */
package com.drarerix.camera.activity.filterable;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.spe.camera.R;

import butterknife.internal.Utils;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity activity;

  public CameraActivity_ViewBinding(CameraActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if its id is missing or has another type, so a layout without any of
    // these views fails at bind time.
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.gc, "field 'mViewPager'", ViewPager.class);
    activity.cameraLoadingView = Utils.findRequiredViewAsType(source, R.id.ge, "field 'cameraLoadingView'", CameraLoadingView.class);
    activity.rlEdit = Utils.findRequiredViewAsType(source, R.id.gf, "field 'rlEdit'", RelativeLayout.class);
    activity.mIvOk = Utils.findRequiredViewAsType(source, R.id.gh, "field 'mIvOk'", ImageView.class);
    activity.mIvBack = Utils.findRequiredViewAsType(source, R.id.gg, "field 'mIvBack'", ImageButton.class);
    activity.editPictureView = Utils.findRequiredViewAsType(source, R.id.gd, "field 'editPictureView'", EditPictureView.class);
  }

  @Override
  public void unbind() {
    CameraActivity activity = this.activity;
    // A null activity means unbind already ran; repeating it throws instead of nulling the fields
    // twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so a later call hits the guard.
    this.activity = null;

    activity.mViewPager = null;
    activity.cameraLoadingView = null;
    activity.rlEdit = null;
    activity.mIvOk = null;
    activity.mIvBack = null;
    activity.editPictureView = null;
  }
}
