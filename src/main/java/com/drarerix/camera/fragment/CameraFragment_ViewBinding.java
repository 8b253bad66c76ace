/*
 * Binds CameraFragment's five view fields to their layout ids when constructed, and sets them back
 * to null on unbind.
 */
package com.drarerix.camera.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.seu.magicfilter.widget.MagicCameraView;
import com.drarerix.camera.widgets.CameraBottomBar;
import com.drarerix.camera.widgets.FocusView;
import com.drarerix.camera.widgets.MainTabLayout;
import com.drarerix.camera.widgets.OverlayView;
import com.drarerix.spe.camera.R;

import butterknife.internal.Utils;

public class CameraFragment_ViewBinding implements Unbinder {
  private CameraFragment target;

  /**
   * Each lookup is required. A missing id or a wrong view type throws, and the message names the
   * field.
   */
  public CameraFragment_ViewBinding(CameraFragment target, View source) {
    this.target = target;

    target.mMagicCameraView = Utils.findRequiredViewAsType(source, R.id.om, "field 'mMagicCameraView'", MagicCameraView.class);
    target.mFocusView = Utils.findRequiredViewAsType(source, R.id.on, "field 'mFocusView'", FocusView.class);
    target.mCameraBottomBar = Utils.findRequiredViewAsType(source, R.id.op, "field 'mCameraBottomBar'", CameraBottomBar.class);
    target.overlayView = Utils.findRequiredViewAsType(source, R.id.oo, "field 'overlayView'", OverlayView.class);
    target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.oq, "field 'mainTabLayout'", MainTabLayout.class);
  }

  @Override
  public void unbind() {
    CameraFragment target = this.target;
    // Clearing target first makes a second unbind throw, and stops this binder from holding the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicCameraView = null;
    target.mFocusView = null;
    target.mCameraBottomBar = null;
    target.overlayView = null;
    target.mainTabLayout = null;
  }
}
