/*
 * Binds PhoneAlbumsFragment's RecyclerView to its id, and sets it back to null on unbind.
 */
package com.drarerix.camera.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.spe.camera.R;

public class PhoneAlbumsFragment_ViewBinding implements Unbinder {
  private PhoneAlbumsFragment target;

  public PhoneAlbumsFragment_ViewBinding(PhoneAlbumsFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.p1, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhoneAlbumsFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
