/*
 * Connects the six view fields of StoreFontDetailActivity to their layout views. The constructor
 * fills them from the inflated source view, and unbind clears them again.
 */
package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.drarerix.camera.widgets.StateView;
import com.drarerix.spe.camera.R;

public class StoreFontDetailActivity_ViewBinding implements Unbinder {
  private StoreFontDetailActivity target;

  public StoreFontDetailActivity_ViewBinding(StoreFontDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class. A missing view or a wrong
    // type throws, and the quoted field name appears in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_font_detail, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvToolbarName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_name, "field 'mTvToolbarName'", TextView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mDownLoadBottomProgress = Utils.findRequiredViewAsType(source, R.id.download_bottom_progress, "field 'mDownLoadBottomProgress'", DownLoadBottomProgressView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    StoreFontDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvBack = null;
    target.mTvToolbarName = null;
    target.mIvShare = null;
    target.mDownLoadBottomProgress = null;
    target.mStateView = null;
  }
}
