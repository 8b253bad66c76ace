package com.drarerix.camera.adapters.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.spe.camera.R;

/**
 * Header row showing the font's name and description text.
 */
class StoreFontDetailAdapter$HeaderVH extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_font_name)
  TextView mTvFontName;

  @BindView(R.id.tv_font_describe)
  TextView mTvFontDescribe;

  public StoreFontDetailAdapter$HeaderVH(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  /**
   * Only reached when the adapter has an item, because the row count is 0 while it is null.
   */
  public void bind(StoreItemBean item) {
    mTvFontName.setText(item.getName());
    mTvFontDescribe.setText(item.getContext());
  }
}
