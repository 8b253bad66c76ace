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

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the store's sticker packages: thumbnail and name; a tap hands the item (the row's tag)
 * to the click listener.
 */
public class StickerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<StoreItemBean> mItems = new ArrayList<>();
    private View.OnClickListener mListener;

    public StickerListAdapter(Context context) {
        mContext = context;
    }

    public void setItems(List<StoreItemBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sticker_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoreItemBean item = mItems.get(position);
        Glide.with(mContext).load(item.getThumbnailUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into((ImageView) holder.itemView.findViewById(R.id.iv_sticker_thumb));
        ((TextView) holder.itemView.findViewById(R.id.tv_sticker_name)).setText(item.getName());
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class StickerHolder extends RecyclerView.ViewHolder {
        StickerHolder(View itemView) {
            super(itemView);
        }
    }
}
