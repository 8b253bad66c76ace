/*
 * Butter Knife binding for SimplePosterActivity: the constructor finds each of the nine ids in
 * source and casts the view into the matching field, and unbind sets those fields back to null.
 * findRequiredViewAsType throws IllegalStateException when an id is missing or has the wrong type,
 * so the layout must contain all of these views.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.spe.camera.R;

import butterknife.internal.Utils;

public class SimplePosterActivity_ViewBinding implements Unbinder {
  private SimplePosterActivity target;

  public SimplePosterActivity_ViewBinding(SimplePosterActivity target, View source) {
    // Kept so that unbind knows which activity's fields to clear.
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gg, "field 'mIvBack'", ImageView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.id, "field 'mIvSave'", ImageView.class);
    target.mRgSimplePoster = Utils.findRequiredViewAsType(source, R.id.ie, "field 'mRgSimplePoster'", RadioGroup.class);
    target.mRbSimple = Utils.findRequiredViewAsType(source, R.id.ig, "field 'mRbSimple'", RadioButton.class);
    target.mRbPoster = Utils.findRequiredViewAsType(source, R.id.ic, "field 'mRbPoster'", RadioButton.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.ij, "field 'mFlContainer'", FrameLayout.class);
    target.mIvRedLineLeft = Utils.findRequiredViewAsType(source, R.id.ii, "field 'mIvRedLineLeft'", ImageView.class);
    target.mIvRedLineRight = Utils.findRequiredViewAsType(source, R.id.ih, "field 'mIvRedLineRight'", ImageView.class);
    target.mClvSimpleposter = Utils.findRequiredViewAsType(source, R.id.ik, "field 'mClvSimpleposter'", CameraLoadingView.class);
  }

  @Override
  public void unbind() {
    SimplePosterActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvSave = null;
    target.mRgSimplePoster = null;
    target.mRbSimple = null;
    target.mRbPoster = null;
    target.mFlContainer = null;
    target.mIvRedLineLeft = null;
    target.mIvRedLineRight = null;
    target.mClvSimpleposter = null;
  }
}
