package com.drarerix.camera.activity;

import android.view.View;

import butterknife.Unbinder;

import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.spe.camera.R;

import org.common.BindingUtils;

public class PhotoEditActivity_ViewBinding implements Unbinder {
  private PhotoEditActivity target;

  public PhotoEditActivity_ViewBinding(PhotoEditActivity target, View source) {
    this.target = target;

    target.mLoadView = BindingUtils.findRequiredViewAsType(source, R.id.ge, "field 'mLoadView'", CameraLoadingView.class);
    target.editPictureView = BindingUtils.findRequiredViewAsType(source, R.id.gd, "field 'editPictureView'", EditPictureView.class);
  }

  /**
   * Clears target before nulling both fields, so calling unbind twice throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PhotoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.editPictureView = null;
  }
}
