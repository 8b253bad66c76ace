/*
 * Lists one store font as a header row followed by its preview images. Position 0 is the name and
 * description, and every later position is an image loaded by Glide. setItem swaps in the font and
 * redraws every row.
 */
package com.drarerix.camera.adapters.store;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.camera.widgets.RoundCornerImageView;
import com.drarerix.spe.camera.R;

import org.common.RequestPresenter;

public class StoreFontDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setItem is called, and while it is null the list is empty.
     */
    private StoreItemBean item;
    private Context context;

    public StoreFontDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null item gives 0 rows. Otherwise there is one header plus getCount images, so a count
        // of 3 gives 4 rows at positions 0 to 3.
        return item == null ? 0: item.getCount() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Only position 0 has type 0. onCreateViewHolder uses that type to choose the header
        // layout and builds image rows for every other type.
        return i == 0 ? 0: 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HeaderVH) {
            HeaderVH headerVH = (HeaderVH) viewHolder;
            headerVH.bind(item);
        } else if (viewHolder instanceof ImageVH){
            ImageVH imageVH = (ImageVH) viewHolder;
            // The raw adapter position goes to getFontImgUrl, so the first image is asked for with
            // index 1, not 0.
            imageVH.bindImage(item, i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        if (i == 0) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_font_detail_header, null);
            viewHolder = new HeaderVH(rootView);
        } else {
            View rootView = LayoutInflater.from(context).inflate(R.layout.item_font_detail_image, null);
            viewHolder = new ImageVH(rootView);
        }
        return viewHolder;
    }

    /**
     * notifyDataSetChanged rebinds every row, including the header, for the new item.
     */
    public void setItem(StoreItemBean item) {
        this.item = item;
        notifyDataSetChanged();
    }

    static class HeaderVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_font_name)
        TextView mTvFontName;

        @BindView(R.id.tv_font_describe)
        TextView mTvFontDescribe;

        public HeaderVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(StoreItemBean item) {
            mTvFontName.setText(item.getName());
            mTvFontDescribe.setText(item.getContext());
        }
    }

    static class ImageVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_font_image)
        RoundCornerImageView mCornerImageView;

        public ImageVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindImage(StoreItemBean item, int i) {
            // The URL goes through RequestPresenter.rewrite before loading. The image is
            // centre-cropped, and the RESULT disk strategy caches the transformed image rather
            // than the original. The placeholder shows until the load finishes.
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
}
