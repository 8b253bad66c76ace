/*
 * Fills and clears the two text fields of StoreFontDetailAdapter.HeaderVH. The constructor looks
 * each view up in the row's root view, and unbind sets them back to null.
 */
package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.spe.camera.R;

public class StoreFontDetailAdapter$HeaderVH_ViewBinding implements Unbinder {
  private StoreFontDetailAdapter.HeaderVH target;

  public StoreFontDetailAdapter$HeaderVH_ViewBinding(StoreFontDetailAdapter.HeaderVH target,
      View source) {
    this.target = target;

    target.mTvFontName = Utils.findRequiredViewAsType(source, R.id.tv_font_name, "field 'mTvFontName'", TextView.class);
    target.mTvFontDescribe = Utils.findRequiredViewAsType(source, R.id.tv_font_describe, "field 'mTvFontDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreFontDetailAdapter.HeaderVH target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFontName = null;
    target.mTvFontDescribe = null;
  }
}
