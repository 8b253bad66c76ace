/*
 * Sets PhotoEditActivity's loading view (id ge) and edit view (id gd) from the given root view,
 * and sets both back to null in unbind.
 */
package com.drarerix.camera.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.camera.widgets.CameraLoadingView;
import com.drarerix.camera.widgets.EditPictureView;
import com.drarerix.spe.camera.R;

public class PhotoEditActivity_ViewBinding implements Unbinder {
  private PhotoEditActivity target;

  public PhotoEditActivity_ViewBinding(PhotoEditActivity target, View source) {
    this.target = target;

    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.ge, "field 'mLoadView'", CameraLoadingView.class);
    target.editPictureView = Utils.findRequiredViewAsType(source, R.id.gd, "field 'editPictureView'", EditPictureView.class);
  }

  @Override
  public void unbind() {
    PhotoEditActivity target = this.target;
    // Only one unbind is allowed; a second one throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadView = null;
    target.editPictureView = null;
  }
}
