/*
 * Binding for StickerManagerActivity: the constructor casts five views from source into the
 * activity's fields, and unbind sets them back to null. Each lookup throws IllegalStateException
 * if its id is missing or has the wrong type, so binding fails fast on a layout that does not
 * match.
 */
package com.drarerix.camera.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.drarerix.spe.camera.R;

import butterknife.internal.Utils;

public class StickerManagerActivity_ViewBinding implements Unbinder {
  private StickerManagerActivity target;

  public StickerManagerActivity_ViewBinding(StickerManagerActivity target, View source) {
    this.target = target;

    target.rvStickerManager = Utils.findRequiredViewAsType(source, R.id.il, "field 'rvStickerManager'", RecyclerView.class);
    target.rlStickerMange = Utils.findRequiredViewAsType(source, R.id.m4, "field 'rlStickerMange'", RelativeLayout.class);
    target.tvStickerManage = Utils.findRequiredViewAsType(source, R.id.m5, "field 'tvStickerManage'", TextView.class);
    target.tvToolbarName = Utils.findRequiredViewAsType(source, R.id.m3, "field 'tvToolbarName'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.gg, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickerManagerActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStickerManager = null;
    target.rlStickerMange = null;
    target.tvStickerManage = null;
    target.tvToolbarName = null;
    target.ivBack = null;
  }
}
