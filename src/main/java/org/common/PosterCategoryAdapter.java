/*
 * Adapter for the category list. setData swaps in the list and redraws everything. Each bound tile
 * carries its StoreItemBean as a view tag, so one shared click listener can tell the tiles apart.
 */
package org.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.drarerix.camera.beans.store.StoreItemBean;
import com.drarerix.spe.camera.R;

import java.util.List;

/**
 * The poster categories, each a tile with its thumbnail and name.
 */
public class PosterCategoryAdapter extends RecyclerView.Adapter<StoreItemHolder> {
    private Context mContext;
    private List<StoreItemBean> mItems;
    private View.OnClickListener mListener;

    public PosterCategoryAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<StoreItemBean> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public StoreItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoreItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store, parent, false));
    }

    @Override
    public void onBindViewHolder(StoreItemHolder holder, int position) {
        StoreItemBean item = mItems.get(position);
        // The thumbnail URL passes through RequestPresenter.rewrite before Glide loads it, with a
        // placeholder colour shown until the image arrives.
        Glide.with(mContext).load(RequestPresenter.rewrite(item.getThumbnailUrl()))
                .placeholder(R.color.store_placeholder).into(holder.mImageView);
        holder.mNameView.setText(item.getName());
        holder.itemView.setTag(item);
        // The same listener goes on every tile; PosterCategoryClickListener reads the tag set just
        // above.
        holder.itemView.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        // Zero until setData is first called.
        return mItems == null ? 0 : mItems.size();
    }
}
