/*
 * Connects the back icon, the state view and the grid of StoreFontListActivity to their layout
 * views. unbind releases them again.
 */
package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.camera.widgets.StateView;
import com.drarerix.spe.camera.R;

public class StoreFontListActivity_ViewBinding implements Unbinder {
  private StoreFontListActivity target;

  public StoreFontListActivity_ViewBinding(StoreFontListActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout with the given type, or the lookup throws and names the
    // field.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_font_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreFontListActivity target = this.target;
    // target is nulled first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mStateView = null;
    target.mRecyclerView = null;
  }
}
