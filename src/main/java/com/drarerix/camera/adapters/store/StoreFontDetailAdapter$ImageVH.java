package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;
import com.drarerix.spe.camera.R;

import org.common.RequestPresenter;

/**
 * Preview image row inside the font detail list.
 */
class StoreFontDetailAdapter$ImageVH extends RecyclerView.ViewHolder {
  @BindView(R.id.iv_font_image)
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
    Glide
        .with(itemView.getContext())
        .load(RequestPresenter.rewrite(item.getFontImgUrl(i)))
        .centerCrop()
        .crossFade()
        .diskCacheStrategy(DiskCacheStrategy.RESULT)
        .placeholder(R.drawable.placeholder_font_detail)
        .into(mCornerImageView);
  }
}
