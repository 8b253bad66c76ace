/*
 * setStoreItem swaps the item and rebinds every row. The header and the thumbnails use different
 * layouts, chosen by view type. Every image url passes through RequestPresenter.rewrite before
 * Glide loads it, with the resized result cached on disk.
 */
package org.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.spe.camera.R;

/**
 * The sticker package's header (image, name, description) followed by its getCount() sticker
 * thumbnails; empty until setStoreItem.
 */
public class StickerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private StoreItemBean mItem;

    public StickerDetailAdapter(Context context) {
        mContext = context;
    }

    public void setStoreItem(StoreItemBean item) {
        mItem = item;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The +1 is the header row, so an item with 12 stickers gives 13 rows. A null item gives
        // no rows, so onBindViewHolder never runs without an item.
        return mItem == null ? 0 : mItem.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 is a thumbnail; onCreateViewHolder inflates the layout
        // by this type.
        return position == 0 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_sticker_detail_header : R.layout.item_sticker_detail_image;
        return new StickerHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            Glide.with(mContext).load(RequestPresenter.rewrite(mItem.getHeaderImageUrl()))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).into((ImageView) holder.itemView.findViewById(R.id.iv_sticker_header));
            ((TextView) holder.itemView.findViewById(R.id.tv_sticker_name)).setText(mItem.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_sticker_describe)).setText(mItem.getContext());
        } else {
            // The thumbnail layout's root is itself the ImageView, hence the cast of itemView. The
            // row's position is passed as it stands to getStickerThumbnailUrl.
            Glide.with(mContext).load(RequestPresenter.rewrite(mItem.getStickerThumbnailUrl(position)))
                    .diskCacheStrategy(DiskCacheStrategy.RESULT).into((ImageView) holder.itemView);
        }
    }

    /**
     * A plain holder; the header's child views are looked up again on every bind.
     */
    static class StickerHolder extends RecyclerView.ViewHolder {
        StickerHolder(View itemView) {
            super(itemView);
        }
    }
}
