/*
 * Sets ShareActivity's five view fields from the root view by resource id and class in the
 * constructor, and clears them in unbind, which throws on a second call.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarerix.spe.camera.R;

import butterknife.internal.Utils;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing under source or the view found is of
    // another class.
    target.mTvSaveShare = Utils.findRequiredViewAsType(source, R.id.ia, "field 'mTvSaveShare'", TextView.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.ic, "field 'cardContainer'", LinearLayout.class);
    target.mIvTakePhoto = Utils.findRequiredViewAsType(source, R.id.ib, "field 'mIvTakePhoto'", ImageView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gg, "field 'mIvBack'", ImageView.class);
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.gu, "field 'adLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSaveShare = null;
    target.cardContainer = null;
    target.mIvTakePhoto = null;
    target.mIvBack = null;
    target.adLayout = null;
  }
}
