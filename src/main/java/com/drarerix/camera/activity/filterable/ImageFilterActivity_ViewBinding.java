/*
 * Does the view binding for ImageFilterActivity: the constructor writes the required
 * MagicImageView into the activity's field, and unbind nulls it and drops the activity. A second
 * unbind throws.
 */
package com.drarerix.camera.activity.filterable;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seu.magicfilter.widget.MagicImageView;
import com.drarerix.spe.camera.R;

public class ImageFilterActivity_ViewBinding implements Unbinder {
  private ImageFilterActivity activity;

  public ImageFilterActivity_ViewBinding(ImageFilterActivity activity, View source) {
    this.activity = activity;

    // Throws if the id is missing or the view is not a MagicImageView.
    activity.mMagicImageView = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mMagicImageView'", MagicImageView.class);
  }

  @Override
  public void unbind() {
    ImageFilterActivity activity = this.activity;
    // A null activity means bindings were already cleared.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mMagicImageView = null;
  }
}
