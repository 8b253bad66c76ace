package com.drarerix.camera.adapters.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.spe.camera.R;

import org.common.CacheStrategy;
import org.common.ImageLoader;
import org.common.RecyclerViewHolder;

/**
 * One grid cell showing a font's thumbnail.
 */
class StoreFontListAdapter$FontListVH extends RecyclerViewHolder {
  @BindView
  ImageView mIvFont;

  public StoreFontListAdapter$FontListVH(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * The placeholder is shown until the thumbnail loads, and then it cross-fades in.
   */
  public void bind(StoreItemBean font) {
    ImageLoader
        .with(itemView.getContext())
        .load(font.getThumbnailUrl())
        .diskCacheStrategy(CacheStrategy.RESULT)
        .placeholder(R.drawable.placeholder_font_list)
        .crossFade()
        .into(mIvFont);
  }
}
