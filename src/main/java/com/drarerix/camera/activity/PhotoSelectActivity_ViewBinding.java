/*
 * Fills the eleven view fields of PhotoSelectActivity from the root view given to the constructor,
 * each by its resource id and expected class. unbind sets all of them back to null.
 */
package com.drarerix.camera.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.spe.camera.R;

public class PhotoSelectActivity_ViewBinding implements Unbinder {
  private PhotoSelectActivity target;

  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view to the given class. A
    // missing view makes it throw, with the quoted field name in the message.
    target.mTvPhotocount = Utils.findRequiredViewAsType(source, R.id.i3, "field 'mTvPhotocount'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.i4, "field 'mTvStart'", TextView.class);
    target.mLlSelectPhotos = Utils.findRequiredViewAsType(source, R.id.i6, "field 'mLlSelectPhotos'", LinearLayout.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.i2, "field 'mRlBottom'", RelativeLayout.class);
    target.mHsw = Utils.findRequiredViewAsType(source, R.id.i5, "field 'mHsw'", HorizontalScrollView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.gg, "field 'mIvBack'", ImageView.class);
    target.mTvAlBumnName = Utils.findRequiredViewAsType(source, R.id.iw, "field 'mTvAlBumnName'", TextView.class);
    target.mIvChange = Utils.findRequiredViewAsType(source, R.id.iz, "field 'mIvChange'", ImageView.class);
    target.mLlNameChange = Utils.findRequiredViewAsType(source, R.id.iy, "field 'mLlNameChange'", LinearLayout.class);
    target.mTvMaxCount = Utils.findRequiredViewAsType(source, R.id.gn, "field 'mTvMaxCount'", TextView.class);
    target.mRlPhotoSelect = Utils.findRequiredViewAsType(source, R.id.i0, "field 'mRlPhotoSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhotoSelectActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTvPhotocount = null;
    target.mTvStart = null;
    target.mLlSelectPhotos = null;
    target.mRlBottom = null;
    target.mHsw = null;
    target.mIvBack = null;
    target.mTvAlBumnName = null;
    target.mIvChange = null;
    target.mLlNameChange = null;
    target.mTvMaxCount = null;
    target.mRlPhotoSelect = null;
  }
}
