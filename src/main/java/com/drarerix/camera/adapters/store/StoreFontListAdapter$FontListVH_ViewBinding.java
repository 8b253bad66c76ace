/*
 * Fills the single thumbnail field of StoreFontListAdapter.FontListVH from the cell view, and
 * clears it again in unbind.
 */
package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.spe.camera.R;

public class StoreFontListAdapter$FontListVH_ViewBinding implements Unbinder {
  private StoreFontListAdapter.FontListVH target;

  public StoreFontListAdapter$FontListVH_ViewBinding(StoreFontListAdapter.FontListVH target,
      View source) {
    this.target = target;

    target.mIvFont = Utils.findRequiredViewAsType(source, R.id.iv_font, "field 'mIvFont'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreFontListAdapter.FontListVH target = this.target;
    // Repeat calls throw once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFont = null;
  }
}
