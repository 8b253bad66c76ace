/*
 * Fills the single image field of StoreFontDetailAdapter.ImageVH from the row view, and clears it
 * again in unbind.
 */
package com.drarerix.camera.adapters.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.camera.widgets.RoundCornerImageView;
import com.drarerix.spe.camera.R;

public class StoreFontDetailAdapter$ImageVH_ViewBinding implements Unbinder {
  private StoreFontDetailAdapter.ImageVH target;

  public StoreFontDetailAdapter$ImageVH_ViewBinding(StoreFontDetailAdapter.ImageVH target,
      View source) {
    this.target = target;

    target.mCornerImageView = Utils.findRequiredViewAsType(source, R.id.iv_font_image, "field 'mCornerImageView'", RoundCornerImageView.class);
  }

  @Override
  public void unbind() {
    StoreFontDetailAdapter.ImageVH target = this.target;
    // Clearing target first makes any repeat unbind throw instead of nulling the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCornerImageView = null;
  }
}
