package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.spe.camera.R;

import org.common.RequestPresenter;

/**
 * One grid cell showing a font's thumbnail.
 */
class StoreFontListAdapter$FontListVH extends RecyclerView.ViewHolder {
  @BindView(R.id.iv_font)
  ImageView mIvFont;

  public StoreFontListAdapter$FontListVH(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * The placeholder is shown until the thumbnail loads, and then it cross-fades in.
   */
  public void bind(StoreItemBean font) {
    Glide
        .with(itemView.getContext())
        .load(RequestPresenter.rewrite(font.getThumbnailUrl()))
        .diskCacheStrategy(DiskCacheStrategy.RESULT)
        .placeholder(R.drawable.placeholder_font_list)
        .crossFade()
        .into(mIvFont);
  }
}
