package com.drarerix.camera.adapters.store;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;
import com.drarerix.spe.camera.R;

import org.common.CacheStrategy;
import org.common.ImageLoader;
import org.common.RecyclerViewHolder;

/**
 * Preview image row inside the font detail list.
 */
class StoreFontDetailAdapter$ImageVH extends RecyclerViewHolder {
  @BindView
  RoundCornerImageView mCornerImageView;

  public StoreFontDetailAdapter$ImageVH(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * The index is the adapter position, header included. Images are center-cropped, cross-faded,
   * and show the placeholder until they load.
   */
  public void bindImage(StoreItemBean item, int i) {
    ImageLoader
        .with(itemView.getContext())
        .load(item.getFontImgUrl(i))
        .centerCrop()
        .crossFade()
        .diskCacheStrategy(CacheStrategy.RESULT)
        .placeholder(R.drawable.placeholder_font_detail)
        .into(mCornerImageView);
  }
}
